// Stand-in: the web APIs the app calls (RAWG's games, GamerPower's giveaways, CheapShark's deals and
// the news sites' RSS feeds), served on the loopback from a small data set held here. With the
// system property ludi.api.base set to its base URL (ApiBase), a request for https://HOST/PATH comes
// here as BASE/HOST/PATH. Start it with main(port), or ApiStandInServer() in a test.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ApiStandInServer(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private class Answer(val status: Int, val type: String, val body: String)

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val params = uri.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val target = uri.path.trim('/')
        val answer = when (target) {
            "api.rawg.io/api/games" -> games(params)
            "www.gamerpower.com/api/giveaways", "www.gamerpower.com/api/filter" -> json(giveaways(params))
            "www.cheapshark.com/api/1.0/deals" -> json(deals(params))
            else -> feed(target) ?: Answer(404, "application/json", """{"detail":"Not found."}""")
        }
        val bytes = answer.body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "${answer.type}; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private inline fun <reified T> json(value: T) = Answer(200, "application/json", JSON.encodeToString(value))

    /** RAWG: search, platforms, stores, tags and genres (ids or slugs, any of them), ordering, page. */
    private fun games(params: Map<String, String>): Answer {
        fun matches(key: String, values: (GameDto) -> List<Pair<Int?, String?>>): (GameDto) -> Boolean {
            val wanted = params[key]?.split(',')?.filter { it.isNotBlank() } ?: return { true }
            return { game -> values(game).any { (id, slug) -> id.toString() in wanted || slug in wanted } }
        }
        // RAWG refuses a request that lacks its API key, but no key parameter is checked here;
        // RAWG filters other than these four, search and ordering, such as dates, metacritic,
        // developers or publishers, are ignored.
        val filters = listOf(
            matches("platforms") { g -> g.platforms.orEmpty().map { it.platform.id to it.platform.slug } },
            matches("stores") { g -> g.stores.orEmpty().map { it.store.id to it.store.slug } },
            matches("tags") { g -> g.tags.map { it.id to it.name?.lowercase()?.replace(' ', '-') } },
            matches("genres") { g -> g.genres.map { it.id to it.slug } },
        )
        // RAWG ranks search results by relevance and can match inexact wording, tuned by
        // search_precise and search_exact; here the whole text must appear in the name, ignoring
        // case, and those two parameters have no effect.
        val search = params["search"]?.trim().orEmpty()
        var found = GAMES.filter { game -> game.name.orEmpty().contains(search, true) && filters.all { it(game) } }
        params["ordering"]?.let { ordering ->
            val field = ordering.removePrefix("-")
            // RAWG also orders by added, created, updated and metacritic; those fields, and any
            // other, keep the filtered order here, though a leading '-' still reverses it.
            val sorted = when (field) {
                "name" -> found.sortedBy { it.name }
                "released" -> found.sortedBy { it.released }
                "rating" -> found.sortedBy { it.rating }
                else -> found
            }
            found = if (ordering.startsWith("-")) sorted.reversed() else sorted
        }
        val page = params["page"]?.toIntOrNull() ?: 1
        val size = (params["page_size"]?.toIntOrNull() ?: 20).coerceIn(1, 40)
        val last = maxOf(1, (found.size + size - 1) / size)
        if (page !in 1..last) return Answer(404, "application/json", """{"detail":"Invalid page."}""")
        // RAWG's next and previous links keep the request's other query parameters; these carry
        // only page and page_size, so following one drops search, filters and ordering.
        fun link(to: Int) = "https://api.rawg.io/api/games?page=$to&page_size=$size"
        return json(GamesPageDto(found.size, if (page < last) link(page + 1) else null, if (page > 1) link(page - 1) else null,
            found.drop((page - 1) * size).take(size)))
    }

    /** GamerPower: "platform" holds platforms and types joined with '.', "type" types too; sort-by date, value or popularity. */
    private fun giveaways(params: Map<String, String>): List<GamerPowerGiveawayEntry> {
        val tokens = (params["platform"].orEmpty().split('.') + params["type"].orEmpty().split('.')).filter { it.isNotBlank() }
        val platforms = tokens.mapNotNull { GIVEAWAY_PLATFORMS[it] }
        val types = tokens.mapNotNull { GIVEAWAY_TYPES[it] }
        val found = GIVEAWAYS.filter { entry ->
            (platforms.isEmpty() || entry.platforms.orEmpty().split(", ").any { it in platforms }) && (types.isEmpty() || entry.type in types)
        }
        return when (params["sort-by"]) {
            "value" -> found.sortedByDescending { it.worth?.removePrefix("$")?.toDoubleOrNull() ?: 0.0 }
            "popularity" -> found.sortedByDescending { it.users }
            else -> found.sortedByDescending { it.publishedDate }
        }
    }

    /** CheapShark: title (contained in), pageNumber from 0, pageSize; best deal rating first. */
    private fun deals(params: Map<String, String>): List<CheapSharkDeal> {
        // CheapShark serves at most 60 deals a page and takes filters such as storeID, upperPrice,
        // sortBy and onSale; here pageSize is not capped and every parameter but title, pageNumber
        // and pageSize is ignored.
        val size = params["pageSize"]?.toIntOrNull() ?: 60
        val page = params["pageNumber"]?.toIntOrNull() ?: 0
        return DEALS.filter { it.title.contains(params["title"].orEmpty(), true) }
            .sortedByDescending { it.dealRating?.toDouble() }.drop(page * size).take(size)
    }

    /** The RSS 2.0 feed whose URL (without its scheme) is [target]. */
    private fun feed(target: String): Answer? {
        for (source in ArticleSource.values()) {
            val feeds = listOf("News" to source.newsFeedUrl, "Review" to source.reviewsFeedUrl, "New release" to source.newReleasesFeedUrl)
            val kind = feeds.firstOrNull { it.second?.substringAfter("://")?.trim('/') == target }?.first ?: continue
            // Every feed holds the same three items with the same dates on every request, unlike
            // the sites' live feeds.
            val items = (1..3).joinToString("") { n ->
                val link = "https://$target/${kind.lowercase().replace(' ', '-')}-$n"
                val date = ZonedDateTime.of(2024, 5, 10 - n, 9 + n, 30, 0, 0, ZoneOffset.UTC).format(DateTimeFormatter.RFC_1123_DATE_TIME)
                """<item><title><![CDATA[${source.label} $kind $n]]></title><link>$link</link><guid>$link</guid>
                |<description><![CDATA[<p>${kind} story $n from ${source.label}.</p>]]></description>
                |<content:encoded><![CDATA[<p>The whole $kind story $n.</p>]]></content:encoded><dc:creator>Writer $n</dc:creator>
                |<pubDate>$date</pubDate><media:content url="https://$target/images/$n.jpg" medium="image"/></item>
                |""".trimMargin()
            }
            return Answer(200, "application/rss+xml", """<?xml version="1.0" encoding="UTF-8"?>
                |<rss version="2.0" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:content="http://purl.org/rss/1.0/modules/content/" xmlns:media="http://search.yahoo.com/mrss/">
                |<channel><title>${source.label}</title><link>https://$target</link>
                |$items</channel></rss>""".trimMargin())
        }
        return null
    }

    companion object {
        private val JSON = Json { explicitNulls = false }

        private val PLATFORMS = listOf(PlatformInfoDto(4, "PC", "pc"), PlatformInfoDto(187, "PlayStation 5", "playstation5"),
            PlatformInfoDto(186, "Xbox Series S/X", "xbox-series-x"), PlatformInfoDto(7, "Nintendo Switch", "nintendo-switch"),
            PlatformInfoDto(21, "Android", "android"), PlatformInfoDto(3, "iOS", "ios")).associateBy { it.id }
        private val STORES = listOf(StoreInfoDto(1, "steam", "Steam", "store.steampowered.com"), StoreInfoDto(11, "epic-games", "Epic Games", "epicgames.com"),
            StoreInfoDto(3, "playstation-store", "PlayStation Store", "store.playstation.com"), StoreInfoDto(5, "gog", "GOG", "gog.com"),
            StoreInfoDto(8, "google-play", "Google Play", "play.google.com")).associateBy { it.id }
        private val GENRES = listOf(GenreDto(4, "action", "Action"), GenreDto(51, "indie", "Indie"), GenreDto(5, "role-playing-games-rpg", "RPG"),
            GenreDto(10, "strategy", "Strategy"), GenreDto(7, "puzzle", "Puzzle"), GenreDto(28, "board-games", "Board Games")).associateBy { it.id }
        private val TAGS = listOf(TagDto(31, "Singleplayer"), TagDto(7, "Multiplayer"), TagDto(79, "Free to Play"), TagDto(118, "Story Rich"))
            .associateBy { it.id }

        private fun game(id: Long, name: String, released: String, rating: Float, platforms: List<Int>, stores: List<Int>,
                         genres: List<Int>, tags: List<Int>, image: Boolean = true): GameDto {
            val slug = name.lowercase().replace(' ', '-')
            return GameDto(id, name, slug, released, false, if (image) "https://media.rawg.io/media/games/$slug.jpg" else null,
                rating, 5, (id % 40).toInt(), (id * 37 % 900).toInt(),
                platforms.mapIndexed { i, p -> if (i == 0) PlatformDtoDetailed(PLATFORMS.getValue(p), released) else PlatformDtoBasic(PLATFORMS.getValue(p)) },
                stores.mapIndexed { i, s -> if (i == 0) StoreDtoWithId(id.toInt() * 10 + s, STORES.getValue(s)) else StoreDtoBasic(STORES.getValue(s)) },
                genres.map(GENRES::getValue), tags.map(TAGS::getValue),
                listOf(ScreenshotDto(id * 100, "https://media.rawg.io/media/screenshots/$slug-1.jpg")))
        }

        private val GAMES = listOf(
            game(3498, "Star Harbor", "2023-03-14", 4.5f, listOf(4, 187, 186), listOf(1, 3), listOf(4, 5), listOf(31, 118)),
            game(3328, "Mossy Keep", "2021-10-02", 4.1f, listOf(4, 7), listOf(1, 5), listOf(51, 7), listOf(31)),
            game(4200, "Neon Drift", "2024-01-20", 3.8f, listOf(4, 187), listOf(11), listOf(4), listOf(7, 79)),
            game(5286, "Tidebound", "2022-06-30", 4.3f, listOf(7, 21, 3), listOf(8), listOf(51, 5), listOf(31, 118)),
            game(4291, "Iron Orchard", "2020-11-11", 3.9f, listOf(4), listOf(1, 11), listOf(10), listOf(7)),
            game(12020, "Pocket Tactics", "2023-08-08", 3.5f, listOf(21, 3), listOf(8), listOf(10, 28), listOf(7, 79)),
            game(13536, "Ghost Lantern", "2019-10-31", 4.0f, listOf(4, 186), listOf(1, 5), listOf(4, 51), listOf(31, 118)),
            game(28, "Hexbound Chess", "2018-02-02", 3.7f, listOf(4, 21, 3), listOf(1, 8), listOf(28), listOf(7, 79)),
            game(9999, "Untitled Prototype", "2025-01-01", 0f, listOf(4), listOf(1), listOf(51), listOf(31), image = false),
        )

        private val GIVEAWAY_PLATFORMS = mapOf("pc" to "PC", "steam" to "Steam", "epic-games-store" to "Epic Games Store", "gog" to "GOG",
            "ps5" to "Playstation 5", "xbox-series-xs" to "Xbox Series X|S", "switch" to "Nintendo Switch", "android" to "Android", "ios" to "iOS")
        private val GIVEAWAY_TYPES = mapOf("game" to "Game", "loot" to "DLC", "beta" to "Early Access")

        private fun giveaway(id: Long, title: String, worth: String, type: String, platforms: String, published: String, end: String, users: Long) =
            GamerPowerGiveawayEntry(id, title, worth, "https://www.gamerpower.com/offers/1/$id.jpg", "https://www.gamerpower.com/offers/1b/$id.jpg",
                "Claim $title for free.", "https://www.gamerpower.com/open/$id", published, type, platforms, end, users, "Active")

        private val GIVEAWAYS = listOf(
            giveaway(2801, "Mossy Keep (Steam) Giveaway", "$14.99", "Game", "PC, Steam", "2024-05-01 10:00:00", "2024-06-01 23:59:00", 12450),
            giveaway(2802, "Neon Drift Starter Pack", "$4.99", "DLC", "PC, Epic Games Store", "2024-05-03 08:30:00", "N/A", 3870),
            giveaway(2803, "Tidebound (Android) Giveaway", "$2.99", "Game", "Android", "2024-04-28 16:00:00", "2024-05-20 23:59:00", 980),
            giveaway(2804, "Star Harbor Early Access Key", "N/A", "Early Access", "PC, Steam", "2024-05-05 12:00:00", "N/A", 25120),
            giveaway(2805, "Ghost Lantern (GOG) Giveaway", "$19.99", "Game", "PC, GOG", "2024-04-20 18:00:00", "2024-05-30 23:59:00", 7600),
            giveaway(2806, "Pocket Tactics Loot Bundle", "$1.99", "DLC", "Android, iOS", "2024-05-06 07:45:00", "N/A", 410),
        )

        private fun deal(id: String, title: String, store: String, sale: String, normal: String, rating: String, released: Long) =
            CheapSharkDeal(id, title, store, id.takeLast(4), sale, normal, "1",
                "%.6f".format(java.util.Locale.ROOT, (1 - sale.toDouble() / normal.toDouble()) * 100), "80", rating, released, released + 86400,
                "https://cdn.cloudflare.steamstatic.com/steam/apps/${id.takeLast(4)}/capsule.jpg")

        private val DEALS = listOf(
            deal("dl%2Fsh0001", "Star Harbor", "1", "29.99", "59.99", "9.1", 1678752000),
            deal("dl%2Fmk0002", "Mossy Keep", "7", "4.99", "19.99", "9.6", 1633132800),
            deal("dl%2Fnd0003", "Neon Drift", "25", "17.49", "34.99", "8.2", 1705708800),
            deal("dl%2Fio0004", "Iron Orchard", "1", "9.99", "24.99", "8.7", 1605052800),
            deal("dl%2Fgl0005", "Ghost Lantern", "7", "11.99", "39.99", "9.3", 1572480000),
            deal("dl%2Fhc0006", "Hexbound Chess", "1", "0.99", "4.99", "7.5", 1517529600),
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStandInServer(args.firstOrNull()?.toInt() ?: 8080)
            println("API stand-in at ${server.baseUrl}; start the app with -D${ApiBase.PROPERTY}=${server.baseUrl}")
        }
    }
}
