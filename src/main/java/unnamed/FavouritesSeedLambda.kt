package unnamed

import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.datastore.model.UserFavouriteGames
import com.mr3y.ludi.datastore.model.UserFavouriteGenres
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

// Variant 0: the flag is ignored and the provider's current value is loaded.
suspend fun loadCurrent(provider: ValueProvider, flag: Boolean): Any? {
    // The cast throws ClassCastException for any ValueProvider that is not a DefaultValueProvider.
    return (provider as DefaultValueProvider).load()
}

// Emits the default value for the given variant in place of a failed upstream.
suspend fun seedFavourites(variant: Int, collector: FlowCollector<Any?>) {
    // Each listed variant emits a fresh default model, so the flow continues with a value instead
    // of the error.
    when (variant) {
        2, 4, 8 -> {
            collector.emit(UserFavouriteGenres())
        }

        3, 7 -> {
            collector.emit(UserFavouriteGames())
        }

        5, 6, 9 -> {
            collector.emit(FollowedNewsDataSources())
        }

        else -> {
            // Any variant not listed above, such as 0 or 1, lands here.
            collector.emit(emptyPreferences())
        }
    }
}

// The cause of the failure is not used.
suspend fun runWith(variant: Int, collector: FlowCollector<Any?>, cause: Throwable) {
    seedFavourites(variant, collector)
}
