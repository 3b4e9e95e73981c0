// Stand-in: ut, an R8-merged holder of Compose ui functions, and f: SQLDelight's androidx-paging3
// QueryPagingSource(countQuery, transacter, context, queryProvider) (stubs/unnamed/SqlDelight.kt).
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Modifier
import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacter
import kotlin.coroutines.CoroutineContext

object ut {
    /** Modifier.composed(factory): the element keeps the factory (modifier, composer, changed) -> Modifier. */
    @JvmStatic fun s(modifier: Modifier, factory: Function3<*, *, *, *>): i80 = modifier.then(ComposedElement(factory)) as i80

    @JvmStatic fun f(countQuery: Query<Int>, transacter: SuspendingTransacter, context: CoroutineContext, queryProvider: (Long, Long) -> Query<Any>): vi0<Int, Any> =
        OffsetQueryPagingSource(countQuery, transacter, context, queryProvider)
}

class ComposedElement(@JvmField val factory: Function3<*, *, *, *>) : Modifier.Element
