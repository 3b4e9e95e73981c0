// Stand-in: kotlin.Pair, mapOf, EmptyMap and EmptySet under invented names (Pair's first and
// second as Java fields; the empty ones are the real Kotlin empty collections).
package unnamed

/** kotlin.Pair. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

object MapBuilders {
    /** mapOf(vararg pairs): insertion-ordered, a later key wins. */
    @JvmStatic fun mapOfPairs(pairs: Array<ValuePair>): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}

object EmptyAttributeMap {
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}

/** kotlin.collections.EmptySet. */
object EmptyValueSet : Set<Any?> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0
    override fun toString() = "[]"
}
