// Stand-in: androidx.compose.animation.b, R8's name for EnterExitTransitionKt's fadeIn$default (c)
// and fadeOut$default (d) called with an animation spec (mask 2: the default alpha).
@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

object b {
    @JvmStatic fun c(spec: Any?, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)
    @JvmStatic fun d(spec: Any?, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
