// Stand-in: Compose foundation's lazy lists and grids (the item scopes of LazyColumn, LazyVerticalGrid
// and the staggered grid, the items provider, GridItemSpan) under R8 and invented names, for the
// stand-in runtime (stubs/unnamed/ComposeRuntime.kt): a lazy list here composes every item in order.
@file:Suppress("ClassName", "UNCHECKED_CAST")


package unnamed

import kotlinx.coroutines.launch

/** LazyItemScope, LazyGridItemScope, LazyStaggeredGridItemScope. */
interface ZZ
interface zZ
interface X10

/** The one item scope the stand-in lists hand their items. */
object ItemScope : ZZ, zZ, X10

/** The items of a lazy list (LazyPagingItems' snapshot): b(index) is the item at index. */
open class C10(private val items: List<Any?>) {
    open val current: List<Any?> get() = items
    /**
     * Unlike LazyPagingItems.get, reading an item starts no page load. It is a plain list lookup
     * that throws IndexOutOfBoundsException at itemCount or beyond.
     */
    fun b(index: Int): Any? = current[index]
    val itemCount: Int get() = current.size
}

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

/** The items of a flow of lists, collected from when it is remembered until it is forgotten. */
class CollectedItems(private val flow: kotlinx.coroutines.flow.Flow<*>) : C10(emptyList()), androidx.compose.runtime.RememberObserver {
    private val latest = androidx.compose.runtime.mutableStateOf<List<Any?>>(emptyList())
    private var job: kotlinx.coroutines.Job? = null
    override val current: List<Any?> get() = latest.value
    override fun onRemembered() {
        job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { flow.collect { latest.value = it as List<Any?> } }
    }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}

/** LazyListScope: the items a LazyColumn's content adds, each composed with the item scope. */
class ListScope {
    @JvmField val items = ArrayList<(co) -> Unit>()
    fun items(list: List<*>, content: (Any?, co) -> Unit) {
        for (item in list) items.add { content(item, it) }
    }

    companion object {
        /** item$default (LambdaDispatch kind 25): one item (a composable of the item scope), no key or content type. */
        @JvmStatic fun item(scope: ListScope, content: Function3<Any?, Any?, Any?, Any?>) {
            scope.items.add { content(ItemScope, it, 0) }
        }
    }
}

object LazyLayouts {
    /** LazyColumn(modifier, state, contentPadding, ..., content): every item, in order, in a node of [modifier]. */
    @JvmStatic fun lazyColumn(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Any?, alignment: Any?, fling: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: co, changed: Int, default: Int,
    ) {
        // Unlike LazyColumn, this ignores state, contentPadding, reverseLayout, arrangement,
        // alignment, fling and userScrollEnabled. Only modifier reaches the node, and items are
        // composed in the order they were added.
        val scope = ListScope()
        (content as Function1<Any?, Any?>)(scope)
        emitNode(composer, modifier) { scope.items.forEach { it(composer) } }
    }
}
