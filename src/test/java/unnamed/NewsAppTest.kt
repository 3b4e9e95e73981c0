package unnamed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import com.mr3y.ludi.AppDriver
import com.mr3y.ludi.appComponent
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.skipOnboarding
import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.IOException
import java.time.ZonedDateTime
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.reflect.typeOf
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiBase.routeToApiBase

@RunWith(RobolectricTestRunner::class)
class NewsAppTest {
    @Test
    fun syncSavesTheMergedArticlesOfTwoSourcesAndNothingWhenOneFails(): Unit = ApiStandInServer().use { server ->
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
        // Any request whose host contains this text fails with IOException, so one source can be
        // taken offline partway through the test.
        var down = "nowhere"
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            if (down in chain.request().url.host) throw IOException("$down is down") else chain.proceed(chain.request())
        }.routeToApiBase().build()
        // The local data source as the graph builds it (AppComponentProvider, id 23).
        val app = AppComponent(ApplicationProvider.getApplicationContext())
        val local = ScopedLookup.get(23, app, app._scoped, "com.mr3y.ludi.shared.core.database.dao.ArticleEntitiesDao") as LocalDataSource
        val repository = ArticleSyncRepository(RssFeedDataSource(HttpClient(OkHttp) { engine { preconfigured = okHttp } }), local, AppLogger(KermitLogger))
        // Reads up to 20 stored titles of one type, in the order the DAO lists them.
        fun titles(type: String) = (local.database as k50).b.queryByType(type, 20, 0).executeAsList().map { (it as ArticleEntity).title.text }
        val both = setOf(ArticleSource.GameSpot, ArticleSource.Eurogamer)
        runBlocking {
            // true means every requested source was fetched and saved.
            assertTrue(repository.saveNews(both, true))
            // Both sources' items, merged and listed by date: each source's newest items come first.
            val merged = (1..3).flatMap { listOf("GameSpot News $it", "Eurogamer News $it") }
            assertEquals(merged, titles("news"))

            down = "eurogamer"
            // With one source down, saveNews reports false and leaves the earlier merged rows
            // untouched, so a partial fetch never replaces stored news.
            assertFalse(repository.saveNews(both, true))
            assertEquals(merged, titles("news"))
            assertFalse(repository.saveReviews(both, true))
            // A failed earlier step fetches nothing.
            down = "nowhere"
            // Even with every host reachable again, passing false keeps the reviews table empty.
            assertFalse(repository.saveReviews(both, false))
            assertEquals(emptyList<String>(), titles("reviews"))
        }
        // Clears the property so later tests resolve the API base in the normal way.
        System.clearProperty(ApiBase.PROPERTY)
    }

    /**
     * The fixed screen size decides how many rows fit, and the row positions checked below depend
     * on that.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun newsRowsNotLoadedYetTakeARowsHeightAndScrollingBringsThemInOrder(): Unit = ApiStandInServer().use { server ->
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
        (ScreenCache.screenStates as MutableMap<*, *>).clear()
        skipOnboarding()
        val app = appComponent()
        val local = ScopedLookup.get(23, app, app._scoped, "com.mr3y.ludi.shared.core.database.dao.ArticleEntitiesDao") as LocalDataSource
        val start = ZonedDateTime.parse("2024-03-01T10:00:00+01:00")
        // 26 articles one hour apart, so Article 25 is the newest and is listed first.
        runBlocking { for (n in 0..25) (local.database as k50).b.insertArticle(
            ArticleEntity("Article $n", null, ArticleSource.GameSpot, "https://example.test/$n", null, null, "Ann", start.plusHours(n.toLong()), "news"),
        ) }
        // The feed's first page is read; every later page waits until released.
        val held = mutableListOf<Runnable>()
        var loads = 0
        var released = false
        val pool = Executors.newSingleThreadExecutor()
        // The first query runs on pool at once. Every later one is parked in held until released
        // is set, so only the first page loads and the rows after it stay as placeholders.
        val queries = Executor { if (loads++ > 0 && !released) held += it else pool.execute(it) }.asCoroutineDispatcher()
        // A followed-sources store with no data that refuses writes.
        val followed = object : DataStore<FollowedNewsDataSources> {
            override val data = emptyFlow<FollowedNewsDataSources>()
            override suspend fun updateData(transform: suspend (t: FollowedNewsDataSources) -> FollowedNewsDataSources) = error("read only")
        }
        // The repository reads through a DAO bound to the gated dispatcher. A news view model
        // built on it is stored under the screen's model key, so the news tab uses it.
        val repository = ArticleSyncRepository(RssFeedDataSource(HttpClient(OkHttp)), ArticleEntitiesDao(local.database, queries), AppLogger(KermitLogger))
        (LifecycleStores.get(NewsTab, typeOf<ScreenModelStore>(), ScreenModelStoreFactory.instance) as ScreenModelStore).models
            .put("news:" + keyNameOf(NewsViewModel::class) + ":default", NewsViewModel(repository, followed))
        val ui = AppDriver()
        // Article 25 is on the first page, so it appears without any held query.
        ui.waitFor("Article 25")
        val seen = ui.texts().filter { it.startsWith("Article ") }.toMutableList()
        ui.scrollDown()
        // Top edges of nodes whose whole text list is exactly the given string.
        fun tops(text: String) = ui.nodes(false).filter { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) }.map { it.boundsInRoot.top }
        // The 11th row, not loaded yet, is as high as the 10th: its title and the 12th's are a row apart.
        val blank = tops(" ")
        // The distance between placeholders 0 and 2 must equal the spacing of two loaded rows,
        // within 1 px.
        assertEquals(tops("Article 16")[0] - tops("Article 17")[0], blank.getOrElse(2) { 0f } - blank.getOrElse(0) { 0f }, 1f)
        released = true
        // Releases the held queries onto the pool in the order they were parked.
        held.forEach(pool::execute)
        // Eight rounds of waiting until no placeholder is left, recording new titles, then
        // scrolling. A title is added only the first time it is seen, so seen keeps screen order.
        repeat(8) {
            ui.waitUntil("rows loaded") { " " !in ui.texts() }
            ui.texts().filter { it.startsWith("Article ") && it !in seen }.forEach(seen::add)
            ui.scrollDown()
        }
        // All 26 titles, newest first, each seen exactly once.
        assertEquals((25 downTo 0).map { "Article $it" }, seen)
        (ScreenCache.screenStates as MutableMap<*, *>).clear()
        pool.shutdown()
        System.clearProperty(ApiBase.PROPERTY)
    }
}
