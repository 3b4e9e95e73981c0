/*
 * Holds one element plus a left remainder as an immutable chain that ends in a left which is not a
 * CombinedContext. Lookup and size walk the left links in a loop. Equality first compares sizes,
 * then checks that every element of one chain is found by its key in the other.
 */
package unnamed

import java.io.Serializable

@PublishedApi
internal class CombinedContext(
    private val element: pr,
    private val left: rr
) : rr, Serializable {
    override fun C(key: qr): pr? {
        var current = this
        while (true) {
            current.element.C(key)?.let { return it }
            val rest = current.left
            // The chain ends at a non-combined left, which answers the lookup itself.
            if (rest !is CombinedContext) return rest.C(key)
            current = rest
        }
    }

    /**
     * Folds the left side first, so the operation sees the innermost elements first and this
     * element last.
     */
    override fun r(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? =
        operation.invoke(left.r(initial, operation), element)

    override fun Q(key: qr): rr {
        element.C(key)?.let { return left }
        val newLeft = left.Q(key)
        return when {
            // An unchanged left means the key was absent, so this same instance is returned.
            newLeft === left -> this
            newLeft === lE.w -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun v(context: rr): rr =
        if (context === lE.w) this else context.r(this, Il.y) as rr

    private fun size(): Int {
        var current: CombinedContext = this
        // Starts at 2 because this element and the non-combined tail each count once. Two nested
        // nodes over a plain tail give 3.
        var size = 2
        while (true) {
            val rest = current.left
            current = rest as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var current = context
        while (true) {
            if (C(current.element.key) != current.element) return false
            val rest = current.left
            current = rest as? CombinedContext ?: return C((rest as pr).key) == rest
        }
    }

    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext
            && other.size() == size()
            && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + (r("", Il.x) as String) + "]"
}
