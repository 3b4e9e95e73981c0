/*
 * Collects the host's updates only while the activity's lifecycle is at least CREATED, forwarding
 * each update to the sink through a ForwardingCollector.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.mr3y.ludi.MainActivity

class LifecycleStateCollector(
    private val host: UpdateSource,
    private val activity: MainActivity,
    private val sink: UpdateSink
) {
    suspend fun run() {
        host.updates
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
            .collect(ForwardingCollector(6, sink))
    }
}
