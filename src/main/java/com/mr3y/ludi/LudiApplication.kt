/*
 * Creates the app's AppComponent lazily, on the first read of appComponent, and reuses it after
 * that.
 */
package com.mr3y.ludi

import android.app.Application
import unnamed.AppComponent

/** Holds the app's object graph: built once per app, its singletons shared by every activity. */
class LudiApplication : Application() {
    val appComponent by lazy { AppComponent(this) }
}
