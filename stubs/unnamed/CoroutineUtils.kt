// Stand-in: a grab-bag of coroutine-flow helpers under an invented name; emptyValue() is DataStore's
// emptyPreferences(), what a preferences flow emits in place of a failed read.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object CoroutineUtils {
    @JvmStatic fun emptyValue(): Preferences = emptyPreferences()

    /** CompositingStrategy.equals-impl0 (DispatchLambda). */
    @JvmStatic fun sameValue(first: Int, second: Int) = first == second
}
