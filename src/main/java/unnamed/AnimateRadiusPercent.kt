/*
 * Expands a ripple's animated radius percentage to full size; the caller's coroutine waits until
 * the animation ends.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.animateRadiusPercent(ripple: RippleAnimation) {
    // Suspends for the 225 ms tween until reaching 1f, or throws if cancelled.
    ripple.animatedRadiusPercent.animateTo(
        targetValue = 1f,
        animationSpec = tween(225, easing = FastOutSlowInEasing)
    )
}
