// Stand-in: Compose ui, foundation and animation internals under invented names that the merged
// lambda classes (MultiLambda, DispatchLambda) act on: the graphics-layer scope and its modifier
// (LayerPropertyScope = ReusableGraphicsLayerScope, GraphicsLayerParams), node coordinators and
// their alignment lines (NodeLayer, SnapshotEntry, NodeCounters, SnapshotWriter, ObjectKey), the
// owner's snapshot observer (AndroidOwner, SnapshotObserver over SnapshotStateObserver, LayoutPhase),
// font resolution (ApplyRequest = TypefaceRequest), AnimatedContent's transition scope
// (TransitionScope), semantics (SemanticsConfig, SemanticsKey(s), Transformer), annotated text
// (AnnotatedContent, AnnotationRange, TagValue), lazy lists on the stand-in runtime (LazyListScope,
// KeyedLambda, RowContent, ItemBuilder, ItemSelectors, Factories) and effect results
// (DisposableResult, FunctionDisposer, ListDisposer); and small unidentified event holders.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingDataPresenter

/**
 * ReusableGraphicsLayerScope: each property written with a new value sets its bit in changeFlags
 * (mutatedFields): scaleX 1, scaleY 2, alpha 4, translationX 8, translationY 16, shadowElevation 32,
 * ambientShadowColor 64, spotShadowColor 128, rotationX/Y/Z 256 to 1024, cameraDistance 2048,
 * transformOrigin 4096, shape 8192, clip 16384, compositingStrategy 32768.
 */
class LayerPropertyScope {
    /**
     * Only the setters below set bits here. Assigning the plain fields (translationX,
     * rotationX/Y/Z, cameraDistance, clip, compositingStrategy) leaves changeFlags as it was,
     * unlike ReusableGraphicsLayerScope, whose setters for these properties also set their bits.
     */
    @JvmField var changeFlags = 0
    /** The properties that the layer block writes itself, setting their bits. */
    @JvmField var translationX = 0f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 8f
    @JvmField var clip = false
    @JvmField var compositingStrategy = 0
    private val values = HashMap<Int, Any?>()

    /**
     * The first write of a property always sets its bit, even when the value equals the default
     * (scaleX 1f, alpha 1f). ReusableGraphicsLayerScope sets a bit only when the new value differs
     * from the field's current value, so writing scaleX = 1f on a fresh scope sets no bit there.
     */
    private fun write(bit: Int, value: Any?) {
        if (!values.containsKey(bit) || values[bit] != value) changeFlags = changeFlags or bit
        values[bit] = value
    }

    fun setScaleX(value: Float) = write(1, value)
    fun setScaleY(value: Float) = write(2, value)
    fun setAlpha(value: Float) = write(4, value)
    fun setTranslationY(value: Float) = write(16, value)
    fun setShadowElevation(value: Float) = write(32, value)
    fun setTransformOrigin(value: Long) = write(4096, value)
    fun setShape(value: Any?) = write(8192, value)
    fun setAmbientShadowColor(value: Long) = write(64, value)
    fun setSpotShadowColor(value: Long) = write(128, value)
}

/** SimpleGraphicsLayerModifier's constructor properties, under the same names as the scope's. */
class GraphicsLayerParams(
    @JvmField var scaleX: Float = 1f,
    @JvmField var scaleY: Float = 1f,
    @JvmField var alpha: Float = 1f,
    @JvmField var translationX: Float = 0f,
    @JvmField var translationY: Float = 0f,
    @JvmField var shadowElevation: Float = 0f,
    @JvmField var rotationX: Float = 0f,
    @JvmField var rotationY: Float = 0f,
    @JvmField var rotationZ: Float = 0f,
    @JvmField var cameraDistance: Float = 8f,
    @JvmField var transformOrigin: Long = 0L,
    @JvmField var shape: Any? = null,
    @JvmField var clip: Boolean = false,
    @JvmField var ambientShadowColor: Long = 0L,
    @JvmField var spotShadowColor: Long = 0L,
    @JvmField var compositingStrategy: Int = 0,
)

/** An alignment line; [merge] combines two positions of it (min or max). */
class ObjectKey(private val merge: (Int, Int) -> Int) {
    fun merge(first: Int, second: Int) = merge.invoke(first, second)
}

/** A layout node: attached while it has an owner. */
class AttachedNode(@JvmField var owner: AndroidOwner? = null) {
    fun isAttached() = owner != null
}

/** Canvas. */
interface DrawTarget

/** A NodeCoordinator: its node, the coordinator wrapping it, its alignment lines and its offset in that parent. */
open class NodeLayer(
    @JvmField val node: AttachedNode,
    @JvmField val parentLayer: NodeLayer? = null,
    @JvmField val lines: Map<ObjectKey, Int> = emptyMap(),
    @JvmField val position: Int = 0,
) {
    @JvmField var drawDeferred = false
    @JvmField var invalidated = false
    @JvmField var drawBlock: ((DrawTarget) -> Unit)? = null

    fun draw(target: DrawTarget) {
        drawBlock?.invoke(target)
    }

    companion object {
        @JvmField val sharedScope = LayerPropertyScope()
    }
}

/** AlignmentLinesOwner: a child whose lines the parent gathers. */
interface SnapshotEntry {
    fun isActive(): Boolean
    fun counters(): NodeCounters
    fun refresh()
    fun innerNode(): NodeLayer
}

/** AlignmentLines: whether the lines must be laid out again, and the lines the child's layout gave. */
class NodeCounters {
    @JvmField var dirty = false
    @JvmField val lineCounts = HashMap<ObjectKey, Int>()
}

/** AlignmentLines of [owner]: record adds a line's position, moved up to the owner's inner node, merged with what is there. */
class SnapshotWriter(@JvmField val owner: SnapshotEntry) {
    @JvmField val results = HashMap<ObjectKey, Int>()

    fun linesFor(layer: NodeLayer): Map<ObjectKey, Int> = layer.lines
    fun valueFor(layer: NodeLayer, key: ObjectKey): Int = layer.lines.getValue(key)

    companion object {
        @JvmStatic fun record(writer: SnapshotWriter, key: ObjectKey, value: Int, layer: NodeLayer) {
            var position = value
            var current: NodeLayer? = layer
            while (current != null && current !== writer.owner.innerNode()) {
                position += current.position
                current = current.parentLayer
            }
            writer.results[key] = writer.results[key]?.let { key.merge(it, position) } ?: position
        }
    }
}

/** The Android owner's snapshot observer. */
class AndroidOwner(private val observer: SnapshotObserver) {
    fun getSnapshotObserver() = observer
}

/** OwnerSnapshotObserver over the runtime's SnapshotStateObserver (started). */
class SnapshotObserver(onChangedExecutor: (() -> Unit) -> Unit = { it() }) {
    // Observing starts as soon as this object is built, and nothing here stops it.
    // OwnerSnapshotObserver, by contrast, starts only when its owner calls startObserving.
    private val real = SnapshotStateObserver(onChangedExecutor).apply { start() }

    /** The block is a Function0 whose Lambda arity may differ (R8's merged lambdas), so it is not cast to () -> Unit. */
    fun observeReads(scope: Any, onChanged: Any?, block: Any?) {
        val run: Function0<*> = Function0::class.java.cast(block)
        real.observeReads(scope, onChanged as (Any) -> Unit) { run.invoke() }
    }
}

/** The observer callbacks of a layer's phases: a change read while drawing invalidates the layer. */
object LayoutPhase {
    @JvmField val drawCommit: (NodeLayer) -> Unit = { it.invalidated = true }
}

/** TypefaceRequest: the font family (null: the default) and the weight, style, synthesis and loader key. */
data class ApplyRequest(@JvmField val fontFamily: Any?, @JvmField val weight: Any?, @JvmField val attributes: Any?, @JvmField val synthesis: Any?, @JvmField val cacheKey: Any?)

/** FontFamilyResolverImpl.resolve. */
fun interface ApplyFunction {
    fun apply(request: ApplyRequest): Any?
}

/** TypefaceResult: the resolved typeface. */
class ApplyResult(@JvmField val value: Any?)

/** AnimatedContentTransitionScope. */
interface TransitionScope

/** A SemanticsPropertyKey under another name, and the one the files set. */
class SemanticsKey(@JvmField val key: SemanticsPropertyKey<*>)

object SemanticsKeys {
    @JvmField val ACTION = SemanticsKey(SemanticsActions.OnClick)
}

/** SemanticsConfiguration: keeps what a semantics block sets, also under a SemanticsKey. */
open class SemanticsConfig : SemanticsValues() {
    fun set(key: SemanticsKey, value: Any?) {
        values[key.key] = value
    }
}

/** A click action: runs [onClick] and reports it handled ([kind]: R8's index). */
class Transformer(kind: Int, private val onClick: Function1<Any?, Any?>) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick(Unit)
        return true
    }
}

/** AnnotatedString (final), held: getRanges are its string annotations over a range. */
class AnnotatedContent(@JvmField val text: AnnotatedString) {
    fun getRanges(start: Int, end: Int): List<AnnotationRange> =
        text.getStringAnnotations(start, end).map { AnnotationRange(TagValue(it.item), it.start, it.end, it.tag) }
}

/** AnnotatedString.Range of a string annotation (TagValue, the boxed StringAnnotation). */
class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)
class TagValue(@JvmField val value: String)

/** A lazy list's key or content type of an index. */
fun interface IndexFunction : (Int) -> Any?

/** LazyListScope: item and items add intervals of (count, key, content type, content). */
abstract class LazyListScope {
    abstract fun items(count: Int, key: IndexFunction?, contentType: IndexFunction?, content: Any?)

    companion object {
        /** item(key = null, contentType = null, content). */
        @JvmStatic fun addItem(scope: LazyListScope, content: Any?) = scope.items(1, null, null, content)
        @JvmStatic fun addSingletonItem(scope: LazyListScope, content: Any?) = scope.items(1, null, null, content)
    }
}

/** LazyListIntervalContent: keeps the intervals. */
class LazyListScopeImpl : LazyListScope() {
    class Interval(@JvmField val count: Int, @JvmField val key: IndexFunction?, @JvmField val contentType: IndexFunction?, @JvmField val content: Any?)

    @JvmField val intervals = mutableListOf<Interval>()

    override fun items(count: Int, key: IndexFunction?, contentType: IndexFunction?, content: Any?) {
        intervals += Interval(count, key, contentType, content)
    }
}

/** ComposableLambdaImpl(key, tracked, block). */
class KeyedLambda(block: Any?, tracked: Boolean, key: Int) : Gm(key, tracked, block)

/** A loading row ([kind] 0 leading, 1 trailing): the content without an item. */
class RowContent(private val content: Function3<Any?, Any?, Any?, Any?>, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = content.invoke(null, p2, 0)
}

/** An item row: the content of the item at the index. */
class ItemBuilder(private val content: Function3<Any?, Any?, Any?, Any?>, kind: Int, private val items: PagingDataPresenter<*>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = content.invoke(items.get(p2 as Int), p3, 0)
}

/** The row's item key (a game's id) and content type. */
object ItemSelectors {
    @JvmField val KEY: (Any?) -> Any? = { (it as Game).id }
    @JvmField val CONTENT_TYPE: (Any?) -> Any? = { "game" }
}

/** The error rows' composable content (ComposableSingletons); their bodies are not in these files. */
object Factories {
    @JvmField val leadingError = KeyedLambda(null, false, 1)
    @JvmField val trailingError = KeyedLambda(null, false, 2)
}

/** DisposableEffectResult. */
interface DisposableResult : DisposableEffectResult

/** LifecycleEffect's onDispose: runs [onDispose]. */
class FunctionDisposer(kind: Int, private val onDispose: Function0<Any?>) : DisposableResult {
    override fun dispose() {
        onDispose.invoke()
    }
}

/** What an effect registered; disposing takes the effect's list out again. */
class Registrar : ArrayList<Any?>()

class ListDisposer(private val registrar: Registrar, kind: Int, private val list: List<*>) : DisposableResult {
    override fun dispose() {
        registrar.removeAll(list)
    }
}

/** Unidentified holders: a scroll listener and its events, a keyed entry, change events, a property target, listener entries, a name set. */
open class ScrollListenerHolder(@JvmField val listener: Function1<Any?, Any?>? = null) {
    @JvmField val dispatched = mutableListOf<ScrollEvent>()
    fun dispatch(event: ScrollEvent) {
        dispatched += event
    }
}

class ScrollEvent

fun interface DisposableEntry {
    fun dispose()
}

class IndexedCollection(@JvmField val keyIndex: List<Any?>, @JvmField val count: Int)
class ChangeEvent

fun interface EventSink {
    fun accept(event: ChangeEvent)
}

class PropertyTarget {
    @JvmField var value: Any? = null
}

object PropertySetters {
    @JvmStatic fun apply(target: PropertyTarget, value: Any?) {
        target.value = value
    }
}

class ListenerTarget
class ListenerEntry(@JvmField val target: ListenerTarget)
class TagSet(@JvmField val tags: MutableSet<String> = mutableSetOf())

/** UriHandler, and AndroidUriHandler: opens a link with an ACTION_VIEW intent from its context. */
interface UriOpener : UriHandler

class Launcher(@JvmField val context: Context) : UriOpener {
    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
