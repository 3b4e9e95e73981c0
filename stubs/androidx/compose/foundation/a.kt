// Stand-in: Compose foundation's top-level functions under the R8 name `a` (background); each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.i80

object a {
    /** Modifier.background(color, shape): a shape given under a holder's name (not a Shape) is a circle. */
    @JvmStatic fun d(modifier: Modifier, color: Long, shape: Any?) = modifier.background(Color(color.toULong()), shape as? Shape ?: CircleShape) as i80

    /** Modifier.background(brush). */
    @JvmStatic fun c(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush) = modifier.background(brush) as i80
}
