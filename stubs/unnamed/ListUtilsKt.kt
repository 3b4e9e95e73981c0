// Stand-in: kotlin.collections functions under an invented name (ListUtilsKt), the list or index first as the files pass them.
package unnamed

object ListUtilsKt {
    @JvmStatic fun getOrNull(index: Int, list: List<*>) = list.getOrNull(index)
    @JvmStatic fun last(list: List<*>) = list.last()
    @JvmStatic fun firstOrNull(list: List<*>) = list.firstOrNull()
    @JvmStatic fun contains(items: Iterable<*>, value: Any?) = items.contains(value)
}
