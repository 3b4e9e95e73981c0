// Stand-in: androidx internals under R8 or invented names: recyclerview's AdapterHelper pieces
// (UpdateOp, Nq0), arch core's SafeIterableMap (LinkedEntryMap, LinkedEntry), lifecycle-process's
// ProcessLifecycleOwner parts (U20, L20, W20, J20, jm, Wm0) and material's shape drawable
// (DrawableImpl, ResourceHolder, TintInfo, AbstractDrawableCompat). Each hands on to the real
// androidx type where there is one.
@file:Suppress("ClassName")

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.ShapeAppearanceModel

/** recyclerview AdapterHelper.UpdateOp (package-private there). */
class UpdateOp {
    @JvmField var payload: Any? = null
}

/** recyclerview AdapterHelper.Callback. */
interface Nq0

/** androidx.arch.core SafeIterableMap.Entry. */
class LinkedEntry(@JvmField val key: String, @JvmField val value: StateSaver) {
    @JvmField var next: LinkedEntry? = null
    @JvmField var previous: LinkedEntry? = null
}

/** androidx.arch.core SafeIterableMap: a linked list of entries in insertion order. */
class LinkedEntryMap {
    @JvmField var size = 0
    @JvmField var start: LinkedEntry? = null
    @JvmField var end: LinkedEntry? = null

    fun getEntry(key: String): LinkedEntry? {
        var entry = start
        while (entry != null && entry.key != key) entry = entry.next
        return entry
    }

    /**
     * Unlike SafeIterableMap.remove, no live iterator is told of the removal, so one standing on
     * this entry is not moved on.
     */
    fun remove(key: String): StateSaver? {
        val entry = getEntry(key) ?: return null
        size--
        if (entry.previous != null) entry.previous!!.next = entry.next else start = entry.next
        if (entry.next != null) entry.next!!.previous = entry.previous else end = entry.previous
        entry.next = null
        entry.previous = null
        return entry.value
    }
}

/** LifecycleOwner; g = getLifecycle. */
interface U20 : LifecycleOwner {
    fun g(): L20
    override val lifecycle: Lifecycle get() = g()
}

/** androidx.lifecycle.Lifecycle. */
abstract class L20 : Lifecycle()

/** LifecycleRegistry: hands on to a real one; f = handleLifecycleEvent. */
class W20(owner: LifecycleOwner) : L20() {
    private val registry = LifecycleRegistry(owner)
    fun f(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    override val currentState get() = registry.currentState
    override val currentStateFlow get() = registry.currentStateFlow
    override fun addObserver(observer: LifecycleObserver) = registry.addObserver(observer)
    override fun removeObserver(observer: LifecycleObserver) = registry.removeObserver(observer)
}

/** Lifecycle.Event values. */
object J20 {
    @JvmField val ON_RESUME = Lifecycle.Event.ON_RESUME
}

/**
 * ProcessLifecycleOwner's delayed pause runnable ([kind] is R8's merged-lambda index): with no
 * activity resumed it sends ON_PAUSE, and then ON_STOP when none is started.
 */
class jm(kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        val tracker = owner as ResumeTracker
        if (tracker.resumedCounter == 0) {
            tracker.pauseSent = true
            tracker.lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE)
        }
        if (tracker.startedCounter == 0 && tracker.pauseSent) {
            tracker.lifecycleRegistry.f(Lifecycle.Event.ON_STOP)
            tracker.stopSent = true
        }
    }
}

/** ProcessLifecycleOwner's ReportFragment.ActivityInitializationListener; nothing calls it here. */
class Wm0(@JvmField val owner: Any)

/** The drawable's base: android.graphics.drawable.Drawable. */
abstract class AbstractDrawableCompat : Drawable()

/** material's ShapeAppearanceModel. */
open class ResourceHolder : ShapeAppearanceModel()

/** material's ElevationOverlayProvider. */
open class TintInfo(context: Context) : ElevationOverlayProvider(context)

/** material's MaterialShapeDrawable over a DrawableState: fills its bounds with the state's paint. */
class DrawableImpl(@JvmField val state: DrawableState) : Drawable() {
    @JvmField var stateDirty = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getConstantState(): ConstantState = state
    /**
     * Only a plain rectangle over the bounds is painted, whereas MaterialShapeDrawable draws the
     * shape's path with its corners, stroke and shadows.
     */
    override fun draw(canvas: Canvas) {
        if (stateDirty) {
            paint.style = state.paintStyle
            paint.color = state.tintList?.getColorForState(getState(), 0) ?: 0
            stateDirty = false
        }
        paint.alpha = state.alpha
        canvas.drawRect(bounds, paint)
    }
    override fun setAlpha(alpha: Int) { state.alpha = alpha; invalidateSelf() }
    override fun getAlpha(): Int = state.alpha
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Drawable API") override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
