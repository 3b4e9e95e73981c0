/*
 * Lazily walks a node's direct children in order, wrapping each one to match its DOM kind.
 */
package unnamed

import org.w3c.dom.Element

class DomChildWalker(private val node: DomNode) {
    fun walk(): Sequence<DomNodeWrapper> = sequence {
        // The child count is read once, when iteration starts, and the cast throws unless the node
        // is a DomNodeWrapper.
        val count = (node as DomNodeWrapper).node.childNodes.length
        for (i in 0 until count) {
            val child = (node as DomNodeWrapper).node.childNodes.item(i)
            // Element children become DomElementWrapper; text, comments and other nodes become
            // plain DomNodeWrapper.
            yield(if (child is Element) DomElementWrapper(child) else DomNodeWrapper(child))
        }
    }
}
