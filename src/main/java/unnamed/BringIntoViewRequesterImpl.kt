/*
 * Passes one bring-into-view request for rect to every child node held in nodes. Each child goes
 * to the parent found by key lookup, or to its own default parent.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

class BringIntoViewRequesterImpl {

    /**
     * The backing array starts with 16 slots, and only the first size entries are read.
     */
    @JvmField
    val nodes = NodeVector(arrayOfNulls<ChildNode>(16))

    /**
     * A null rect is passed on unchanged, an empty vector returns at once, and children are
     * handled in vector order.
     */
    suspend fun bringIntoView(rect: Rect?) {
        if (nodes.size <= 0) return
        val childrenArray = nodes.content
        repeat(nodes.size) { i ->
            val child = childrenArray[i] as ChildNode
            // The child's default parent is used when no ancestor answers ChildKey.
            val parent = child.findParent(ChildKey.INSTANCE) as ParentResponder? ?: child.defaultParent
            // Children without coordinates are skipped.
            val coordinates = child.coordinates() ?: return@repeat
            parent.bringChildIntoView(coordinates, LayoutCallback(rect, 4, child))
        }
    }
}
