// Stand-in: SQLDelight's runtime and android-driver under invented and R8 names: the driver
// (DatabaseDriver over SqlDriver; SqlHelperHolder = AndroidSqliteDriver; SqlCallback = its Callback;
// SqlConfig = androidx.sqlite's open-helper Configuration), the transacter (BaseDao), statements and
// cursors (StatementBinder/Binder = SqlPreparedStatement, CursorRow = SqlCursor), column adapters
// (Codec = ColumnAdapter, EnumMapper = EnumColumnAdapter), Query (ho0) and the androidx-paging3
// extension's offset QueryPagingSource (ut.f) over androidx.paging's PagingSource (vi0).
@file:Suppress("ClassName")

package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** SqlPreparedStatement, as the generated binders see it. */
interface StatementBinder : SqlPreparedStatement
interface Binder : StatementBinder

/** SqlCursor, as the generated row mappers see it. */
interface CursorRow : SqlCursor

private class BoundStatement(statement: SqlPreparedStatement) : Binder, SqlPreparedStatement by statement
private class CursorView(cursor: SqlCursor) : CursorRow, SqlCursor by cursor

/**
 * A SqlDriver (an AndroidSqliteDriver) that hands binders and mappers the statement and cursor
 * under the names above; execute(id, sql, binder) counts the parameters itself.
 */
open class DatabaseDriver(private val delegate: SqlDriver) : SqlDriver by delegate {
    fun execute(identifier: Int, sql: String, binder: ((Binder) -> Any?)?): QueryResult<Long> =
        execute(identifier, sql, sql.count { it == '?' }, binder?.let { b -> { b(BoundStatement(this)) } })

    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?) =
        delegate.execute(identifier, sql, parameters, binders?.let { b -> { BoundStatement(this).b() } })

    override fun <R> executeQuery(
        identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ) = delegate.executeQuery(identifier, sql, { mapper(CursorView(it)) }, parameters, binders?.let { b -> { BoundStatement(this).b() } })
}

/** AndroidSqliteDriver(openHelper, database, cacheSize, windowSizeBytes): on the database when given, else on the helper. */
class SqlHelperHolder(openHelper: SupportSQLiteOpenHelper, database: SupportSQLiteDatabase?, cacheSize: Int, windowSizeBytes: Long?) :
    DatabaseDriver(if (database != null) AndroidSqliteDriver(database, cacheSize, windowSizeBytes) else AndroidSqliteDriver(openHelper))

/** AndroidSqliteDriver.Callback: creates and migrates the schema; the callbacks come as an array. */
class SqlCallback(schema: SqlSchema<QueryResult.Value<Unit>>, callbacks: Array<AfterVersion>) :
    AndroidSqliteDriver.Callback(schema, *callbacks)

typealias SqlConfig = SupportSQLiteOpenHelper.Configuration

/** SuspendingTransacterImpl, whose driver the generated queries also reach. */
abstract class BaseDao(@JvmField val databaseDriver: DatabaseDriver) : SuspendingTransacterImpl(databaseDriver)

/** ColumnAdapter to TEXT. */
interface Codec<T : Any> : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String): T
    override fun encode(value: T): String

    companion object {
        fun <T : Any> of(encode: (T) -> String, decode: (String) -> T): Codec<T> = object : Codec<T> {
            override fun decode(databaseValue: String) = decode(databaseValue)
            override fun encode(value: T) = encode(value)
        }
    }
}

/** EnumColumnAdapter (its constructor is internal, so rebuilt): an enum stored by its name. */
class EnumMapper<T : Enum<T>>(private val values: Array<T>) : Codec<T> {
    override fun decode(databaseValue: String): T = values.first { it.name == databaseValue }
    override fun encode(value: T): String = value.name
}

/** Query. */
abstract class ho0<T : Any>(mapper: (SqlCursor) -> T) : Query<T>(mapper)

/** A row mapper's owner: DispatchLambda kind 18 reads a count through it. */
class MapperHolder(@JvmField val mapper: Function1<*, *>)

/** PagingSource. */
abstract class vi0<K : Any, V : Any> : PagingSource<K, V>()

/**
 * The offset QueryPagingSource: each page runs [queryProvider](limit, offset) and the count in one
 * transaction on [context]; a change to the queried table invalidates the source.
 */
class OffsetQueryPagingSource<T : Any>(
    private val countQuery: Query<Int>,
    private val transacter: SuspendingTransacter,
    private val context: CoroutineContext,
    private val queryProvider: (Long, Long) -> Query<T>,
) : vi0<Int, T>(), Query.Listener {
    private val watched = mutableListOf<Query<*>>(countQuery)

    init {
        countQuery.addListener(this)
        registerInvalidatedCallback { watched.forEach { it.removeListener(this) } }
    }

    override fun queryResultsChanged() = invalidate()

    override val jumpingSupported get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(context) {
        transacter.transactionWithResult {
            val count = countQuery.executeAsOne()
            val key = params.key ?: 0
            val (limit, offset) = when (params) {
                is LoadParams.Prepend -> minOf(key, params.loadSize) to maxOf(0, key - params.loadSize)
                is LoadParams.Append -> params.loadSize to key
                is LoadParams.Refresh -> params.loadSize to if (key >= count) maxOf(0, count - params.loadSize) else key
            }
            val query = queryProvider(limit.toLong(), offset.toLong())
            watched += query
            query.addListener(this@OffsetQueryPagingSource)
            val rows = query.executeAsList()
            val next = offset + rows.size
            // nextKey is null only once next reaches count, whereas SQLDelight's
            // OffsetQueryPagingSource also ends when a page comes back empty or shorter than its
            // limit. A null key starts at 0 here, where the library starts at its initialOffset.
            if (invalid) LoadResult.Invalid() else LoadResult.Page(
                rows, if (offset <= 0 || rows.isEmpty()) null else offset, if (next >= count) null else next,
                offset, maxOf(0, count - next),
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>) =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
