// Stand-in: Listener, an invented name. For MultiLambda kind 1 it is Voyager's parent-lifecycle
// observer, which moves the screen's lifecycle (ServiceBinding) with the parent's events; for
// LambdaDispatch kind 1 it is a listener that a DisposableEffect removes from its source.
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class Listener @JvmOverloads constructor(private val binding: ServiceBinding? = null, @JvmField val bundle: Bundle? = null) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        binding?.lifecycle?.handleLifecycleEvent(event)
    }
}
