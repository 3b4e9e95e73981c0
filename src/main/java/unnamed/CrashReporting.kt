/*
 * Puts error reporting and logging behind small app-owned types. Callers depend on CrashReporting
 * and Logger, which forward to Firebase Crashlytics and Kermit.
 */
package unnamed

import co.touchlab.kermit.Logger as KermitLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports non-fatal failures (a failed page or feed) to crash reporting. */
interface CrashReporting {
    fun log(message: String, throwable: Throwable)
}

class FirebaseCrashReporting(private val crashlytics: FirebaseCrashlytics) : CrashReporting {
    override fun log(message: String, throwable: Throwable) {
        // The message is logged before the exception is recorded, so it goes with the report of
        // that exception.
        crashlytics.log(message)
        crashlytics.recordException(throwable)
    }
}

/** The app's logger, over Kermit. */
open class Logger(private val kermit: KermitLogger) {
    fun d(message: String) = kermit.d(message)

    /**
     * throwable defaults to null, so a plain message is logged with no stack trace.
     */
    fun e(message: String, throwable: Throwable? = null) = kermit.e(message, throwable)
}
