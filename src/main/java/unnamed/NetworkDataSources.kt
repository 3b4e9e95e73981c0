/*
 * Wraps two public HTTP endpoints as data sources that each fetch one page and hand it to
 * networkCall, so callers get a NetworkSuccess with the decoded body or a NetworkError instead of
 * an exception. Setting expectSuccess turns any non-2xx status into a ResponseException, which
 * networkCall turns into the status code.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/** RAWG's games endpoint: one page of games matching the query. */
class RAWGDataSource(private val client: HttpClient) {
    /**
     * Ktor's parameter skips null values, so an unset filter leaves its key out of the URL
     * entirely.
     */
    suspend fun fetchGames(query: GamesQuery, page: Int, size: Int): NetworkResult<GamesPageDto> = networkCall {
        client.get("https://api.rawg.io/api/games") {
            expectSuccess = true
            parameter("page", page)
            parameter("page_size", size)
            parameter("search", query.searchQuery)
            parameter("platforms", query.platforms.joined())
            parameter("stores", query.stores.joined())
            parameter("tags", query.tags.joined())
            parameter("genres", query.genres.joined())
            parameter("ordering", query.ordering)
        }.body()
    }

    /**
     * Example: [4, 18] becomes "4,18"; an empty list gives null, the same as a null list.
     */
    private fun List<Int>?.joined() = this?.takeIf { it.isNotEmpty() }?.joinToString(",")
}

typealias GamesRemoteSource = RAWGDataSource

/** CheapShark's deals endpoint: one page of deals, optionally those whose title contains [title]. */
class CheapSharkDataSource(private val client: HttpClient) {
    suspend fun fetchDeals(page: Int, size: Int, title: String? = null): NetworkResult<List<CheapSharkDeal>> = networkCall {
        client.get("https://www.cheapshark.com/api/1.0/deals") {
            expectSuccess = true
            parameter("pageNumber", page)
            parameter("pageSize", size)
            parameter("title", title)
        }.body()
    }
}
