package unnamed

class ChildRunner {

    /**
     * The backing array starts with 16 slots, and only the first size entries are read.
     */
    @JvmField
    val children = PointerHandler(arrayOfNulls<ChildNode>(16))

    suspend fun runChildren(scope: LayoutScope) {
        if (children.size <= 0) return
        val childrenArray = children.content
        repeat(children.size) { i ->
            val child = childrenArray[i] as ChildNode
            // The child's default parent is used when no ancestor answers ChildKey.
            val parent = child.findParent(ChildKey.INSTANCE) as ParentResponder? ?: child.defaultParent
            // Children without coordinates are skipped.
            val coordinates = child.coordinates() ?: return@repeat
            parent.bringChildIntoView(coordinates, LayoutCallback(scope, 4, child))
        }
    }
}
