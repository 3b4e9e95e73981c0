/*
 * Fetches giveaways over HTTP. It uses the unfiltered endpoint when no platforms or types are
 * given, and the filter endpoint otherwise. The result is wrapped in NetworkSuccess or
 * NetworkError. Any exception thrown while requesting or decoding becomes a NetworkError with no
 * status code.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess

class GiveawayFetcher(private val client: HttpClient) : GiveawaysDataSource {
    override suspend fun fetchGiveaways(query: GiveawaysQuery) = try {
        val platforms = query.platforms
        val types = query.types

        val url = when {
            platforms.isNullOrEmpty() && types.isNullOrEmpty() -> "https://www.gamerpower.com/api/giveaways"
            else -> "https://www.gamerpower.com/api/filter"
        }

        val response = client.get(url) {
            if (!platforms.isNullOrEmpty() || !types.isNullOrEmpty()) {
                // Platform names and then type ids are joined into one dot-separated value. For
                // example, platforms A and B with type T give "A.B.T".
                buildString {
                    if (!platforms.isNullOrEmpty()) {
                        append(platforms.joinToString(".") { it.name })
                    }
                    if (!platforms.isNullOrEmpty() && !types.isNullOrEmpty()) {
                        append('.')
                    }
                    if (!types.isNullOrEmpty()) {
                        append(types.joinToString(".") { it.id })
                    }
                }.let { platform ->
                    parameter("platform", platform)
                }
            }
            // sort-by is sent to either endpoint, when a sorting criterion is given.
            parameter("sort-by", query.sortingCriteria?.apiValue)
        }

        when {
            // A non-success status is reported with its code and no exception, and the body is not
            // read.
            !response.status.isSuccess() -> {
                NetworkError(response.status.value, null)
            }
            else -> {
                NetworkSuccess(response.body<List<GamerPowerGiveawayEntry>>())
            }
        }
    } catch (e: Exception) {
        NetworkError(null, e)
    }
}
