/*
 * Maps a value by mode: mode 0 checks that the value is an IgnoredItem and returns Unit, and any
 * other mode builds a SavedScrollPosition from a list.
 */
package unnamed

class ListItemMapper(val mode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            input as IgnoredItem
            Unit
        }
        else -> {
            // For example, [3, 12.5f] gives SavedScrollPosition(3, 12.5f, SavedListValue(0,
            // list)); a shorter list or wrong element types throw.
            val list = input as List<*>
            SavedScrollPosition(
                list[0] as Int,
                list[1] as Float,
                SavedListValue(0, list)
            )
        }
    }

    companion object {
        @JvmField
        val ignoring = ListItemMapper(0)

        @JvmField
        val toItem = ListItemMapper(1)
    }
}
