/*
 * The article models that the feeds, the database and the cards share. They cover the sites a user
 * follows with their feed addresses, the title wrapper, the two interfaces that feed items and
 * cards are read through, and the data classes for news and new releases. The database code turns
 * rows into NewsArticle and NewReleaseArticle, using the stored link as the id. HtmlContent wraps
 * description HTML without boxing where the compiler can avoid it.
 */
package unnamed

import java.time.ZonedDateTime

/** The news sites the user can follow, with their RSS feeds (null where a site has none). */
enum class ArticleSource(val label: String, val newsFeedUrl: String?, val reviewsFeedUrl: String?, val newReleasesFeedUrl: String?) {
    /**
     * Each site has up to three feeds, and a null means the site has no feed of that kind.
     */
    GameSpot("GameSpot", "https://www.gamespot.com/feeds/news/", "https://www.gamespot.com/feeds/reviews/", "https://www.gamespot.com/feeds/new-games/"),
    Eurogamer("Eurogamer", "https://www.eurogamer.net/feed/news", "https://www.eurogamer.net/feed/reviews", null),
    PCGamer("PC Gamer", "https://www.pcgamer.com/rss/", null, null),
}

typealias Source = ArticleSource

/**
 * Keeps titles apart from other strings in the type system. The database stores only the text and
 * wraps it again when it reads a row.
 */
data class ArticleTitle(val text: String)

/** An article read from a feed (ReviewArticle). */
interface ArticleItem {
    val source: ArticleSource
    val title: ArticleTitle
    val description: String?
    val imageUrl: String?
    val content: String?
    val sourceLinkUrl: String
    val author: String?
    val publicationDate: ZonedDateTime?
}

/** An article as an article card shows it. */
interface Article {
    /**
     * The site the article came from; the database stores it in the source column.
     */
    val category: ArticleSource
    val title: ArticleTitle
    val imageUrl: String?
    val thumbnail: String?
    val author: String?
    val publishedAt: ZonedDateTime?
    /** The HTML of its description (none by default). */
    val description: String? get() = null
}

/** A news item of a feed; id is its guid (or link), category its site. */
data class NewsArticle(
    @JvmField val id: String, @JvmField val title: String, @JvmField val category: ArticleSource, @JvmField val coverImage: String?,
    @JvmField val articleUrl: String, @JvmField val author: String?, @JvmField val description: String?, @JvmField val publishedAt: ZonedDateTime?,
)

/** A game of a site's new-releases feed, in the same fields as a news item. */
data class NewReleaseArticle(
    @JvmField val id: String, @JvmField val title: String, @JvmField val category: ArticleSource, @JvmField val coverImage: String?,
    @JvmField val articleUrl: String, @JvmField val author: String?, @JvmField val description: String?, @JvmField val publishedAt: ZonedDateTime?,
)

/** The HTML text of a feed item's description or content (an inline class; Java sees a String). */
@JvmInline
value class HtmlContent(val html: String) {
    companion object {
        @JvmStatic fun asString(html: String): String = HtmlContent(html).toString()
    }
}
