// Stand-in: Compose runtime, runtime-saveable and foundation internals under R8 and invented names:
// State (sF0), the changelist operation and its arguments, SnapshotIdSet's fields, Saver and
// SaveableHolder, the pager state its saver keeps, and the composables the group's restart lambdas
// call.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** State. */
interface sF0 : State<Any?>

/** changelist.Operation: run against the applier, the slots and the remember manager. */
abstract class ChangeOperation(ints: Int, objects: Int, defaults: Int) {
    abstract fun execute(arguments: OperationArguments, applier: NodeApplier, slots: SlotTableWriter, rememberTracker: RememberTracker)
}

/** OperationArgContainer, SlotWriter and RememberManager, as operations receive them. */
interface OperationArguments
interface SlotTableWriter
interface RememberTracker

/** SnapshotIdSet's fields: bits of ids offset..offset+127, and the ids below offset. */
class BitSetHolder(val upperBits: Long, val lowerBits: Long, val offset: Int, val extraValues: IntArray?)

/** Saver(save, restore): the real Saver, save = a(scope, value), restore = b(saved). */
open class zv0(@JvmField val a: Function2<Any?, Any?, Any?>, @JvmField val b: Function1<Any?, Any?>) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = a(this, value)
    override fun restore(value: Any): Any? = b(value)
}

/** SaveableHolder: the saver w and the value z; it is the scope the saver saves in. */
class bv0(@JvmField var w: zv0, @JvmField var z: Any?) : SaverScope {
    /**
     * A real SaveableHolder asks its registry, when it has one, whether the value can be saved;
     * this one accepts every value.
     */
    override fun canBeSaved(value: Any) = true
}

/** PagerState as its saver reads it. */
open class PagerState(currentPage: Int, currentPageOffsetFraction: Float, updatedPageCount: Function0<*>) {
    @JvmField val scrollPosition = PagerScrollPosition(currentPage, currentPageOffsetFraction)
    /** The page-count lambda (set again on each composition). */
    @JvmField val pageCountState = androidx.compose.runtime.mutableStateOf<Function0<*>>(updatedPageCount)
    val pageCount: Int get() = pageCountState.value() as Int

    companion object {
        /** PagerState.Saver: the current page, its offset fraction and the page count. */
        @JvmField val SAVER_HOLDER = PagerSaverHolder()
    }
}

class PagerSaverHolder {
    private val saver = zv0(ListSaver.INSTANCE as Function2<Any?, Any?, Any?>, ListItemMapper.toItem)
    fun saver() = saver
}

/**
 * Only the current page is snapshot state here; the real PagerScrollPosition also keeps the offset
 * fraction in mutable state that scrolling updates, whereas here it stays at its constructor
 * value.
 */
class PagerScrollPosition(currentPage: Int, val currentPageOffsetFraction: Float) {
    @JvmField val currentPageState = mutableIntStateOf(currentPage)
    val currentPage: Int get() = currentPageState.intValue
}

/** PagerStateImpl, as the saver restores it. */
class SavedScrollPosition(currentPage: Int, currentPageOffsetFraction: Float, pageCount: SavedListValue) :
    PagerState(currentPage, currentPageOffsetFraction, pageCount)

/** The restored pager's page-count lambda: entry 2 of the saved list. */
class SavedListValue(@JvmField val kind: Int, @JvmField val list: List<*>) : () -> Any? {
    override fun invoke(): Any? = list[2] as Int
}

/** What the no-op mapper is handed. */
interface IgnoredItem

/** The composable singleton MotionDefaults wraps: it emits nothing. */
object MotionContent : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** The slotted composable RenderRestartLambda restarts: a box node with [modifier] holding its leading, content and trailing slots. */
object ComposeContent {
    @JvmStatic fun render(
        modifier: Modifier2?, spacing: Float, minDuration: Long, maxDuration: Long, timeout: Long, content: Function2<Any?, Any?, Any?>?,
        shape: ShapeSpec?, elevation: Float, alignment: AlignmentSpec?, contentScale: ScaleSpec?, flags: Int, enabled: Boolean,
        leading: Function2<Any?, Any?, Any?>?, trailing: Function2<Any?, Any?, Any?>?, composer: ComposerScope, changed: Int, defaults: Int,
    ) {
        val c = (composer as co).startRestartGroup(-1340553437)
        emitBox(c, modifier ?: EmptyModifier.INSTANCE, alignment) { for (slot in arrayOf(leading, content, trailing)) slot?.invoke(c, 0) }
        c.endRestartGroup()?.updateBlock = RenderRestartLambda(
            modifier, spacing, minDuration, maxDuration, timeout, content, shape, elevation, alignment, contentScale, flags,
            enabled, leading, trailing, changed, defaults,
        )
    }
}
