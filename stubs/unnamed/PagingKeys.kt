// Stand-in: PagingKeys, an invented name for paging-compose's itemKey and itemContentType of
// LazyPagingItems (a PagingDataPresenter): a loaded item's key or content type, else the
// placeholder's.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.paging.PagingDataPresenter

object PagingKeys {
    /** The paging placeholder's key of an index, and its content type. */
    data class PlaceholderKey(val index: Int)
    object PlaceholderContentType

    @JvmStatic fun itemKey(items: PagingDataPresenter<*>, key: Any?) = KeyFunction { index ->
        val item = items.peek(index)
        if (key == null || item == null) PlaceholderKey(index) else (key as (Any?) -> Any?)(item)
    }

    @JvmStatic fun itemContentType(items: PagingDataPresenter<*>, contentType: Any?) = KeyFunction { index ->
        if (contentType == null) null else items.peek(index)?.let { (contentType as (Any?) -> Any?)(it) } ?: PlaceholderContentType
    }

    @JvmStatic fun keyOf(items: PagedItems, key: Function1<Any?, Any?>?) = itemKey(items, key)

    @JvmStatic fun contentTypeOf(items: PagedItems, contentType: Function1<Any?, Any?>?) = itemContentType(items, contentType)
}
