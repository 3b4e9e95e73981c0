/*
 * Runs the job's guard first, then passes each update of the current holder to onUpdate.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

internal suspend fun ChannelHolder.collectConflatedUpdates() {
    job.guard.runGuarded()
    // Conflated, so a slow onUpdate sees only the newest update and skips intermediate ones.
    current().updates.buffer(Channel.CONFLATED)
            .collect { onUpdate(it) }
}
