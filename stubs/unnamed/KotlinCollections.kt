// Stand-in: kotlin.Pair, mapOf and EmptyMap under invented names (Pair's first and second as Java
// fields; the empty map is the real Kotlin empty map).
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
