// Stand-in: Guava's Preconditions.checkElementIndex under an invented name.
package unnamed

object IndexChecks {
    @JvmStatic fun checkIndex(index: Int, size: Int): Int {
        // A negative size throws IndexOutOfBoundsException here, where Guava throws
        // IllegalArgumentException; the message text also differs.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index ($index) must be in [0, $size)")
        return index
    }
}
