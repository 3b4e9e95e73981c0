package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.tatarka.inject.internal.ScopedComponent

/**
 * Each call of the returned lambda calls provideCrashlytics again, without caching.
 */
fun AppComponent.crashlyticsFactory(): () -> FirebaseCrashlytics = { provideCrashlytics() }

/**
 * The cast requires a ScopedComponent, and the class name is the cache key.
 */
fun AppComponent.crashReportingFactory(): () -> Any? = {
    // The crashlytics instance is created once and shared through the component's scope
    provideCrashReporting(
        (this as ScopedComponent)._scoped.get(
            "com.google.firebase.crashlytics.FirebaseCrashlytics",
            crashlyticsFactory()
        )
    )
}
