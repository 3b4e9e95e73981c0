// Stand-in: Compose foundation's lazy lists and grids (the item scopes of LazyColumn, LazyVerticalGrid
// and the staggered grid, the items provider, GridItemSpan) under R8 and invented names, for the
// stand-in runtime (stubs/unnamed/ComposeRuntime.kt): a lazy list here composes every item in order.
@file:Suppress("ClassName")

package unnamed

/** LazyItemScope, LazyGridItemScope, LazyStaggeredGridItemScope. */
interface ZZ
interface zZ
interface X10

/** The one item scope the stand-in lists hand their items. */
object ItemScope : ZZ, zZ, X10

/** The items of a lazy list (LazyPagingItems' snapshot): b(index) is the item at index. */
open class C10(@JvmField val items: List<Any?>) {
    fun b(index: Int): Any? = items[index]
    val itemCount: Int get() = items.size
}

/** LazyGridItemSpanScope. */
interface ItemSpanScope

/** GridItemSpan: the packed span (its line count in the low 32 bits). */
data class ItemSpan(@JvmField val packed: Long)

object SpanDefaults {
    /** A span of one line. */
    @JvmField val DEFAULT = 1
}

object SpanUtils {
    /** GridItemSpan's packing of a line count. */
    @JvmStatic fun packSpan(lines: Int): Long = lines.toLong()
}
