package unnamed

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import com.mr3y.ludi.datastore.model.FollowedNewsDataSource
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.datastore.model.FollowedNewsDataSourcesSerializer
import com.mr3y.ludi.datastore.model.UserFavouriteGames
import com.mr3y.ludi.datastore.model.UserFavouriteGenres
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiBase.routeToApiBase

@RunWith(RobolectricTestRunner::class)
class AppDataTest {
    private lateinit var server: ApiStandInServer
    private val requested = mutableListOf<String>()
    private val client by lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            routeToApiBase()
        }.apply { plugin(HttpSend).intercept { request -> requested += request.url.buildString(); execute(request) } }
    }

    @Before
    fun startServer() {
        server = ApiStandInServer()
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiBase.PROPERTY)
        server.close()
    }

    @Test
    fun giveawayFetcherFiltersThroughOnePlatformValueAndReportsAFailedStatus() = runBlocking {
        val fetcher = GiveawayFetcher(client)
        val all = fetcher.fetchGiveaways(GiveawaysQuery()) as NetworkSuccess
        assertEquals(6, all.value.size)
        assertTrue(requested.last().endsWith("/www.gamerpower.com/api/giveaways"))

        val query = GiveawaysQuery(listOf(GiveawayPlatform.pc, GiveawayPlatform.steam), listOf(GiveawayType.Game), GiveawaysSortingCriteria.Popularity)
        val filtered = fetcher.fetchGiveaways(query) as NetworkSuccess
        assertTrue(requested.last().endsWith("/www.gamerpower.com/api/filter?platform=pc.steam.game&sort-by=popularity"))
        // Only games (no DLC, no early access) on PC or Steam, the most claimed first.
        assertEquals(listOf(2801L, 2805L), filtered.value.map { it.id })

        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            System.setProperty(ApiBase.PROPERTY, "http://127.0.0.1:${failing.address.port}")
            assertEquals(NetworkError(500, null), fetcher.fetchGiveaways(query))
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun standInAnswersTheRawgAndCheapSharkRequests() = runBlocking {
        val rawg = RAWGDataSource(client)
        val switchGames = rawg.fetchGames(GamesQuery(platforms = listOf(7), ordering = "-rating"), 1, 20) as NetworkSuccess
        assertEquals(listOf("Tidebound", "Mossy Keep"), switchGames.value.results.map { it.name })
        val searched = rawg.fetchGames(GamesQuery(searchQuery = "star", tags = listOf(118)), 1, 20) as NetworkSuccess
        assertEquals(listOf("Star Harbor"), searched.value.results.map { it.name })
        assertTrue(requested.last().contains("/api.rawg.io/api/games?page=1&page_size=20&search=star&tags=118"))
        val beyond = rawg.fetchGames(GamesQuery(), 5, 20) as NetworkError
        assertEquals(404, beyond.code)

        val deals = CheapSharkDataSource(client)
        val page = deals.fetchDeals(page = 1, size = 2) as NetworkSuccess
        assertEquals(listOf("Star Harbor", "Iron Orchard"), page.value.map { it.title })
        assertEquals(listOf("Ghost Lantern"), (deals.fetchDeals(0, 10, "lantern") as NetworkSuccess).value.map { it.title })
    }

    @Test
    fun ensureSourceKeepsOneSourceOfEachTypeInTheDataStore() = runBlocking {
        val file = File.createTempFile("followed", ".json").apply { delete() }
        val gameSpot = FollowedNewsDataSource("GameSpot", ArticleSource.GameSpot.name)
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val store = DataStoreFactory.create(FollowedNewsDataSourcesSerializer, scope = scope) { file }
        store.updateData { ensureSource(it, gameSpot) }
        val before = store.data.first()
        val after = store.updateData { ensureSource(it, gameSpot.copy(name = "Another label")) }
        assertEquals(before, after)
        store.updateData { ensureSource(it, FollowedNewsDataSource("Eurogamer", ArticleSource.Eurogamer.name)) }
        scope.coroutineContext[Job]!!.cancelAndJoin()

        val reopened = DataStoreFactory.create(FollowedNewsDataSourcesSerializer) { file }
        assertEquals(listOf("GameSpot", "Eurogamer"), reopened.data.first().newsDataSource.map { it.type })
    }

    @Test
    fun favouritesSeedEmitsEachVariantsDefaultInPlaceOfAFailure() = runBlocking {
        val seeded = (0..9).map { variant -> flow<Any?> { seedFavourites(variant, this) }.single() }
        assertEquals(listOf(emptyPreferences(), emptyPreferences(), UserFavouriteGenres(), UserFavouriteGames(), UserFavouriteGenres(),
            FollowedNewsDataSources(), FollowedNewsDataSources(), UserFavouriteGames(), UserFavouriteGenres(), FollowedNewsDataSources()), seeded)
        val recovered = flow<Any?> { throw IllegalStateException("unreadable") }.catch { runWith(7, this, it) }.single()
        assertEquals(UserFavouriteGames(), recovered)
    }

    @Test
    fun lazyCacheLoaderRunsEachKeyOnce() = runBlocking {
        val runs = AtomicInteger()
        val block: suspend () -> Any? = { delay(50); "loaded #" + runs.incrementAndGet() }
        val key = "key-${System.nanoTime()}"
        val results = List(3) { async { load(key, block, LoadContext(Dispatchers.Default)) } }.map { it.await() }
        assertEquals(listOf("loaded #1", "loaded #1", "loaded #1"), results)
        assertEquals("loaded #2", load("other-${System.nanoTime()}", block, LoadContext()))
    }
}
