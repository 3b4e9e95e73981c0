// Stand-in: Compose ui's SemanticsPropertyReceiver under an invented name (MeasureArgs), and a
// receiver that keeps what a semantics block sets.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface MeasureArgs : SemanticsPropertyReceiver

/** Keeps the properties a semantics block sets. */
class SemanticsValues : MeasureArgs {
    @JvmField val values = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()
    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        values[key] = value
    }
}
