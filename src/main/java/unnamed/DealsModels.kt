/*
 * Describes the data behind the Deals screen: the query sent to the giveaways data source, and the
 * platform, type and sort values it can carry. It also defines the serializable shapes of
 * GamerPower giveaway entries and CheapShark deals. In those shapes only the ids and titles lack
 * defaults, so JSON that omits any other field still decodes. The file-level suppression allows
 * lowercase and backquoted enum names such as `epic-games-store`.
 */
@file:Suppress("EnumEntryName")

package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A UI action of the Deals screen; RefreshDeals reloads deals and giveaways. */
interface RefreshAction

/** Giveaways to ask GamerPower for; no platforms and no types ask for all of them. */
data class GiveawaysQuery(
    val platforms: List<GiveawayPlatform>? = null,
    val types: List<GiveawayType>? = null,
    val sortingCriteria: GiveawaysSortingCriteria? = null,
)

/** GamerPower's platform values; the constant's name is what the API takes. */
enum class GiveawayPlatform { pc, steam, `epic-games-store`, gog, ps5, `xbox-series-xs`, switch, android, ios }

/**
 * The API string is held in id, e.g. Loot has id "loot", unlike GiveawayPlatform, whose constant
 * names are used directly.
 */
enum class GiveawayType(val id: String) { Game("game"), Loot("loot"), Beta("beta") }

/**
 * apiValue holds the lowercase string for each order, e.g. Popularity gives "popularity".
 */
enum class GiveawaysSortingCriteria(val apiValue: String) { Date("date"), Value("value"), Popularity("popularity") }

interface GiveawaysDataSource {
    /**
     * Returns a NetworkResult instead of throwing; DefaultDealsRepository turns that into a Result
     * and logs errors.
     */
    suspend fun fetchGiveaways(query: GiveawaysQuery): NetworkResult<List<GamerPowerGiveawayEntry>>
}

/** The GamerPower data source of the object graph is GiveawayFetcher. */
typealias GamerPowerDataSource = GiveawaysDataSource

/** One giveaway of GamerPower; dates are "yyyy-MM-dd HH:mm:ss" (end_date may be "N/A"). */
@Serializable
data class GamerPowerGiveawayEntry(
    val id: Long,
    val title: String,
    val worth: String? = null,
    val thumbnail: String? = null,
    val image: String? = null,
    val description: String? = null,
    @SerialName("open_giveaway_url") val openGiveawayUrl: String? = null,
    @SerialName("published_date") val publishedDate: String? = null,
    val type: String? = null,
    val platforms: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    val users: Long = 0,
    val status: String? = null,
)

/** One deal of CheapShark; prices and savings come as decimal strings, dates as epoch seconds. */
@Serializable
data class CheapSharkDeal(
    val dealID: String,
    val title: String,
    val storeID: String? = null,
    val gameID: String? = null,
    val salePrice: String? = null,
    val normalPrice: String? = null,
    val isOnSale: String? = null,
    val savings: String? = null,
    val metacriticScore: String? = null,
    val dealRating: String? = null,
    val releaseDate: Long? = null,
    val lastChange: Long? = null,
    val thumb: String? = null,
)
