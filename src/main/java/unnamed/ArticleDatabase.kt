/*
 * Stores feed articles in one SQLite table through SQLDelight. It covers the schema, the row type
 * and its column codecs, the queries that page rows by type or by title, and the local data source
 * that rewrites a type's rows. Writes go through saveArticles, which clears and refills one type
 * inside a transaction. Reads come from Uv, which picks a query from the feed kind and the search
 * word. Each query listens on articleEntity, and ArticleNotifiers reports that same table name.
 * The mappers at the end turn feed models into rows and rows back into the feeds' models.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext

// The articles database: what the SQLDelight plugin would generate from the articleEntity table and
// its queries (written by hand), and the local data source over it.

/** The schema: one table of the feeds' articles, one row per link and feed type. */
class SqlMigrations : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * Version 1 with a migrate that does nothing, so a database file at another version is left as
     * it is.
     */
    override val version = 1L

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // The key is the link together with the type, so the same link can be stored once under
        // each feed type.
        driver.execute(
            null,
            "CREATE TABLE articleEntity(title TEXT NOT NULL, description TEXT, source TEXT NOT NULL, sourceLinkUrl TEXT NOT NULL, " +
                "content TEXT, imageUrl TEXT, author TEXT, publicationDate TEXT, type TEXT NOT NULL, PRIMARY KEY(sourceLinkUrl, type))",
            0,
        )
        return QueryResult.Unit
    }

    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
}

/** A row of articleEntity, its columns in table order (MultiLambda kinds 5 and 6 bind and read them). */
open class ArticleRow(
    @JvmField val column0: ArticleTitle,
    @JvmField val column1: String?,
    @JvmField val column2: ArticleSource,
    @JvmField val column3: String,
    @JvmField val column4: String?,
    @JvmField val column5: String?,
    @JvmField val column6: String?,
    @JvmField val column7: ZonedDateTime?,
    @JvmField val column8: String,
) {
    /**
     * Equality and the hash both cover all nine columns in table order, so two rows are equal only
     * when every column matches.
     */
    private fun columns() = listOf(column0, column1, column2, column3, column4, column5, column6, column7, column8)
    override fun equals(other: Any?) = other is ArticleRow && columns() == other.columns()
    override fun hashCode() = columns().hashCode()
    override fun toString() = "ArticleEntity${columns()}"
}

/** The generated row class, with its columns' names. */
class ArticleEntity(
    title: ArticleTitle, description: String?, source: ArticleSource, sourceLinkUrl: String, content: String?,
    imageUrl: String?, author: String?, publicationDate: ZonedDateTime?, type: String,
) : ArticleRow(title, description, source, sourceLinkUrl, content, imageUrl, author, publicationDate, type) {
    /** A row of a feed whose titles are plain text. */
    constructor(
        title: String, description: String?, source: ArticleSource, sourceLinkUrl: String, content: String?,
        imageUrl: String?, author: String?, publicationDate: ZonedDateTime?, type: String,
    ) : this(ArticleTitle(title), description, source, sourceLinkUrl, content, imageUrl, author, publicationDate, type)

    /**
     * Named views of the positional columns; each getter returns the column at that position, so
     * the names follow the constructor's order.
     */
    val title get() = column0
    val description get() = column1
    val source get() = column2
    val sourceLinkUrl get() = column3
    val content get() = column4
    val imageUrl get() = column5
    val author get() = column6
    val publicationDate get() = column7
    val type get() = column8
}

/** The boxed form of a description or content value, as the generic row mapper passes it. */
data class StringValue(@JvmField val value: String)

/** ArticleEntity.Adapter: the column adapters; the source's is given, the others are fixed. */
class Codecs(@JvmField val column2Adapter: Codec<ArticleSource>) {
    /**
     * Titles are stored as their plain text and wrapped back into ArticleTitle when read.
     */
    @JvmField val column0Adapter: Codec<ArticleTitle> = Codec.of({ it.text }, ::ArticleTitle)
    /**
     * Description and content share this codec, which boxes the text in StringValue;
     * ArticleRowFactory unboxes it again.
     */
    @JvmField val column1Adapter: Codec<StringValue> = Codec.of({ it.value }, ::StringValue)
    @JvmField val column4Adapter: Codec<StringValue> = column1Adapter

    /** ISO date-times with their offset, which SQLite's datetime() orders by instant. */
    @JvmField val column7Adapter: Codec<ZonedDateTime> = Codec.of({ it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }, ZonedDateTime::parse)
}
typealias ArticleMapper = Codecs
typealias TableAdapter = Codecs
typealias ColumnValue = ArticleSource

/** The row mapper's constructor (the generated `::ArticleEntity`), taking the boxed columns 1 and 4. */
fun interface ArticleFactory {
    /**
     * c1 and c4 arrive boxed as StringValue or as null; every other column arrives already
     * decoded.
     */
    fun create(c0: Any?, c1: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?, c6: Any?, c7: Any?, c8: Any?): Any
}

class ArticleRowFactory : ArticleFactory {
    /**
     * Each cast throws if a column arrives as another type. The nullable columns accept null, and
     * the two boxed ones unwrap to their text.
     */
    override fun create(c0: Any?, c1: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?, c6: Any?, c7: Any?, c8: Any?) = ArticleEntity(
        c0 as ArticleTitle, (c1 as StringValue?)?.value, c2 as ArticleSource, c3 as String, (c4 as StringValue?)?.value,
        c5 as String?, c6 as String?, c7 as ZonedDateTime?, c8 as String,
    )

    companion object {
        @JvmField val INSTANCE = ArticleRowFactory()
    }
}

typealias QueryLambda = MultiLambda

/** The tables a write touches, told to the driver's listeners. */
object ArticleNotifiers {
    /**
     * Calls the emitter once with the table name, so the listeners the queries register on
     * articleEntity hear of every insert; deletes report the same table.
     */
    val onInsert: ((String) -> Unit) -> Unit = { emit -> emit("articleEntity") }
    val onDelete = onInsert
}

/** Binds a statement's one parameter, the type ([kind]: R8's merged-lambda index). */
class TypeBinder(private val type: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (Binder) -> Unit {
    /**
     * The type always goes to parameter index 0, the only parameter of the type-filtered
     * statements.
     */
    override fun invoke(binder: Binder) = binder.bindString(0, type)
}

private const val COLUMNS = "title, description, source, sourceLinkUrl, content, imageUrl, author, publicationDate, type"
/**
 * datetime() orders by instant, and a row with no date gives NULL, which a DESC order puts after
 * every dated row. rowid breaks ties so pages keep a fixed order between loads. The last two
 * parameters are the limit and then the offset.
 */
private const val NEWEST_FIRST = "ORDER BY datetime(publicationDate) DESC, rowid LIMIT ? OFFSET ?"

/** A generated query of articleEntity, bound by DispatchLambda [bindKind]; it listens to the table. */
abstract class ArticleQuery<T : Any>(dao: ArticleDao, private val sql: String, private val bindKind: Int, mapper: (SqlCursor) -> T) :
    ho0<T>(mapper) {
    private val driver = dao.databaseDriver

    /**
     * Registers on the same table name that ArticleNotifiers reports, so writes reach this query's
     * listeners.
     */
    override fun addListener(listener: Query.Listener) = driver.addListener("articleEntity", listener = listener)
    override fun removeListener(listener: Query.Listener) = driver.removeListener("articleEntity", listener = listener)
    /**
     * The SQL text's hash is the statement identifier, so equal SQL maps to the same statement.
     * The parameter count is the number of ? marks. For example, the title search page has 4: the
     * pattern, the type, the limit and the offset. Binding is handed to DispatchLambda with this
     * query's bind kind.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>) =
        driver.executeQuery(sql.hashCode(), sql, mapper, sql.count { it == '?' }) { DispatchLambda(bindKind, this@ArticleQuery).invoke(this) }
}

/** A count, read as an Int (DispatchLambda kind 18). */
private val countMapper = DispatchLambda(18, MapperHolder(object : Function1<Any?, Any?> {
    // Reads column 0, the only column a count(*) returns.
    override fun invoke(cursor: Any?): Any? = (cursor as SqlCursor).getLong(0)
})) as (SqlCursor) -> Int

/** The rows of a type, newest first: [key] the type, [start] the limit, [end] the offset. */
class TimedQuery(dao: ArticleDao, @JvmField val key: String, @JvmField val start: Long, @JvmField val end: Long, mapper: (SqlCursor) -> Any?) :
    ArticleQuery<Any>(dao, "SELECT $COLUMNS FROM articleEntity WHERE type = ? $NEWEST_FIRST", 24, mapper as (SqlCursor) -> Any)
typealias ArticlesByTypeQuery = TimedQuery

/** How many rows a type has. */
class KeyQuery(dao: ArticleDao, @JvmField val key: String) :
    ArticleQuery<Int>(dao, "SELECT count(*) FROM articleEntity WHERE type = ?", 23, countMapper)

/** How many rows of type [value] have a title like [key]. */
class PairQuery(dao: ArticleDao, @JvmField val key: String, @JvmField val value: String) :
    ArticleQuery<Int>(dao, "SELECT count(*) FROM articleEntity WHERE title LIKE ? AND type = ?", 25, countMapper)

/** The rows of type [value] with a title like [key], newest first, [start] at most from offset [end]. */
class QuadQuery(dao: ArticleDao, @JvmField val key: String, @JvmField val value: String, @JvmField val start: Long, @JvmField val end: Long, mapper: (SqlCursor) -> Any?) :
    ArticleQuery<Any>(dao, "SELECT $COLUMNS FROM articleEntity WHERE title LIKE ? AND type = ? $NEWEST_FIRST", 26, mapper as (SqlCursor) -> Any)

/** The generated database (LudiDatabase) and its implementation: [b] the table's queries, [c] the search queries. */
interface g50 : SuspendingTransacter

class k50(driver: DatabaseDriver, adapter: Codecs) : SuspendingTransacterImpl(driver), g50 {
    /**
     * b and c are two separate ArticleDao objects over the same driver and adapter. Uv pages by
     * type on b and runs title searches on c.
     */
    @JvmField val b = ArticleDao(driver, adapter)
    @JvmField val c = ArticleDao(driver, adapter)
}
typealias DatabaseImpl = k50

/** LudiDatabaseWrapper: the database the DI graph hands on. */
class DatabaseWrapper(@JvmField val database: g50)

/** DriverFactory: the context the database file lives in. */
class PlatformSqlDriverFactory(@JvmField val context: Context)

/**
 * The articles' local data source (also LocalDataSource): the [database] and the
 * [dispatcher] its work runs on.
 */
class ArticleEntitiesDao(@JvmField val database: g50, @JvmField val dispatcher: CoroutineContext) {
    /** Replaces the articles of [type] with [articles], each made a row by [mapper], in one transaction. */
    suspend fun saveArticles(articles: Set<*>, type: String, mapper: (Any?) -> Any?) = withContext(dispatcher) {
        // Runs on the given dispatcher. The transaction makes the delete and the inserts one unit,
        // so a throw from mapper or from an insert rolls back the delete too.
        val dao = (database as k50).b
        dao.transaction {
            // Deleting first removes articles that are no longer in the feed, and an empty set
            // leaves the type with no rows.
            dao.deleteByType(type)
            // mapper must return an ArticleEntity, or the cast throws and the whole transaction is
            // rolled back.
            for (article in articles) dao.insertArticle(mapper(article) as ArticleEntity)
        }
    }

    /**
     * Example: likePattern("zelda") gives %zelda%, which matches any title containing the term. A
     * % or _ inside the term also acts as a LIKE wildcard.
     */
    companion object {
        /** The LIKE pattern of a search term. */
        @JvmStatic fun likePattern(term: String) = "%$term%"
    }
}
typealias LocalDataSource = ArticleEntitiesDao

/** A feed's page query ([kind] 0: news, 1: reviews): by type, or by title when [word] is not blank. */
class Uv(private val word: String?, private val source: ArticleEntitiesDao, private val kind: Int) : (Long, Long) -> Query<Any> {
    /**
     * Kind 0 pages the news type, and any other kind pages the reviews type. A null or blank word
     * pages every row of that type. Otherwise the word becomes a title pattern; for example,
     * "halo" with kind 1 searches %halo% among reviews, reading rows through QueryLambda kind 6
     * with ArticleRowFactory.
     */
    override fun invoke(limit: Long, offset: Long): Query<Any> {
        val database = source.database as k50
        val type = if (kind == 0) "news" else "reviews"
        return if (word.isNullOrBlank()) database.b.queryByType(type, limit, offset)
        else QuadQuery(database.c, ArticleEntitiesDao.likePattern(word), type, limit, offset, QueryLambda(ArticleRowFactory.INSTANCE, 6, database.c))
    }
}

/** The feeds' articles as rows (NewsArticleMapper maps the news). */
object ArticleMappers {
    /**
     * A review keeps its own fields one-to-one and is stored under the reviews type.
     */
    @JvmStatic fun toArticleEntity(article: ReviewArticle) = ArticleEntity(
        article.title, article.description, article.source, article.sourceLinkUrl, article.content, article.imageUrl,
        article.author, article.publicationDate, "reviews",
    )

    /**
     * A new release stores its category as the source, its article URL as the link and its cover
     * image as the image, with no content, under the new_releases type.
     */
    @JvmStatic fun toArticleEntity(article: NewReleaseArticle) = ArticleEntity(
        article.title, article.description, article.category, article.articleUrl, null, article.coverImage, article.author,
        article.publishedAt, "new_releases",
    )
}

/**
 * A getter, so every read goes back to NewsArticleMapper.MAPPER.
 */
val NewsEntityMapper: (Any?) -> Any? get() = NewsArticleMapper.MAPPER
val ReviewEntityMapper: (Any?) -> Any? = { ArticleMappers.toArticleEntity(it as ReviewArticle) }
val NewReleaseEntityMapper: (Any?) -> Any? = { ArticleMappers.toArticleEntity(it as NewReleaseArticle) }

/** The rows back as the feeds' models: the item mappers of the news, reviews and new-releases paging flows. */
class EntityToNewsArticle private constructor() : suspend (Any?) -> Any? {
    /**
     * The stored link serves as both the id and the article URL, and the title is unwrapped to
     * plain text.
     */
    override suspend fun invoke(row: Any?): Any? = (row as ArticleEntity).run {
        NewsArticle(sourceLinkUrl, title.text, source, imageUrl, sourceLinkUrl, author, description, publicationDate)
    }

    companion object {
        /**
         * A single shared instance; the private constructor keeps callers from making others.
         */
        val instance = EntityToNewsArticle()
    }
}

class EntityToReviewArticle private constructor() : suspend (Any?) -> Any? {
    /**
     * A review rebuilds from the same columns and keeps its title wrapped as an ArticleTitle.
     */
    override suspend fun invoke(row: Any?): Any? = (row as ArticleEntity).run {
        ReviewArticle(source, title, description, imageUrl, content, sourceLinkUrl, author, publicationDate)
    }

    companion object {
        val instance = EntityToReviewArticle()
    }
}

class EntityToNewReleaseArticle private constructor() : suspend (Any?) -> Any? {
    /**
     * A new release comes back in the news shape, with the link as both the id and the URL.
     */
    override suspend fun invoke(row: Any?): Any? = (row as ArticleEntity).run {
        NewReleaseArticle(sourceLinkUrl, title.text, source, imageUrl, sourceLinkUrl, author, description, publicationDate)
    }

    companion object {
        val instance = EntityToNewReleaseArticle()
    }
}
