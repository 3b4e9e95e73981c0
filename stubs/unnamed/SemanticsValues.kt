// Stand-in: a SemanticsPropertyReceiver that keeps what a semantics block sets.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Keeps the properties a semantics block sets. */
open class SemanticsValues : SemanticsPropertyReceiver {
    @JvmField val values = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()
    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        values[key] = value
    }
}
