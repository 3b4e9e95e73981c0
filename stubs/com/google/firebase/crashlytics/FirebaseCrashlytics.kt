// Stand-in: Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics). Nothing is
// sent anywhere; it keeps the log lines and exceptions it is given, in order.
package com.google.firebase.crashlytics

import java.util.Collections

class FirebaseCrashlytics private constructor() {
    val logs: MutableList<String> = Collections.synchronizedList(ArrayList())
    val exceptions: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

    fun log(message: String) {
        logs += message
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        /**
         * Works with no FirebaseApp, whereas the real getInstance throws when no default app is
         * initialized.
         */
        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
