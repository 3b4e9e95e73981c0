package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Animates the owner's alpha to 1 over 75 ms.
 */
class AlphaAnimationRunner(private val owner: RippleAnimation) {
    suspend fun run() {
        // Starts from the current alpha; the target is always 1.
        owner.animatedAlpha.animateTo(1f, tween(75, easing = LinearEasing))
    }
}
