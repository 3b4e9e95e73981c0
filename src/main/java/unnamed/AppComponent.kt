/*
 * Wires the app's object graph. AppComponent owns a LazyMap of singletons keyed by fully qualified
 * type names, and provider lambdas build each entry the first time its key is asked for. The
 * activity's HostActivityComponent only points back to it, while each feature component keeps its
 * own map, so a screen model is built once per feature component. screenModelOf picks the feature
 * component for a requested screen-model class and returns its model. Requests go through a Ktor
 * client with Json content negotiation on top of an OkHttp client with a disk cache, logging and
 * ApiBase rerouting.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import cafe.adriel.voyager.core.model.ScreenModel
import co.touchlab.kermit.Logger as KermitLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mr3y.ludi.datastore.model.FollowedNewsDataSourcesSerializer
import com.mr3y.ludi.datastore.model.UserFavouriteGamesSerializer
import com.mr3y.ludi.datastore.model.UserFavouriteGenresSerializer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Cache
import okhttp3.OkHttpClient
import unnamed.ApiBase.routeToApiBase

/** The preferences DataStore (raw, as ProviderFactory casts it). */
typealias DataStore = androidx.datastore.core.DataStore<Preferences>

/**
 * The app's object graph (kotlin-inject's @Component with its singleton scope), built once per app.
 * Its singletons live in [_scoped] under their type names; the generated provider lambdas
 * (AppComponentProvider, DealsComponentProvider, ProviderFactory, ComponentFactory) build them on first use.
 */
class AppComponent(context: Context) : ScopedComponent, ScopeOwner, UpdateSource {
    // Stored as the application context, so keeping it for the app's whole life holds no activity.
    @JvmField val context: Context = context.applicationContext
    /** The HTTP cache's directory (httpConfig is its other name). */
    @JvmField val directory: File = File(this.context.cacheDir, "http_cache")
    val httpConfig: File get() = directory

    // Keys are type names spelled out as strings; a lookup under a differently spelled key builds
    // a second instance instead of returning the existing one.
    override val _scoped = LazyMap()
    val scopedCache: ScopedInstanceCache get() = _scoped
    override fun scopedInstances(): ScopedInstanceCache = _scoped

    /** The preferences store, under ProviderFactory's key so that both get one DataStore. */
    val preferences: DataStore
        get() = _scoped.get("androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>") { preferencesDataStore(context) }

    /** App-level updates the activity follows: the preferences (onboarding done or not). */
    override val updates: Flow<Any?> get() = preferences.data

    // FirebaseCrashlytics.getInstance() returns the library's one process-wide object, so every
    // caller gets the same reporter.
    fun provideCrashlytics(): FirebaseCrashlytics = provideCrashReporter()

    fun provideCrashReporting(crashlytics: FirebaseCrashlytics): CrashReporting = provideCrashLogWriter(crashlytics)

    companion object {
        @JvmStatic fun provideCrashReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        @JvmStatic fun provideCrashLogWriter(crashlytics: FirebaseCrashlytics): CrashReporting = FirebaseCrashReporting(crashlytics)

        // These three only forward to the provide functions below, under the names
        // AppComponentProvider calls.
        @JvmStatic fun provideBaseLogger() = provideKermitLogger()

        // In provideOkHttpClient, the logging interceptor is added before the ApiBase one, so the
        // log shows each URL before it is rerouted.
        @JvmStatic fun provideNetworkClient(directory: File, logger: Logger) = provideOkHttpClient(directory, logger)

        @JvmStatic fun provideApiClient(client: OkHttpClient, json: Json) = provideHttpClient(client, json)

        // Every line logged through this logger carries the tag Ludi.
        @JvmStatic fun provideKermitLogger(): KermitLogger = KermitLogger.withTag("Ludi")

        @JvmStatic fun provideLogger(kermit: KermitLogger) = Logger(kermit)

        /** OkHttp with a disk cache, each request logged, sent to the stand-in server when ludi.api.base is set. */
        @JvmStatic fun provideOkHttpClient(directory: File, logger: Logger): OkHttpClient = OkHttpClient.Builder()
            .cache(Cache(directory, 10L * 1024 * 1024))
            .addInterceptor { chain -> logger.d("${chain.request().method} ${chain.request().url}"); chain.proceed(chain.request()) }
            .routeToApiBase()
            .build()

        @JvmStatic fun provideHttpClient(okHttpClient: OkHttpClient, json: Json) = HttpClient(OkHttp) {
            // Reuses the given OkHttp client, so its cache, logging and ApiBase interceptors also
            // apply to every Ktor request.
            engine { preconfigured = okHttpClient }
            // Responses decode with the Json the graph supplies, which is built from
            // JsonConfigurator.DEFAULT.
            install(ContentNegotiation) { json(json) }
        }

        // DataStore allows only one active instance per file in a process, so each of these must
        // be called once and its result kept.
        @JvmStatic fun userFavoriteGamesStore(context: Context) =
            DataStoreFactory.create(UserFavouriteGamesSerializer) { context.dataStoreFile("user_favourite_games.json") }

        @JvmStatic fun followedNewsDataSourcesStore(context: Context) =
            DataStoreFactory.create(FollowedNewsDataSourcesSerializer) { context.dataStoreFile("followed_news_data_sources.json") }

        @JvmStatic fun userFavoriteGenresStore(context: Context) =
            DataStoreFactory.create(UserFavouriteGenresSerializer) { context.dataStoreFile("user_favourite_genres.json") }

        // MainActivity reads the OnboardingCompleted flag from this store.
        @JvmStatic fun preferencesDataStore(context: Context): DataStore =
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("ludi_preferences") }
    }
}

/** kotlinx.serialization's Json builder under the providers' names. */
object JsonProvider {
    /**
     * The builder starts from the default Json settings and then applies configure.
     */
    fun create(configure: JsonBuilder.() -> Unit): Json = Json(builderAction = configure)
}

object JsonConfigurator {
    /**
     * Unknown keys are skipped and lenient syntax is accepted. Null properties are left out when
     * encoding, and a missing nullable property decodes as null.
     */
    @JvmField val DEFAULT: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
    }
}

typealias JsonFactory = JsonProvider
typealias JsonSettings = JsonConfigurator

/** The graph's types under the names its provider lambdas give them. */
typealias BaseLogger = KermitLogger
typealias NetworkClient = OkHttpClient
typealias JsonFormat = Json
typealias ApiClient = HttpClient

/** The dispatcher the database's work runs on (DispatcherProvider.shared: Dispatchers.IO). */
class DatabaseDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

object DispatcherProvider {
    /**
     * Database calls run on the IO pool rather than the caller's thread.
     */
    @JvmField val shared: CoroutineDispatcher = Dispatchers.IO
}

/** kotlin-inject's scoped instances: the runtime's LazyMap (ScopedComponent._scoped). */
typealias ScopedInstanceCache = LazyMap

@Suppress("UNUSED_PARAMETER")
fun ScopedInstanceCache(flags: Int) = LazyMap()

fun <T> LazyMap.getOrCreate(key: String, init: () -> T): T = get(key, init)

/** A component with its own scoped instances (ScopedHolder.cache() and scopedCache() are other names). */
interface ScopeOwner {
    fun scopedInstances(): ScopedInstanceCache
    // Both default to scopedInstances(), so an implementer overrides only that one method.
    fun scopedCache(): ScopedInstanceCache = scopedInstances()
    fun cache(): ScopedInstanceCache = scopedInstances()
}

typealias ScopedHolder = ScopeOwner

object ScopedLookup {
    /**
     * The provider is built on every call but invoked only when key has no entry yet. The id picks
     * the branch in AppComponentProvider, so id and key must name the same type, or the caller's
     * cast fails. Example: get(0, app, cache,
     * "com.google.firebase.crashlytics.FirebaseCrashlytics") runs branch 0 the first time and
     * later returns the stored reporter.
     */
    @JvmStatic fun get(id: Int, component: Any, cache: ScopedInstanceCache, key: String): Any? = cache.get(key, AppComponentProvider(id, component))
}

/** The activity's component, a child of the app's (root, appComponent and component are its other names). */
class HostActivityComponent(@JvmField val parent: AppComponent) {
    /**
     * All three return parent; the activity's component keeps no instances of its own.
     */
    val root: AppComponent get() = parent
    val appComponent: AppComponent get() = parent
    val component: AppComponent get() = parent
}

/** A feature component (child of the activity's): its own scoped instances and its screen model. */
abstract class ComponentHolder(@JvmField val parent: HostActivityComponent) : ScopeOwner {
    /**
     * One map per feature component, so each new component gets a new screen model.
     */
    @JvmField val instanceCache = LazyMap()
    val graph: HostActivityComponent get() = parent

    override fun scopedInstances(): ScopedInstanceCache = instanceCache

    abstract fun provideScreenModel(): ScreenModel

    /**
     * The model is cached under the ScreenModel key, so repeated calls on one component return the
     * same model. The cast fails if the provider returns anything else.
     */
    protected fun screenModel(provider: () -> Any?) = instanceCache.get("cafe.adriel.voyager.core.model.ScreenModel", provider) as ScreenModel
}

typealias InjectScope = ComponentHolder

class DiscoverComponent(parent: HostActivityComponent) : ComponentHolder(parent) {
    /**
     * The number selects the branch of the provider class that builds this model and must stay in
     * step with that class; the same holds for the other two feature components.
     */
    override fun provideScreenModel() = screenModel(ComponentFactory(this, 2))
}

class OnboardingComponent(parent: HostActivityComponent) : ComponentHolder(parent) {
    override fun provideScreenModel() = screenModel(ProviderFactory(this, 6))
}

class DealsComponent(parent: HostActivityComponent) : ComponentHolder(parent) {
    override fun provideScreenModel() = screenModel(DealsComponentProvider(this, 1))
}

/** Builds the feature component whose screen model is a [type] and hands its screen model on. */
fun screenModelOf(type: Class<*>, host: HostActivityComponent): ScreenModel = when {
    // isAssignableFrom accepts the requested type or any supertype of the model, and the branches
    // are tried in order, so asking for ScreenModel itself picks DiscoverComponent.
    type.isAssignableFrom(DiscoverViewModel::class.java) -> DiscoverComponent(host)
    type.isAssignableFrom(OnBoardingViewModel::class.java) -> OnboardingComponent(host)
    type.isAssignableFrom(DealsViewModel::class.java) -> DealsComponent(host)
    else -> error("$type not found in kotlin-inject graph.\nPlease, check if you have declared a Feature Component for your ScreenModel & its required dependencies")
}.provideScreenModel()

/** The app component's provider of the state shared by features (its id 3). */
class AppFactory(private val app: AppComponent, private val id: Int) : Function0<Any?> {
    // Each call makes a new LudiSharedState; it is one shared instance only as long as the caller
    // caches it.
    override fun invoke(): Any? = LudiSharedState()
}

/** Deals' provider of the app-scoped data sources: 0 CheapShark, 1 GamerPower, on DealsComponentProvider's HTTP client. */
class DataSourceProvider(private val app: AppComponent, private val component: ComponentHolder, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The client is cached in the app's map, not the feature's, so Deals shares the app-wide
        // HttpClient entry. The provider builds a client only if none is stored yet.
        val client = app._scoped.get("io.ktor.client.HttpClient", DealsComponentProvider(component, 6)) as HttpClient
        // Any id other than 0 gives a GiveawayFetcher.
        return if (id == 0) CheapSharkDataSource(client) else GiveawayFetcher(client)
    }
}

/** App-level updates the activity follows while it lives (LifecycleStateCollector). */
interface UpdateSource {
    val updates: Flow<Any?>
}

/**
 * Declared as a fun interface so a lambda can stand for it.
 */
fun interface UpdateSink {
    fun update(value: Any?)
}
