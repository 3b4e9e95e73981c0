// Stand-in: Compose foundation's gesture modifiers under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import unnamed.i80

object a {
    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource). */
    @JvmStatic fun c(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, overscroll: OverscrollEffect?, enabled: Boolean,
        reverseDirection: Boolean, flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?,
    ) = modifier.scrollable(state, orientation, overscroll, enabled, reverseDirection, flingBehavior, interactionSource) as i80
}
