// Stand-in: Compose animation, material-ripple and material elevation internals under R8 and invented
// names: the ripple's animatables, the FAB/button elevation Animatable<Dp> and animateElevation, the
// interactions (the real foundation ones), easings, AnimatedContent's ContentTransform
// parts, and SelectionMagnifier's converter and spring. Animations run on the real Animatable.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.IntSize

/** Material ripple's RippleAnimation: its animated alpha and radius fraction. */
class RippleAnimation {
    /**
     * Only the alpha and radius animatables exist here; Material's RippleAnimation also animates
     * its centre (animatedCenterPercent) and runs its own fade in and fade out.
     */
    val animatedAlpha = Animatable(0f)
    val animatedRadiusPercent = Animatable(0f)
}

object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
    @JvmField val decelerate: Easing = LinearOutSlowInEasing
}

/** The real interactions. UiState is an Interaction too (it also names app states elsewhere). */
typealias InteractionEvent = Interaction
typealias PressEvent = PressInteraction.Press
typealias HoverEvent = HoverInteraction.Enter
typealias FocusEvent = FocusInteraction.Focus
interface UiState : Interaction

/** MutableInteractionSource. */
class EventStore(source: MutableInteractionSource = MutableInteractionSource()) : MutableInteractionSource by source

/** A boxed Dp; Scale is the same. */
open class DimensionValue(val value: Float) {
    override fun equals(other: Any?) = other is DimensionValue && other.value == value
    override fun hashCode() = value.hashCode()
    /**
     * A NaN value prints as NaN.dp here, where Dp prints Dp.Unspecified.
     */
    override fun toString() = "$value.dp"

    companion object {
        @JvmStatic fun valuesEqual(first: Float, second: Float) = first == second
    }
}
class Scale(value: Float) : DimensionValue(value) {
    companion object {
        @JvmStatic fun isSame(first: Float, second: Float) = valuesEqual(first, second)
    }
}

object VectorConverters {
    /** Dp.VectorConverter on boxed values. */
    @JvmField val dimension = TwoWayConverter<DimensionValue, AnimationVector1D>({ AnimationVector1D(it.value) }, { DimensionValue(it.value) })
}

/** A target-value state; the files read it as value and as getValue(). */
class TargetState(private val read: () -> Any?) {
    fun getValue(): Any? = read()
    val value: Any? @JvmName("value") get() = read()
}

/** Animatable<Dp>: valueState is its target value. StateFlowHolder is the same, holding Scale values. */
open class AnimatedValue(initialValue: DimensionValue, val converter: TwoWayConverter<DimensionValue, AnimationVector1D>) {
    val animatable = Animatable(initialValue, converter)
    val valueState = TargetState { animatable.targetValue }
    suspend fun snapTo(value: DimensionValue) = animatable.snapTo(value)
}
class StateFlowHolder(initialValue: Float) :
    AnimatedValue(Scale(initialValue), TwoWayConverter({ AnimationVector1D(it.value) }, { Scale(it.value) }))

/** MutableState<Interaction?>: the last interaction animated to. */
class MutableHolder(initialValue: InteractionEvent?) {
    private val state = mutableStateOf(initialValue)
    fun getValue(): Any? = state.value
    fun setValue(value: InteractionEvent?) {
        state.value = value
    }
}

/** Material's Animatable<Dp>.animateElevation(target, from, to) with ElevationDefaults' specs. */
object AnimationUtils {
    private val outgoingEasing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f)

    suspend fun animateTowards(value: AnimatedValue, target: Float, from: Interaction?, to: Interaction?) {
        val spec: AnimationSpec<DimensionValue>? = when {
            to != null -> when (to) {
                is PressInteraction.Press, is DragInteraction.Start, is HoverInteraction.Enter, is FocusInteraction.Focus ->
                    tween(120, easing = FastOutSlowInEasing)
                else -> null
            }
            from != null -> when (from) {
                is PressInteraction.Press, is DragInteraction.Start, is FocusInteraction.Focus -> tween(150, easing = outgoingEasing)
                is HoverInteraction.Enter -> tween(120, easing = outgoingEasing)
                else -> null
            }
            else -> null
        }
        val targetValue = value.converter.convertFromVector(AnimationVector1D(target))
        if (spec != null) value.animatable.animateTo(targetValue, spec) else value.animatable.snapTo(targetValue)
    }
}

object Animations {
    suspend fun animate(value: AnimatedValue, target: Float, from: InteractionEvent?, to: InteractionEvent?) = AnimationUtils.animateTowards(value, target, from, to)
}

/** SizeTransformImpl(clip, sizeAnimationSpec). */
class StateHolder(override val clip: Boolean, private val spec: LayoutConstraints) : SizeTransform {
    override fun createAnimationSpec(initialSize: IntSize, targetSize: IntSize) = spec.spec(initialSize, targetSize)
}

/** A size animation spec; ZERO is AnimatedContent's default (a medium-low spring). */
class LayoutConstraints(@JvmField val spec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>) {
    companion object {
        @JvmField val ZERO = LayoutConstraints { _, _ -> spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold) }
    }
}

/** An AnimationVector2D (SelectionMagnifier's unspecified one is NaN, NaN). */
class SizeValue(x: Float, y: Float) {
    @JvmField val vector = AnimationVector2D(x, y)
}

/** TwoWayConverter(convertToVector, convertFromVector). */
@Suppress("UNCHECKED_CAST")
class TransformValue(toVector: Any?, fromVector: Any?) : TwoWayConverter<Offset, AnimationVector2D> {
    override val convertToVector = toVector as (Offset) -> AnimationVector2D
    override val convertFromVector = fromVector as (AnimationVector2D) -> Offset
}

/** SelectionMagnifier's converter halves, one R8 lambda class: x maps an Offset to a vector (an unspecified one to NaN, NaN), y back. */
class Alignment private constructor(private val toVector: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (!toVector) (value as AnimationVector2D).let { Offset(it.v1, it.v2) }
    else (value as Offset).let { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) }

    companion object {
        @JvmField val x = Alignment(true)
        @JvmField val y = Alignment(false)
    }
}

object Transforms {
    /** Offset.VectorConverter. */
    @JvmField val DEFAULT = TransformValue(Offset.VectorConverter.convertToVector, Offset.VectorConverter.convertFromVector)
}

/** SpringSpec(visibilityThreshold) with the default damping and stiffness (mask 3); a boxed offset threshold becomes an Offset. */
class PlacementValue private constructor(@JvmField val spec: SpringSpec<Any?>) : FiniteAnimationSpec<Any?> by spec {
    /**
     * Only the threshold is taken: defaults is ignored, and damping and stiffness always stay at
     * SpringSpec's own defaults (Spring.DampingRatioNoBouncy, Spring.StiffnessMedium), which the
     * real constructor does only when the mask is 3.
     */
    constructor(visibilityThreshold: Any?, defaults: Int) :
        this(SpringSpec(visibilityThreshold = if (visibilityThreshold is TimestampHolder) Offset(visibilityThreshold.packedValue) else visibilityThreshold))
}
