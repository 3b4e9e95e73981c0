// Stand-in: a Kotlin stdlib collection helper under invented names.
package unnamed

/** CollectionsKt.collectionSizeOrDefault. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

typealias CollectionSizing = CollectionSizes
