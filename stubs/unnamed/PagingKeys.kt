// Stand-in: PagingKeys, paging-compose's itemKey / itemContentType of LazyPagingItems: key and content
// type functions of an index, with placeholders for items not loaded.
package unnamed

object PagingKeys {
    /** PagingPlaceholderKey / PagingPlaceholderContentType. */
    data class PlaceholderKey(val index: Int)
    object PlaceholderContentType

    @JvmStatic fun keyOf(items: PagedItems, key: Function1<Any?, Any?>?): KeyFunction = object : KeyFunction {
        override fun invoke(index: Int): Any? = items.peek(index)?.let { key?.invoke(it) } ?: PlaceholderKey(index)
    }

    @JvmStatic fun contentTypeOf(items: PagedItems, contentType: Function1<Any?, Any?>?): KeyFunction = object : KeyFunction {
        override fun invoke(index: Int): Any? = contentType?.let { items.peek(index)?.let(it) ?: PlaceholderContentType }
    }
}
