// Stand-in: Kotlin stdlib helpers (kotlin.collections and kotlin.math) under invented names.
package unnamed

import kotlin.math.roundToInt

/** CollectionsKt.collectionSizeOrDefault. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

typealias CollectionSizing = CollectionSizes

/** kotlin.math.roundToInt. */
object KotlinSupport {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}
