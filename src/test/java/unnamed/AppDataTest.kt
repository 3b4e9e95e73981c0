/*
 * Checks the app's data layer against a local HTTP server instead of the real services.
 * AppDataTest starts an ApiStandInServer before each test and points ApiBase.PROPERTY at it, and
 * one lazily built Ktor client is shared by every fetcher. That client records each request's URL
 * in requested, so a test can check the query string a fetcher built as well as what it parsed.
 * Some tests start their own JDK HttpServer to serve errors or a long paged list, switch the
 * property to it and stop it in a finally block. Others call data-store helpers, the loader cache,
 * paging sources, RSS and date parsing and other helpers directly.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStoreFactory
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.datastore.preferences.core.emptyPreferences
import com.mr3y.ludi.datastore.model.FollowedNewsDataSource
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.datastore.model.FollowedNewsDataSourcesSerializer
import com.mr3y.ludi.datastore.model.UserFavouriteGames
import com.mr3y.ludi.datastore.model.UserFavouriteGenres
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mr3y.ludi.shared.core.model.Result
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiBase.routeToApiBase

@RunWith(RobolectricTestRunner::class)
class AppDataTest {
    /**
     * Made in startServer before each test, so every test gets a fresh server on a fresh port.
     */
    private lateinit var server: ApiStandInServer
    /**
     * Filled by the client's interceptor in call order; tests read the last entry right after a
     * fetch.
     */
    private val requested = mutableListOf<String>()
    /**
     * Lazy, so it is first built inside a test, after startServer has set the property. Tests that
     * later switch the property keep using this same client and rely on the new base taking
     * effect.
     */
    private val client by lazy {
        // The HttpSend interceptor appends each request's URL to requested and then sends the
        // request unchanged.
        HttpClient(OkHttp) {
            // Unknown keys are ignored, so the server may send fields the DTOs lack without
            // failing decoding.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            routeToApiBase()
        }.apply { plugin(HttpSend).intercept { request -> requested += request.url.buildString(); execute(request) } }
    }

    @Before
    fun startServer() {
        server = ApiStandInServer()
        // Every fetcher a test builds reads its base from this property.
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiBase.PROPERTY)
        server.close()
    }

    /**
     * Checks the giveaway fetcher's URLs, the server's sorting and filtering, and that an HTTP 500
     * becomes NetworkError.
     */
    @Test
    fun giveawayFetcherFiltersThroughOnePlatformValueSortsAndReportsAFailedStatus() = runBlocking {
        val fetcher = GiveawayFetcher(client)
        val all = fetcher.fetchGiveaways(GiveawaysQuery()) as NetworkSuccess
        assertEquals(6, all.value.size)
        // With an empty query the fetcher calls the plain endpoint with no parameters.
        assertTrue(requested.last().endsWith("/www.gamerpower.com/api/giveaways"))
        // A sorting criterion alone is sent to the plain endpoint: the most worth first.
        val byValue = fetcher.fetchGiveaways(GiveawaysQuery(sortingCriteria = GiveawaysSortingCriteria.Value)) as NetworkSuccess
        assertTrue(requested.last().endsWith("/www.gamerpower.com/api/giveaways?sort-by=value"))
        // The ids come highest value first, as the server sorts them.
        assertEquals(listOf(2805L, 2801L, 2802L, 2803L, 2806L, 2804L), byValue.value.map { it.id })

        val query = GiveawaysQuery(listOf(GiveawayPlatform.pc, GiveawayPlatform.steam), listOf(GiveawayType.Game), GiveawaysSortingCriteria.Popularity)
        val filtered = fetcher.fetchGiveaways(query) as NetworkSuccess
        // Platforms and types are joined with dots into one platform value: pc and steam plus Game
        // give pc.steam.game, sent to the filter endpoint with the sort as a separate parameter.
        assertTrue(requested.last().endsWith("/www.gamerpower.com/api/filter?platform=pc.steam.game&sort-by=popularity"))
        // Only games (no DLC, no early access) on PC or Steam, the most claimed first.
        assertEquals(listOf(2801L, 2805L), filtered.value.map { it.id })

        // Port 0 lets the system pick a free loopback port, so this server can't clash with the
        // one from startServer.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers 500; -1 as the length means no response body is sent.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            System.setProperty(ApiBase.PROPERTY, "http://127.0.0.1:${failing.address.port}")
            // The status code is kept, and the second field is null because no body came with the
            // error.
            assertEquals(NetworkError(500, null), fetcher.fetchGiveaways(query))
        } finally {
            // Stops at once; being in a finally, it also runs when the assert fails, so the
            // server's thread doesn't outlive the test.
            failing.stop(0)
        }
    }

    /**
     * Checks that the server and the RAWG and CheapShark sources agree on paths, query strings and
     * parsing.
     */
    @Test
    fun standInAnswersTheRawgAndCheapSharkRequests() = runBlocking {
        val rawg = RAWGDataSource(client)
        // Platform 7 with descending rating gives two games, the higher rated first.
        val switchGames = rawg.fetchGames(GamesQuery(platforms = listOf(7), ordering = "-rating"), 1, 20) as NetworkSuccess
        assertEquals(listOf("Tidebound", "Mossy Keep"), switchGames.value.results.map { it.name })
        val searched = rawg.fetchGames(GamesQuery(searchQuery = "star", tags = listOf(118)), 1, 20) as NetworkSuccess
        assertEquals(listOf("Star Harbor"), searched.value.results.map { it.name })
        // The search term and the tag follow page and page_size, in that order.
        assertTrue(requested.last().contains("/api.rawg.io/api/games?page=1&page_size=20&search=star&tags=118"))
        // Page 5 of size 20 lies past the server's games; it answers 404, which becomes
        // NetworkError with that code.
        val beyond = rawg.fetchGames(GamesQuery(), 5, 20) as NetworkError
        assertEquals(404, beyond.code)

        val deals = CheapSharkDataSource(client)
        // Page 1 of size 2 gives the first two deals; a title search narrows the list to one.
        val page = deals.fetchDeals(page = 1, size = 2) as NetworkSuccess
        assertEquals(listOf("Star Harbor", "Iron Orchard"), page.value.map { it.title })
        assertEquals(listOf("Ghost Lantern"), (deals.fetchDeals(0, 10, "lantern") as NetworkSuccess).value.map { it.title })
    }

    /**
     * Checks that ensureSource keeps one source per type and that what was written survives
     * reopening the file.
     */
    @Test
    fun ensureSourceKeepsOneSourceOfEachTypeInTheDataStore() = runBlocking {
        // Created only to get a unique path, then deleted so the store starts with no file and
        // therefore its default value.
        val file = File.createTempFile("followed", ".json").apply { delete() }
        val gameSpot = FollowedNewsDataSource("GameSpot", ArticleSource.GameSpot.name)
        // The store gets its own scope so that it can be cancelled below.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val store = DataStoreFactory.create(FollowedNewsDataSourcesSerializer, scope = scope) { file }
        store.updateData { ensureSource(it, gameSpot) }
        val before = store.data.first()
        // The same type with another name leaves the store as it was, so sources are matched by
        // type, not by label.
        val after = store.updateData { ensureSource(it, gameSpot.copy(name = "Another label")) }
        assertEquals(before, after)
        store.updateData { ensureSource(it, FollowedNewsDataSource("Eurogamer", ArticleSource.Eurogamer.name)) }
        // Cancelling the scope shuts the first store down; DataStore refuses two active stores on
        // one file in one process.
        scope.coroutineContext[Job]!!.cancelAndJoin()

        val reopened = DataStoreFactory.create(FollowedNewsDataSourcesSerializer) { file }
        // Order is kept: the first source added stays first.
        assertEquals(listOf("GameSpot", "Eurogamer"), reopened.data.first().newsDataSource.map { it.type })
        // loadCurrent on a fresh provider over the reopened store yields the data on disk.
        assertEquals(reopened.data.first(), loadCurrent(DefaultValueProvider(reopened), false))
    }

    /**
     * seedFavourites emits exactly one default value for each variant from 0 to 9; single() fails
     * if a variant emits none or more than one.
     */
    @Test
    fun favouritesSeedEmitsEachVariantsDefaultInPlaceOfAFailure() = runBlocking {
        val seeded = (0..9).map { variant -> flow<Any?> { seedFavourites(variant, this) }.single() }
        // Variant 3, for instance, gives an empty UserFavouriteGames.
        assertEquals(listOf(emptyPreferences(), emptyPreferences(), UserFavouriteGenres(), UserFavouriteGames(), UserFavouriteGenres(),
            FollowedNewsDataSources(), FollowedNewsDataSources(), UserFavouriteGames(), UserFavouriteGenres(), FollowedNewsDataSources()), seeded)
        // runWith inside catch replaces a failed read with its variant's default; variant 7 gives
        // UserFavouriteGames, the same as seeding variant 7.
        val recovered = flow<Any?> { throw IllegalStateException("unreadable") }.catch { runWith(7, this, it) }.single()
        assertEquals(UserFavouriteGames(), recovered)
    }

    /**
     * Checks load's cache: concurrent callers of one key share one run, while a failed or
     * cancelled run leaves the key free to load again.
     */
    @Test
    fun lazyCacheLoaderRunsEachKeyOnceAndAgainAfterAFailedOrCancelledLoad() = runBlocking {
        // Counts runs across the whole test, so each result's number tells how many times block
        // ran in all.
        val runs = AtomicInteger()
        val block: suspend () -> Any? = { delay(50); "loaded #" + runs.incrementAndGet() }
        // nanoTime makes the keys unique, so no entry left by another run of this test can be hit.
        val key = "key-${System.nanoTime()}"
        // Three callers start together on Default; the 50 ms delay keeps the first run going while
        // the others arrive, so all three get "loaded #1".
        val results = List(3) { async { load(key, block, LoadContext(Dispatchers.Default)) } }.map { it.await() }
        assertEquals(listOf("loaded #1", "loaded #1", "loaded #1"), results)
        // A new key runs block again, for a count of 2.
        assertEquals("loaded #2", load("other-${System.nanoTime()}", block, LoadContext()))
        val failing = "failing-${System.nanoTime()}"
        // The thrown error reaches the caller unchanged and is not cached: the next load of the
        // same key runs block, for a count of 3.
        assertTrue(runCatching { load(failing, { throw IllegalStateException() }, LoadContext()) }.exceptionOrNull() is IllegalStateException)
        assertEquals("loaded #3", load(failing, block, LoadContext()))
        val cancelled = "cancelled-${System.nanoTime()}"
        // Cancelled after 10 ms, well before block's 50 ms delay ends, so nothing is stored and
        // the next load runs block a fourth time.
        launch { load(cancelled, block, LoadContext()) }.also { delay(10); it.cancelAndJoin() }
        assertEquals("loaded #4", load(cancelled, block, LoadContext()))
    }

    /**
     * Checks GamesPagingSource's page keys, its dropping of games without images, its date and
     * store mapping, and its error logging.
     */
    @Test
    fun gamesPagingSourceFollowsTheLinksDropsIncompleteGamesAndLogsFailures() = runBlocking {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val source = GamesPagingSource(RAWGDataSource(client), GamesQuery(), FirebaseCrashReporting(crashlytics))
        // Refresh with a null key loads page 1, so there is no previous key and the next key is 2.
        val first = source.load(LoadParams.Refresh(null, 3, false)) as LoadResult.Page
        assertEquals(listOf(null, 2), listOf(first.prevKey, first.nextKey))
        val middle = source.load(LoadParams.Append(2, 3, false)) as LoadResult.Page
        assertEquals(listOf("Tidebound", "Iron Orchard", "Pocket Tactics"), middle.data.map { it.title })
        // The keys are the page numbers on either side of the page loaded.
        assertEquals(listOf(1, 3), listOf(middle.prevKey, middle.nextKey))
        // The last page's third game has no background image: it is left out.
        val last = source.load(LoadParams.Append(3, 3, false)) as LoadResult.Page
        assertEquals(listOf("Ghost Lantern", "Hexbound Chess"), last.data.map { it.title })
        // The last page has no next key.
        assertEquals(listOf(2, null), listOf(last.prevKey, last.nextKey))
        val lantern = last.data.first()
        // A release given as a date alone is read as midnight in the system's time zone.
        assertEquals(ZonedDateTime.of(2019, 10, 31, 0, 0, 0, 0, ZoneId.systemDefault()), lantern.released)
        // The first platform's release date is the game's own; the second platform has none.
        assertEquals(listOf(lantern.released, null), lantern.platforms!!.map { it.releaseDate })
        assertEquals(listOf(13536 * 10 + 1, null), lantern.stores!!.map { it.storeId })

        // Page 9 fails, and the paging source returns LoadResult.Error instead of throwing.
        val failed = source.load(LoadParams.Append(9, 3, false)) as LoadResult.Error
        assertTrue(crashlytics.logs.last().startsWith("Error occurred while querying RAWG Games"))
        // The same throwable object is both returned and recorded, so the log and the error
        // describe one failure.
        assertSame(failed.throwable, crashlytics.exceptions.last())
    }

    /**
     * Checks that both paging configs, the repository's and the Discover factory's, page through
     * 73 games without skipping or repeating any.
     */
    @Test
    fun gamesConfigsOfOnboardingAndDiscoverListEachGameOnceAcrossPages() = runBlocking {
        // 73 is prime, so no page size above one divides it and the last page is always short.
        val games = (1..73).map { GameDto(it.toLong(), "Game $it", "game-$it", backgroundImage = "https://media.rawg.io/$it.jpg", playtime = 1) }
        val rawg = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Serves any page. The next link is sent only while page times size is below 73: with size
        // 20, page 4 gives 80, which is not below 73, so no next link, and the body holds games 61
        // to 73.
        rawg.createContext("/") { exchange ->
            val params = exchange.requestURI.query.split('&').associate { it.substringBefore('=') to it.substringAfter('=').toInt() }
            // Every parameter is read as an integer, so this handler only serves queries made of
            // numbers.
            val (page, size) = params.getValue("page") to params.getValue("page_size")
            val body = Json.encodeToString(GamesPageDto(games.size, "next".takeIf { page * size < games.size }, "previous".takeIf { page > 1 },
                games.drop((page - 1) * size).take(size))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        rawg.start()
        // Points the client at this server for the rest of the test; stopServer clears the
        // property afterwards.
        System.setProperty(ApiBase.PROPERTY, "http://127.0.0.1:${rawg.address.port}")
        val repository = DefaultGamesRepository(RAWGDataSource(client), FirebaseCrashReporting(FirebaseCrashlytics.getInstance()))
        try {
            for (pages in listOf(repository.queryGames(GamesQuery()), DefaultDiscoverPagingFactory(repository, LudiSharedState()).games(GamesQuery()))) {
                // A presenter with no UI: its events are dropped, and Unconfined runs its work in
                // place.
                val presenter = object : PagingDataPresenter<Game>(Dispatchers.Unconfined) {
                    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Game>) {}
                }
                // Collects on Default so that the loop below keeps polling on the test's thread.
                val collecting = launch(Dispatchers.Default) { presenter.collectFrom(pages.first()) }
                // Scrolls to the end as a list does: the last item shown asks for the next page.
                withTimeout(20_000) {
                    // endOfPaginationReached on append becomes true once a page comes back without
                    // a next key.
                    while (presenter.loadStateFlow.value?.append?.endOfPaginationReached != true) {
                        // Reading the last item sends an access hint that makes the presenter load
                        // the next page; it is read only while no append runs, so hints don't pile
                        // up.
                        if (presenter.size > 0 && presenter.loadStateFlow.value?.append is LoadState.NotLoading) presenter[presenter.size - 1]
                        delay(10)
                    }
                }
                // Cancelled before the snapshot, so no load changes the list during the check.
                collecting.cancelAndJoin()
                // Exactly the 73 names in order, which fails on a page that is repeated or
                // missing.
                assertEquals(games.map { it.name }, presenter.snapshot().items.map { it.title })
            }
        } finally {
            // Stops the server even when the wait timed out.
            rawg.stop(0)
        }
    }

    /**
     * Checks RssFeedDataSource against the feeds the server sends.
     */
    @Test
    fun rssSourceReadsAFeedsItemsIntoArticles() = runBlocking {
        val rss = RssFeedDataSource(client)
        // A review item is read in full: source, title, description HTML, image, content, link,
        // author and its time in UTC.
        val reviews = (rss.fetchReviewFeed(Source.GameSpot) as Result.Success).data
        assertEquals(3, reviews.size)
        val link = "https://www.gamespot.com/feeds/reviews/review-1"
        assertEquals(ReviewArticle(Source.GameSpot, ArticleTitle("GameSpot Review 1"), "<p>Review story 1 from GameSpot.</p>",
            "https://www.gamespot.com/feeds/reviews/images/1.jpg", "<p>The whole Review story 1.</p>", link, "Writer 1",
            ZonedDateTime.of(2024, 5, 9, 10, 30, 0, 0, ZoneOffset.UTC)), reviews.single { it.sourceLinkUrl == link })
        val news = (rss.fetchNewsFeed(Source.PCGamer) as Result.Success).data
        assertEquals(listOf("PC Gamer News 1", "PC Gamer News 2", "PC Gamer News 3"), news.map { it.title })
        // A feed with no items gives a success with an empty set, not an error.
        assertEquals(Result.Success(emptySet<NewReleaseArticle>()), rss.fetchNewReleaseFeed(Source.Eurogamer))
        // Port 1 on loopback, where the test expects nothing to answer, so the fetch fails and
        // comes back as Result.Error instead of throwing.
        System.setProperty(ApiBase.PROPERTY, "http://127.0.0.1:1")
        assertTrue(rss.fetchNewsFeed(Source.GameSpot) is Result.Error)
    }

    /**
     * Checks the three date forms TextInputHelpers parses.
     */
    @Test
    fun parsesDatesOfRawgRssAndGamerPower() {
        // A date alone becomes midnight in the system zone.
        assertEquals(ZonedDateTime.of(2013, 9, 17, 0, 0, 0, 0, ZoneId.systemDefault()), TextInputHelpers.parseDate("2013-09-17"))
        assertEquals(ZonedDateTime.of(2024, 5, 9, 10, 30, 0, 0, ZoneOffset.UTC),
            TextInputHelpers.parseDateTime("Thu, 9 May 2024 10:30:00 GMT", DatePatternKind.RFC_1123))
        assertEquals(ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneOffset.UTC),
            TextInputHelpers.parseDateTime("2024-05-01 10:00:00", DatePatternKind.DATE_SPACE_TIME))
        // RFC_1123 also accepts an ISO date-time with an offset and keeps that offset.
        assertEquals(ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, ZoneOffset.ofHours(2)),
            TextInputHelpers.parseDateTime("2024-05-01T10:00:00+02:00", DatePatternKind.RFC_1123))
        // Text that fits no pattern gives null rather than an exception.
        assertNull(TextInputHelpers.parseDateTime("N/A", DatePatternKind.DATE_SPACE_TIME))
    }

    /**
     * Checks that FlowCollectSuspendLambda unwraps LoadedData inside a success and passes Loading
     * and errors on as they are.
     */
    @Test
    fun flowCollectSuspendLambdaPassesOnTheLoadedResult() = runBlocking {
        // Each call builds a flow whose only emission is what the lambda hands to ResultCollector.
        suspend fun collect(loaded: Any?) = flow<Any?> {
            val collector = ResultCollector(this)
            // The loader delays 1 ms, so invoke really suspends and must resume the flow's
            // continuation later.
            val lambda = FlowCollectSuspendLambda(ResultProvider(LoaderImpl { delay(1); loaded }), null)
            // invoke gets the flow's continuation directly and returns either its result or the
            // suspended marker; suspendCoroutineUninterceptedOrReturn handles both.
            suspendCoroutineUninterceptedOrReturn<Any?> { lambda.invoke(collector, it) }
        }.toList()
        // A success around LoadedData comes out as a success holding the plain list.
        assertEquals(listOf(Result.Success(listOf("a", "b"))), collect(Result.Success(LoadedData(listOf("a", "b")))))
        assertEquals(listOf(Result.Loading), collect(Result.Loading))
        val error = Result.Error(IOException("offline"))
        assertEquals(listOf(error), collect(error))
    }

    @Test
    fun textInputHelpersLibraryParts() {
        // Material3 Text with every default taken: it shows its text, also when its scope re-runs it.
        val composer = Composer()
        composer.compose { TextInputHelpers.stateText(AnnotatedString("Hello"), null, 0, 0, null, null, null, 0, null, 0, 0, 0, true, 0, null, null, null, it, 0, 0, 0x1fffe) }
        // Invalidating the only scope checks that the re-run output is still a single Hello.
        composer.scopes().single().invalidate()
        assertEquals(listOf("Hello"), composer.texts())
        // Guava's compact hashing: a chain head is unlinked from its bucket.
        val table = TextInputHelpers.createTable(4)
        // tableSet stores 1 in the key's bucket, meaning entry 0: indices are stored plus one,
        // because 0 marks an empty bucket.
        val hash = TextInputHelpers.smearedHash("key")
        TextInputHelpers.tableSet(hash and 3, 1, table)
        // The entry holds the hash bits above mask 3 and a next link of 0, which ends the chain;
        // remove finds "key" at index 0 and returns that index.
        assertEquals(0, TextInputHelpers.remove("key", null, 3, table, intArrayOf(hash and 3.inv()), arrayOf("key"), null))
        // With the chain head unlinked, the bucket holds 0 again.
        assertEquals(0, TextInputHelpers.tableGet(hash and 3, table))
        assertEquals(2, TextInputHelpers.updateChangedFlags(4))
        // A context with no thread-context elements yields the shared NO_THREAD_ELEMENTS marker.
        assertSame(TextInputHelpers.NO_THREAD_ELEMENTS, TextInputHelpers.updateThreadContext(EmptyCoroutineContext, null))
        // One thread-context element, or two, set their thread-locals; a restore puts the old values back.
        val first = ThreadLocal<String?>().apply { set("old") }
        val second = ThreadLocal<String?>()
        val one = first.asContextElement("one")
        // The returned state holds the previous value, which restore writes back.
        val oneState = TextInputHelpers.updateThreadContext(one, null)
        assertEquals("one", first.get())
        TextInputHelpers.restoreThreadContext(one, oneState)
        assertEquals("old", first.get())
        val both = one + second.asContextElement("two")
        val bothState = TextInputHelpers.updateThreadContext(both, null)
        assertEquals(listOf("one", "two"), listOf(first.get(), second.get()))
        // With two elements, each thread-local gets back its own old value, including null for the
        // one that was never set.
        TextInputHelpers.restoreThreadContext(both, bothState)
        assertEquals(listOf("old", null), listOf(first.get(), second.get()))
        // Every call returns the same instance.
        assertSame(TextInputHelpers.closeIcon(), TextInputHelpers.closeIcon())
        // A future that never completes fails at once with IllegalStateException instead of
        // blocking.
        val pending = runCatching { TextInputHelpers.getUninterruptibly(CompletableFuture<Unit>()) }.exceptionOrNull()
        assertTrue(pending!!.message!!.startsWith("Future was expected to be done: "))
    }
}
