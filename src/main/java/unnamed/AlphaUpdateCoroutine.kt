/*
 * Suspends while animating the animatable's value to 1 when visible, or to 0.8 otherwise, using
 * the given spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun alphaUpdateCoroutine(animatable: Animatable<Float, AnimationVector1D>, visible: Boolean, spec: AnimationSpec<Float>) {
    val targetAlpha = if (visible) 1f else 0.8f
    animatable.animateTo(targetAlpha, spec)
}
