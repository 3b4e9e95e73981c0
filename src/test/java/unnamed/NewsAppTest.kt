package unnamed

import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiBase.routeToApiBase

@RunWith(RobolectricTestRunner::class)
class NewsAppTest {
    @Test
    fun syncSavesTheMergedArticlesOfTwoSourcesAndNothingWhenOneFails(): Unit = ApiStandInServer().use { server ->
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
        var down = "nowhere"
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            if (down in chain.request().url.host) throw IOException("$down is down") else chain.proceed(chain.request())
        }.routeToApiBase().build()
        // The local data source as the graph builds it (ComponentProvider2, id 23).
        val app = AppComponent(ApplicationProvider.getApplicationContext())
        val local = ScopedLookup.get(23, app, app._scoped, "com.mr3y.ludi.shared.core.database.dao.ArticleEntitiesDao") as LocalDataSource
        val repository = ArticleSyncRepository(RssFeedDataSource(HttpClient(OkHttp) { engine { preconfigured = okHttp } }), local, AppLogger(KermitLogger))
        fun titles(type: String) = (local.a as k50).b.queryByType(type, 20, 0).executeAsList().map { (it as ArticleEntity).title.text }
        val both = setOf(ArticleSource.GameSpot, ArticleSource.Eurogamer)
        runBlocking {
            assertTrue(repository.saveNews(both, true))
            // Both sources' items, merged and listed by date: each source's newest items come first.
            val merged = (1..3).flatMap { listOf("GameSpot News $it", "Eurogamer News $it") }
            assertEquals(merged, titles("news"))

            down = "eurogamer"
            assertFalse(repository.saveNews(both, true))
            assertEquals(merged, titles("news"))
            assertFalse(repository.saveReviews(both, true))
            // A failed earlier step fetches nothing.
            down = "nowhere"
            assertFalse(repository.saveReviews(both, false))
            assertEquals(emptyList<String>(), titles("reviews"))
        }
        System.clearProperty(ApiBase.PROPERTY)
    }
}
