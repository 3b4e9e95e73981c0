// Stand-in: Compose animation and foundation pieces under invented names, on the stand-in runtime (no
// frame clock, so animations go straight to their targets): AnimatedContent's scopes (VisibilityScope,
// AnimatedContentTransitionScopeImpl, AnimatedContentScopeImpl), Animatable (FloatAnimatable) and
// tween (TweenAnimation), the fade-through of a navigation destination (AlphaAnimator, ScaleAnimator, DestinationSemantics), the
// text-field cursor (CursorPaint, TextInputState, TextValue, SelectionRange, CursorBlink, CursorDraw),
// an unidentified pull container (ScrollCoordinator and its parts), and the effects they use.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.delay

/** AnimatedVisibilityScope (with its target size) and AnimatedContent's scopes. */
interface VisibilityScope
open class VisibilityScopeImpl(@JvmField val targetSize: Any?) : VisibilityScope, F6 {
    /** The scope of content shown with no size transition. */
    companion object : VisibilityScopeImpl(null)
}
class AnimatedContentTransitionScopeImpl {
    @JvmField val targetSizeMap = LinkedHashMap<Any?, Any?>()
}
class AnimatedContentScopeImpl

/** Animatable(Float): its state's value. */
class FloatAnimatable(initial: Float) {
    @JvmField val state = AnimState(initial)
    class AnimState(initial: Float) {
        @JvmField val valueState: State<Float> = mutableFloatStateOf(initial)
    }
    /**
     * Settable directly, unlike Animatable, whose value changes only through snapTo or animateTo.
     */
    var value: Float
        get() = state.valueState.value
        set(v) { (state.valueState as androidx.compose.runtime.MutableFloatState).floatValue = v }
}
object Animatables {
    @JvmStatic fun of(initial: Float) = FloatAnimatable(initial)
}

/** tween(duration, delay, easing). */
data class TweenAnimation(val duration: Int, val delay: Int, val easing: Easing)

/** A navigation destination and the navigator that shows it. */
interface Destination
open class Navigator(initial: Any?) : ta0(initial)

/** The fade-through's alpha: to 1 for the selected destination (then its click runs), to 0 for the others. */
class AlphaAnimator(private val alpha: FloatAnimatable, private val selected: Boolean, private val spec: TweenAnimation, private val onClick: Function0<*>, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        alpha.value = if (selected) 1f else 0f
        if (selected) onClick()
    }
}

/** The fade-through's scale: to 1. */
class ScaleAnimator(private val scale: FloatAnimatable, private val selected: Boolean, private val spec: TweenAnimation, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) { scale.value = 1f }
}

/** The destination's semantics block (it sets nothing here). */
class DestinationSemantics(private val destination: Destination, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A semantics block that sets nothing (unidentified). */
object SemanticsBlock : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

object Semantics {
    @JvmStatic fun semantics(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) = modifier(modifier, mergeDescendants, properties)

    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic fun modifier(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) =
        modifier.semantics(mergeDescendants) { (properties as Function1<Any?, Any?>)(this) } as i80
}

/** The cursor's Brush (SolidColor's colour as a packed Color). */
interface CursorPaint
class SolidCursorPaint(@JvmField val color: Long) : CursorPaint

/** LegacyTextFieldState's focus and the field's TextFieldValue (text, packed selection). */
interface TextInputState {
    fun hasFocus(): Boolean
}
class TextValue(@JvmField val text: String, @JvmField val selection: Long)

/** TextRange as a packed long (start in the high 32 bits, end in the low). */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun isCollapsed(packed: Long) = (packed shr 32).toInt() == packed.toInt()
    }
}

/** The cursor's blink: visible, then every 500 ms hidden and shown again. */
class CursorBlink(private val alpha: FloatAnimatable, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        while (true) {
            alpha.value = 1f
            delay(500)
            alpha.value = 0f
            delay(500)
        }
    }
}

/** The cursor's drawWithContent: the content, then the cursor at the selection's transformed offset. */
class CursorDraw(
    @JvmField val alpha: FloatAnimatable, @JvmField val mapper: OffsetMapper, @JvmField val value: TextValue, @JvmField val state: TextInputState,
    @JvmField val paint: CursorPaint, private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Draws whatever the focus or selection, where Compose's cursor modifier draws only in a
     * focused field with a collapsed selection. The transformed character offset is used as the x
     * position in pixels, rather than the laid-out cursor rectangle, and the bar is 2 px wide and
     * as tall as the whole drawing area.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        val offset = mapper.originalToTransformed((value.selection shr 32).toInt())
        val color = Color(((paint as? SolidCursorPaint)?.color ?: ColorValue.DEFAULT_FILL).toULong())
        scope.drawRect(SolidColor(color), androidx.compose.ui.geometry.Offset(offset.toFloat(), 0f), androidx.compose.ui.geometry.Size(2f, scope.size.height), alpha.value.coerceIn(0f, 1f))
        return Unit
    }
}

/** An unidentified pull container: its scope, refresh handler, coordinator and indicator. */
interface ContentScope
class CoordinatorCallback(private val handler: Function0<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = handler()
}
class ScrollCoordinator(@JvmField val scope: ContentScope, private val onRefresh: CoordinatorCallback) {
    @JvmField val refreshing = mutableStateOf(false)
    fun refresh() = onRefresh()
}
class CoordinatorStateSource(private val coordinator: ScrollCoordinator) : Function0<Any?> {
    override fun invoke(): Any? = coordinator.refreshing.value
}
class IndicatorConfig
object Indicators {
    /** The container's indicator: a pull on it runs the coordinator's refresh. */
    @JvmStatic fun show(config: IndicatorConfig, coordinator: ScrollCoordinator, state: DerivedState, composer: co, changed: Int) =
        emitNode(composer, Recorded(null, { coordinator.refresh() }))
}
class ContentBlock(private val coordinator: ScrollCoordinator, private val kind: Int, private val content: Function2<Any?, Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = content(p1, 0)
}
