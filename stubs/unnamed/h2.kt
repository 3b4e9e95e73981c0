// Stand-in: h2, an R8-merged holder of Compose constants (Composer.Empty, alignments, content scales).
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

object h2 {
    /** Composer.Empty: what rememberedValue gives for a slot never written. */
    @JvmField val P = DO()
    /** Alignment.Start, Alignment.End, Alignment.TopStart. */
    @JvmField val I: cd = HorizontalOf(Alignment.Start)
    @JvmField val K = Alignment.End
    @JvmField val w = Alignment.TopStart
    /** Alignment.CenterStart, Center, CenterVertically, CenterHorizontally. */
    @JvmField val z: ed = AlignmentOf(Alignment.CenterStart)
    @JvmField val A: ed = AlignmentOf(Alignment.Center)
    @JvmField val G: dd = VerticalOf(Alignment.CenterVertically)
    @JvmField val J: cd = HorizontalOf(Alignment.CenterHorizontally)
    /** ContentScale.Crop (a loaded image) and ContentScale.Fit. */
    @JvmField val Q: VC = ScaleOf(ContentScale.Crop)
    @JvmField val V: VC = ScaleOf(ContentScale.Fit)
}

/** Alignment, Alignment.Horizontal, Alignment.Vertical and ContentScale under R8 names; each hands on to the real one. */
interface ed : Alignment
interface HorizontalAlignment : Alignment.Horizontal
interface cd : HorizontalAlignment
interface VerticalAlignment : Alignment.Vertical
interface dd : VerticalAlignment
interface ScaleMode : ContentScale
interface VC : ScaleMode
class AlignmentOf(real: Alignment) : ed, Alignment by real
class HorizontalOf(real: Alignment.Horizontal) : cd, Alignment.Horizontal by real
class VerticalOf(real: Alignment.Vertical) : dd, Alignment.Vertical by real
class ScaleOf(real: ContentScale) : VC, ContentScale by real
