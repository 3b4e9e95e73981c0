// Stand-in: the library internals SwitchingContinuationMapper's cases map: DataStore's cached
// states (StoreState: DataState = Data, FailedState = ReadException, InitialState = UnInitialized,
// ExceptionWrapper/InvalidState = Final; also kotlinx.coroutines' CompletedExceptionally as
// FailedState), paging's PagingData and its generation (ContextualFlow over pages of items,
// FlowHolder, the map/filter steps, FlowOps.transform = PagingData.map), Compose's packed Size and
// Constraints (PackedSize, PackedIntSize) and coil's Size and Dimension (SizeSpec, FixedDimension,
// Dimensions).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.Continuation

sealed class StoreState
class DataState(@JvmField val value: Any?) : StoreState()
object InitialState : StoreState()
class FailedState(@JvmField val error: Throwable, @JvmField val handled: Boolean = false) : StoreState()
open class ExceptionWrapper(@JvmField val finalException: Throwable) : StoreState()
typealias InvalidState = ExceptionWrapper

typealias PreferencesSnapshot = Preferences

object ArrayUtils {
    fun <T> toSet(values: Array<out T>): Set<T> = values.toSet()
}

/** A box whose null value is not passed on. */
class ValueBox(@JvmField val value: Any?)

typealias ValueFlow = Flow<Any?>

/** PagingData, here a flow of pages (lists of items), its UI and hint receivers, and its cached page. */
class ContextualFlow(@JvmField val flow: Flow<Any?>, @JvmField val context: Any?, @JvmField val dispatcher: Any?, @JvmField val cached: (() -> Any?)? = null)

/** A generation of the pager: the page updates of [state] and the receivers of [base]; [last] is its latest page. */
class FlowHolder(@JvmField val state: Updates, @JvmField val base: Receivers) {
    class Updates(@JvmField val updates: Flow<Any?>)
    class Receivers(@JvmField val context: Any?, @JvmField val dispatcher: Any?)

    @JvmField var last: Any? = null
    @JvmField var closed = false
}

/** Keeps each page as the generation's latest. */
class HolderMapStep(private val holder: FlowHolder, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(page: Any?): Any? = page.also { holder.last = it }
}

/** Marks the generation closed when its pages end ([kind]: R8's index). */
class HolderStep(kind: Int, private val holder: FlowHolder, completion: Continuation<*>?) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(cause: Throwable?) {
        holder.closed = true
    }
}

/** The generation's cached page. */
class HolderCallback(kind: Int, private val holder: FlowHolder) : () -> Any? {
    override fun invoke() = holder.last
}

class TransformedFlow(step: suspend (Any?) -> Any?, upstream: Flow<Any?>) : Flow<Any?> by upstream.map(step)
class ChainedFlow(upstream: Flow<Any?>, step: suspend (Throwable?) -> Unit) : Flow<Any?> by upstream.onCompletion({ step(it) })

/** PagingData.filter's flow: each page keeps the items [predicate] accepts ([kind]: R8's index). */
class FlowWithStep(upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean, kind: Int) :
    Flow<Any?> by upstream.map({ page -> (page as List<*>).filter { predicate(it) } })

/** The filter that drops items a mapper could not map. */
class EntryFilter(kind: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(item: Any?) = item != null
}

object FlowOps {
    /** PagingData.map: every item of every page through [mapper]. */
    fun transform(data: ContextualFlow, mapper: suspend (Any?) -> Any?) =
        ContextualFlow(data.flow.map { page -> (page as List<*>).map { mapper(it) } }, data.context, data.dispatcher)
}

/** Compose's Size, packed: width in the high 32 bits, height in the low, as float bits. */
class PackedSize(@JvmField val value: Long) {
    companion object {
        fun of(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val unspecified = of(Float.NaN, Float.NaN)
        fun width(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        fun height(packed: Long) = Float.fromBits(packed.toInt())
    }
}

/** Compose's Constraints, reduced to their maximum width (high 32 bits) and height; Int.MAX_VALUE is unbounded. */
class PackedIntSize(@JvmField val value: Long) {
    companion object {
        fun of(width: Int, height: Int) = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        fun width(packed: Long) = (packed ushr 32).toInt()
        fun height(packed: Long) = packed.toInt()
        fun hasWidth(packed: Long) = width(packed) != Int.MAX_VALUE
        fun hasHeight(packed: Long) = height(packed) != Int.MAX_VALUE
    }
}

/** coil's Dimension: a pixel count, or undefined. */
interface DimensionSpec
data class FixedDimension(val px: Int) : DimensionSpec

object Dimensions {
    val undefined: DimensionSpec = object : DimensionSpec {
        override fun toString() = "Dimension.Undefined"
    }
}

/** coil's Size; unspecified is Size.ORIGINAL. */
data class SizeSpec(val width: DimensionSpec, val height: DimensionSpec) {
    companion object {
        val unspecified = SizeSpec(Dimensions.undefined, Dimensions.undefined)
    }
}
