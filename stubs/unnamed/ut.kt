// Stand-in: ut, an R8 grab-bag of library functions; f is SQLDelight's androidx-paging3
// QueryPagingSource(countQuery, transacter, context, queryProvider) (stubs/unnamed/SqlDelight.kt).
@file:Suppress("ClassName")

package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacter
import kotlin.coroutines.CoroutineContext

object ut {
    @JvmStatic fun f(countQuery: Query<Int>, transacter: SuspendingTransacter, context: CoroutineContext, queryProvider: (Long, Long) -> Query<Any>): vi0<Int, Any> =
        OffsetQueryPagingSource(countQuery, transacter, context, queryProvider)
}
