// Stand-in: Voyager's Android screen lifecycle owner and effects under invented names, over the
// real androidx.lifecycle types: the owner (ServiceBinding = AndroidScreenLifecycleOwner, with its
// LifecycleRegistry and startEvents), the parent owner (Connection), the parent-lifecycle
// observer's removal (DisposeLambda, NoOpLambda), the effect's onDispose (EffectDisposer) and a
// transition's owner (TransitionOwner).
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/** The parent's lifecycle owner. */
interface Connection : LifecycleOwner

/** AndroidScreenLifecycleOwner: a weak reference to the parent owner and the screen's own lifecycle. */
class ServiceBinding(parent: Connection?) : LifecycleOwner {
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
    @JvmField val ownerRef = WeakReference(parent)

    companion object {
        /** The events the effect starts the screen with. */
        @JvmField val startEvents = arrayOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)
    }
}

/** Removes the parent-lifecycle observer ([kind]: R8's index). */
class DisposeLambda(private val lifecycle: Lifecycle, kind: Int, private val listener: Listener) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = lifecycle.removeObserver(listener)
}

object NoOpLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = Unit
}

/** The lifecycle effect's onDispose: stops observing the parent, then pauses and stops the screen. */
class EffectDisposer(private val removeObserver: Lambda<Any?>, private val binding: ServiceBinding, @JvmField val bundle: Bundle?, kind: Int) : DisposableResult {
    override fun dispose() {
        (removeObserver as Function0<Any?>).invoke()
        binding.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        binding.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}

/** What a screen transition's effect disposes. */
class TransitionOwner(private val onDispose: () -> Unit) {
    fun dispose() = onDispose()
}
