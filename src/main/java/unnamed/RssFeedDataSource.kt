/*
 * Downloads RSS feeds over HTTP and turns each channel item into an article. The three public
 * fetches differ only in which URL of the source they read and how a FeedItem becomes an article.
 * fetch makes the request and handles errors, items parses the XML into FeedItems, and children
 * lists an element's element nodes.
 */
package unnamed

import com.mr3y.ludi.shared.core.model.Result

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.io.StringReader
import java.time.ZonedDateTime
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CancellationException
import org.w3c.dom.Element
import org.xml.sax.InputSource

/** Reads the RSS feeds of a news site into articles; a site without such a feed gives none. */
class RssFeedDataSource(private val client: HttpClient) {
    /**
     * The article id is the item's guid, or its link when the feed gives no guid.
     */
    suspend fun fetchNewsFeed(source: Source): Result<Set<NewsArticle>, Throwable> = fetch(source.newsFeedUrl) {
        NewsArticle(guid ?: link, title, source, image, link, author, description, date)
    }

    suspend fun fetchReviewFeed(source: Source): Result<Set<ReviewArticle>, Throwable> = fetch(source.reviewsFeedUrl) {
        ReviewArticle(source, ArticleTitle(title), description, image, content, link, author, date)
    }

    suspend fun fetchNewReleaseFeed(source: Source): Result<Set<NewReleaseArticle>, Throwable> = fetch(source.newReleasesFeedUrl) {
        NewReleaseArticle(guid ?: link, title, source, image, link, author, description, date)
    }

    private class FeedItem(
        val title: String, val link: String, val guid: String?, val description: String?, val content: String?,
        val author: String?, val image: String?, val date: ZonedDateTime?,
    )

    /**
     * A null URL gives an empty success without any request. expectSuccess makes a non-success
     * status throw, and that becomes Result.Error just as parse failures do; cancellation is
     * rethrown so the coroutine still stops.
     */
    private suspend fun <T> fetch(url: String?, toArticle: FeedItem.() -> T): Result<Set<T>, Throwable> {
        if (url == null) return Result.Success(emptySet())
        return try {
            val xml = client.get(url) { expectSuccess = true }.bodyAsText()
            // toSet drops any article equal to one already kept.
            Result.Success(items(xml).map(toArticle).toSet())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The channel's items that have a title and a link. */
    private fun items(xml: String): List<FeedItem> {
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml))).documentElement
        // Without a channel child the feed yields an empty list rather than an error.
        val channel = root.children().firstOrNull { it.tagName == "channel" } ?: return emptyList()
        return channel.children().filter { it.tagName == "item" }.mapNotNull { item ->
            val fields = item.children().groupBy { it.tagName }.mapValues { it.value.first() }
            // Whitespace-only text counts as absent, so an item with a blank title is dropped just
            // like one with no title.
            fun text(tag: String) = fields[tag]?.textContent?.trim()?.ifEmpty { null }
            // Items lacking a title or a link are skipped. The author prefers dc:creator over
            // author. The image is the first non-empty url attribute among media:content,
            // media:thumbnail and enclosure, in that order.
            FeedItem(
                title = text("title") ?: return@mapNotNull null,
                link = text("link") ?: return@mapNotNull null,
                guid = text("guid"),
                description = text("description"),
                content = text("content:encoded"),
                author = text("dc:creator") ?: text("author"),
                image = listOf("media:content", "media:thumbnail", "enclosure").firstNotNullOfOrNull { fields[it]?.getAttribute("url")?.ifEmpty { null } },
                date = text("pubDate")?.let { TextInputHelpers.parseDateTime(it, DatePatternKind.RFC_1123) },
            )
        }.toList()
    }

    private fun Element.children(): Sequence<Element> =
        DomChildWalker(DomNodeWrapper(this)).walk().filterIsInstance<DomElementWrapper>().map { it.element }
}

/** A RAWG date ("2013-09-17") at midnight in the system zone. */
fun String.parseIsoDate(): ZonedDateTime = TextInputHelpers.parseDate(this)

/** The date formats parseDateTime reads besides ISO: RSS's RFC 1123, and "yyyy-MM-dd HH:mm:ss" (UTC) of GamerPower. */
enum class DatePatternKind { RFC_1123, DATE_SPACE_TIME }
