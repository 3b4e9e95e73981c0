/*
 * Suspends until the ripple's radius fraction has finished animating to full size, or until the
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun fadeInRadius(ripple: RippleAnimation) {
    // Animates the radius fraction to 1.0 using a 225 tween with FastOutSlowIn easing.
    ripple.animatedRadiusPercent.animateTo(1.0f, tween(225, easing = FastOutSlowInEasing))
}
