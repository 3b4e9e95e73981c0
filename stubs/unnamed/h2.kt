// Stand-in: h2, an R8-merged holder of Compose constants (Composer.Empty, alignments, content scales).
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Alignment

object h2 {
    /** Composer.Empty: what rememberedValue gives for a slot never written. */
    @JvmField val P = DO()
    /** Alignment.Start, Alignment.End, Alignment.TopStart. */
    @JvmField val I = Alignment.Start
    @JvmField val K = Alignment.End
    @JvmField val w = Alignment.TopStart
}
