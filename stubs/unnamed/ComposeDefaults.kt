// Stand-in: ComposeDefaults, an invented holder of Compose constants (Composer.Empty, alignments...).
package unnamed

object ComposeDefaults {
    @JvmField val EMPTY = h2.P
    /** Alignment.Start, TopStart, Center; ContentScale.Crop. */
    @JvmField val start = h2.I
    @JvmField val topStart = h2.w
    @JvmField val center = h2.A
    @JvmField val crop = h2.Q
    /** NoOpDragScope. */
    @JvmField val defaultOutline: OutlineSpec = object : OutlineSpec {
        override fun dragBy(pixels: Float) {}
    }
}
