// Stand-in: ComposeDefaults, an invented holder of Compose constants (Composer.Empty, alignments...).
package unnamed

object ComposeDefaults {
    @JvmField val EMPTY = h2.P
    /** NoOpDragScope. */
    @JvmField val defaultOutline: OutlineSpec = object : OutlineSpec {
        override fun dragBy(pixels: Float) {}
    }
}
