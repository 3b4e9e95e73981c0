/*
 * Builds one dependency per id for the scoped lookups. Each branch builds its object from
 * AppComponent's companion functions and gets what it needs through ScopedLookup.get, which calls
 * back into this class with a lower id. Every lookup goes through the component's LazyMap under a
 * type-name key, so the first branch to fill a key wins, and later lookups under that key return
 * the cached object whatever id they pass. Every branch casts component to AppComponent, so any
 * other component throws ClassCastException before anything is built.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory

// Creates the dependency registered under [id], reading cached ones from the scoped component
class AppComponentProvider(val id: Int, val component: Any) : Function0<Any?> {
  /**
   * Never returns null; a failing cast or provider call propagates out of the LazyMap lookup that
   * started it.
   */
  override fun invoke(): Any {
    // Ids form blocks where each provider reads lower ids of its own block: 0–7 and 8–15 build a
    // crash log writer plus the network stack, 16–17 and 18–19 only a crash log writer, 20–23 the
    // database, and 24–28 with the else branch the network stack. Renumbering an id means changing
    // every lookup of it within that block.
    when (id) {
      0 -> {
        val instance = component as AppComponent
        // FirebaseCrashlytics.getInstance() is process-wide, so ids 8, 16 and 18 yield this same
        // object.
        return AppComponent.provideCrashReporter()
      }
      1 -> {
        val instance = component as AppComponent
        // The component must be both an AppComponent and a ScopedHolder, or this cast throws
        // ClassCastException.
        val reporter = ScopedLookup.get(0, component, (component as ScopedHolder).cache(), "com.google.firebase.crashlytics.FirebaseCrashlytics") as CrashReporter
        // A new FirebaseCrashReporting wrapper is made each time this branch runs.
        return AppComponent.provideCrashLogWriter(reporter)
      }
      2 -> {
        val instance = component as AppComponent
        // A fresh tagged logger on each run; id 3 reads it back through the cache.
        return AppComponent.provideBaseLogger()
      }
      3 -> {
        val instance = component as AppComponent
        val base = ScopedLookup.get(2, component, (component as ScopedHolder).cache(), "co.touchlab.kermit.Logger") as BaseLogger
        return AppComponent.provideLogger(base)
      }
      4 -> {
        val instance = component as AppComponent
        val directory = instance.directory
        // The client takes the logger from id 3, which is itself built from the base logger of id
        // 2.
        return AppComponent.provideNetworkClient(directory, ScopedLookup.get(3, component, (component as ScopedHolder).cache(), "com.mr3y.ludi.shared.core.Logger") as AppLogger)
      }
      5 -> {
        val instance = component as AppComponent
        // A fresh Json on each run; it is shared only through the kotlinx.serialization.json.Json
        // key in the cache.
        return JsonFactory.create(JsonSettings.DEFAULT)
      }
      6 -> {
        val instance = component as AppComponent
        val holder = component as ScopedHolder
        val client = ScopedLookup.get(4, component, holder.cache(), "okhttp3.OkHttpClient") as NetworkClient
        val json = ScopedLookup.get(5, component, holder.cache(), "kotlinx.serialization.json.Json") as JsonFormat
        // Takes the network client from id 4 and the Json from id 5; the two lookups share one
        // cache.
        return AppComponent.provideApiClient(client, json)
      }
      7 -> {
        val instance = component as AppComponent
        // On an empty cache, this lookup runs id 6, which runs id 4 (itself running 3 and then 2)
        // and id 5. One call therefore fills the Kermit logger, app logger, OkHttpClient, Json and
        // HttpClient entries.
        val client = ScopedLookup.get(6, component, (component as ScopedHolder).cache(), "io.ktor.client.HttpClient") as ApiClient
        return GamesRemoteSource(client)
      }
      8 -> {
        val instance = component as AppComponent
        // Same construction as id 0; ids 9–15 look up only 8–14 and never the first block.
        return AppComponent.provideCrashReporter()
      }
      9 -> {
        val instance = component as AppComponent
        val reporter = ScopedLookup.get(8, component, (component as ScopedHolder).cache(), "com.google.firebase.crashlytics.FirebaseCrashlytics") as CrashReporter
        return AppComponent.provideCrashLogWriter(reporter)
      }
      10 -> {
        val instance = component as AppComponent
        return AppComponent.provideBaseLogger()
      }
      11 -> {
        val instance = component as AppComponent
        val base = ScopedLookup.get(10, component, (component as ScopedHolder).cache(), "co.touchlab.kermit.Logger") as BaseLogger
        return AppComponent.provideLogger(base)
      }
      12 -> {
        val instance = component as AppComponent
        return AppComponent.provideNetworkClient(instance.directory, ScopedLookup.get(11, component, (component as ScopedHolder).cache(), "com.mr3y.ludi.shared.core.Logger") as AppLogger)
      }
      13 -> {
        val instance = component as AppComponent
        return JsonFactory.create(JsonSettings.DEFAULT)
      }
      14 -> {
        val instance = component as AppComponent
        val holder = component as ScopedHolder
        // Uses the same okhttp3.OkHttpClient key as id 6, so if id 6 ran first, this returns the
        // client built by id 4, and id 12 never runs.
        val client = ScopedLookup.get(12, component, holder.cache(), "okhttp3.OkHttpClient") as NetworkClient
        val json = ScopedLookup.get(13, component, holder.cache(), "kotlinx.serialization.json.Json") as JsonFormat
        return AppComponent.provideApiClient(client, json)
      }
      15 -> {
        val instance = component as AppComponent
        val client = ScopedLookup.get(14, component, (component as ScopedHolder).cache(), "io.ktor.client.HttpClient") as ApiClient
        return GamesRemoteSource(client)
      }
      16 -> {
        val instance = component as AppComponent
        return AppComponent.provideCrashReporter()
      }
      17 -> {
        val instance = component as AppComponent
        val reporter = ScopedLookup.get(16, component, (component as ScopedHolder).cache(), "com.google.firebase.crashlytics.FirebaseCrashlytics") as CrashReporter
        return AppComponent.provideCrashLogWriter(reporter)
      }
      18 -> {
        val instance = component as AppComponent
        return AppComponent.provideCrashReporter()
      }
      19 -> {
        val instance = component as AppComponent
        val reporter = ScopedLookup.get(18, component, (component as ScopedHolder).cache(), "com.google.firebase.crashlytics.FirebaseCrashlytics") as CrashReporter
        return AppComponent.provideCrashLogWriter(reporter)
      }
      20 -> {
        val instance = component as AppComponent
        // The driver factory keeps the app context, which id 21 reads back as factory.context.
        return PlatformSqlDriverFactory(instance.context)
      }
      21 -> {
        val instance = component as AppComponent
        val factory = ScopedLookup.get(20, component, (component as ScopedHolder).cache(), "com.mr3y.ludi.shared.core.database.DriverFactory") as PlatformSqlDriverFactory
        // Builds the open helper on the file "ludi_database.db", with SqlMigrations passed through
        // SqlCallback. The context comes from the driver factory of id 20.
        return DatabaseWrapper(DatabaseImpl(SqlHelperHolder(RequerySQLiteOpenHelperFactory().create(SqlConfig(factory.context, "ludi_database.db", SqlCallback(SqlMigrations(), emptyArray()), false)), null, 20, null), TableAdapter(EnumMapper(ColumnValue.values()))))
      }
      22 -> {
        val instance = component as AppComponent
        // Wraps Dispatchers.IO, the one shared dispatcher from DispatcherProvider.
        return DatabaseDispatcher(DispatcherProvider.shared)
      }
      23 -> {
        val instance = component as AppComponent
        val holder = component as ScopedHolder
        val database = (ScopedLookup.get(21, component, holder.cache(), "com.mr3y.ludi.shared.core.database.LudiDatabaseWrapper") as DatabaseWrapper).database
        // Only the inner database and dispatcher fields reach LocalDataSource, not their wrappers.
        val dispatcher = (ScopedLookup.get(22, component, holder.cache(), "com.mr3y.ludi.shared.di.DatabaseDispatcher") as DatabaseDispatcher).dispatcher
        return LocalDataSource(database, dispatcher)
      }
      24 -> {
        val instance = component as AppComponent
        return AppComponent.provideBaseLogger()
      }
      25 -> {
        val instance = component as AppComponent
        val base = ScopedLookup.get(24, component, (component as ScopedHolder).cache(), "co.touchlab.kermit.Logger") as BaseLogger
        return AppComponent.provideLogger(base)
      }
      26 -> {
        val instance = component as AppComponent
        val directory = instance.directory
        return AppComponent.provideNetworkClient(directory, ScopedLookup.get(25, component, (component as ScopedHolder).cache(), "com.mr3y.ludi.shared.core.Logger") as AppLogger)
      }
      27 -> {
        val instance = component as AppComponent
        return JsonFactory.create(JsonSettings.DEFAULT)
      }
      28 -> {
        val instance = component as AppComponent
        val holder = component as ScopedHolder
        val client = ScopedLookup.get(26, component, holder.cache(), "okhttp3.OkHttpClient") as NetworkClient
        val json = ScopedLookup.get(27, component, holder.cache(), "kotlinx.serialization.json.Json") as JsonFormat
        return AppComponent.provideApiClient(client, json)
      }
      else -> {
        // The else branch takes every id from 29 up and every negative id; each builds a
        // GamesRemoteSource on id 28's client.
        val instance = component as AppComponent
        val client = ScopedLookup.get(28, component, (component as ScopedHolder).cache(), "io.ktor.client.HttpClient") as ApiClient
        return GamesRemoteSource(client)
      }
    }
  }
}
