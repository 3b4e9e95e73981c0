/*
 * Fetches new-release, review and news articles from the RSS data source for a set of sources,
 * then stores them through the DAO under a category string. Each save method returns false without
 * fetching when isSuccessful is false. Otherwise it passes the matching feed call to
 * fetchArticles, saves only when the result is a Success, and reports whether it saved.
 */
package unnamed

import com.mr3y.ludi.shared.core.model.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Article sync repository.
 */
class ArticleSyncRepository(
    private val rssFeedDataSource: RssFeedDataSource,
    @JvmField val articleEntitiesDao: ArticleEntitiesDao,
    private val logger: AppLogger
) : ArticleRepository {

    suspend fun saveNewReleases(
            items: Set<Source>,
            isSuccessful: Boolean
    ): Boolean {
        if (!isSuccessful) return false
        // The result is either the first non-Success result or a Success holding every source's
        // articles in one set.
        val handledItems = fetchArticles(items) { rssFeedDataSource.fetchNewReleaseFeed(it) } as Result<Set<NewReleaseArticle>, Throwable>
        return if (handledItems is Result.Success) {
            // A failed fetch never reaches this line, so nothing is saved for any source when even
            // one source fails.
            articleEntitiesDao.saveArticles(handledItems.data, "new_releases", NewReleaseEntityMapper)
            true
        } else {
            false
        }
    }

    suspend fun saveReviews(
            items: Set<Source>,
            isSuccessful: Boolean
    ): Boolean {
        if (!isSuccessful) return false
        val handledItems = fetchArticles(items) { rssFeedDataSource.fetchReviewFeed(it) } as Result<Set<ReviewArticle>, Throwable>
        return if (handledItems is Result.Success) {
            articleEntitiesDao.saveArticles(handledItems.data, "reviews", ReviewEntityMapper)
            true
        } else {
            false
        }
    }

    suspend fun saveNews(
            items: Set<Source>,
            isSuccessful: Boolean
    ): Boolean {
        if (!isSuccessful) return false
        val handledItems = fetchArticles(items) { rssFeedDataSource.fetchNewsFeed(it) } as Result<Set<NewsArticle>, Throwable>
        return if (handledItems is Result.Success) {
            articleEntitiesDao.saveArticles(handledItems.data, "news", NewsEntityMapper)
            true
        } else {
            false
        }
    }

    // Fetches every source concurrently; the first failure wins, otherwise all articles are merged.
    private suspend fun fetchArticles(
            sources: Set<Source>,
            fetch: suspend (Source) -> Result<Set<*>, Throwable>
    ): Result<Set<*>, Throwable>? = coroutineScope {
        // awaitAll rethrows the first exception thrown by any fetch and cancels the remaining
        // ones. A fetch that returns a failure Result does not throw.
        val results = sources.map { source -> async { fetch(source) } }.awaitAll()
        // For example, Success{a,b} and Success{b,c} merge to Success{a,b,c}. An empty source set
        // yields Success of an empty set.
        results.firstOrNull { it !is Result.Success }
                ?: Result.Success(results.flatMap { (it as Result.Success).data }.toSet())
    }

    companion object {

        val DEFAULT_LIMITS = PageSizes(10, 10)
    }
}
