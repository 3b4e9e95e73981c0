// Stand-in: ListUtilsKt, an invented name for kotlin.collections' CollectionsKt.
package unnamed

object ListUtilsKt {
    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
