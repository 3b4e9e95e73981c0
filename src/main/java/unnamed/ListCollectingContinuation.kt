/*
 * Collects items() through a collector given a new list and the callback.
 */
package unnamed

suspend fun ItemSource.collectList(callback: ListCallback) {
    val list = ArrayList<Any?>()
    items().collect(ListCollector(list, callback, 2))
}
