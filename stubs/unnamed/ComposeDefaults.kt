// Stand-in: ComposeDefaults, an invented holder of Compose constants (Composer.Empty, alignments...).
package unnamed

object ComposeDefaults {
    @JvmField val EMPTY = h2.P
    /** NoOpDragScope. */
    @JvmField val defaultOutline: OutlineSpec = object : OutlineSpec {
        override fun dragBy(pixels: Float) {}
    }
    /** LayoutNode.requireOwner (DispatchLambda). */
    @JvmStatic fun requireOwner(node: Any?): AndroidOwner = (node as UiNode).owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}
