// Stand-in: Kotlin stdlib helpers (kotlin.collections, and the String hash step of data-class
// hashCode that R8 outlined) under invented names.
package unnamed

import kotlin.math.roundToInt

/** CollectionsKt.collectionSizeOrDefault. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** (accumulated + value.hashCode()) * factor, one step of a data class's hashCode. */
object HashUtils {
    @JvmStatic fun combine(value: String, accumulated: Int, factor: Int): Int = (accumulated + value.hashCode()) * factor
}

typealias CollectionSizing = CollectionSizes

/** kotlin.math.roundToInt. */
object KotlinSupport {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}
