/*
 * Checks after every frame whether a host view has moved on screen, and tells the host when it
 * has. The watcher runs as a suspend function of a scope and loops while that scope is active. In
 * each pass it waits for the next frame and then compares the view's stored screen position with
 * its current one.
 */
package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal class ScreenPositionWatcher(private val host: PositionHost) : suspend (Scope) -> Unit {
    @OptIn(ExperimentalComposeApi::class)
    override suspend fun invoke(scope: Scope) {
        while (scope.isActive) {
            val context = coroutineContext
            TypeMapper.consume(context[InfiniteAnimationPolicy.Key])
            context.monotonicFrameClock.withFrameNanos { }
            // After each frame, compare the view's on-screen location with the last known one
            val pos = host.lastLocation
            // getLocationOnScreen overwrites pos, so the old coordinates are read out first and
            // the new ones are left in pos for the next frame.
            val px = pos[0]; val py = pos[1]; host.view.getLocationOnScreen(pos)
            // A change in either axis counts as a move, e.g. (10, 40) becoming (10, 52).
            if (px != pos[0] || py != pos[1]) host.onMoved()
        }
    }
}
