package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.animateHost(host: DataSource) {
    // Suspends for the 225 ms tween until reaching 1f, or throws if cancelled.
    host.animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(225, easing = Easings.standard)
    )
}
