// Stand-in: h2, an R8-merged holder of Compose constants (Composer.Empty, alignments, content scales).
@file:Suppress("ClassName")

package unnamed

object h2 {
    /** Composer.Empty: what rememberedValue gives for a slot never written. */
    @JvmField val P = DO()
}
