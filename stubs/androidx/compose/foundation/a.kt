// Stand-in: Compose foundation's top-level functions under the R8 name `a` (background); each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.i80

object a {
    /** Modifier.background(color, shape). */
    @JvmStatic fun d(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape) as i80

    /** Modifier.background(brush). */
    @JvmStatic fun c(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush) = modifier.background(brush) as i80

    /** Modifier.verticalScroll(state) and rememberScrollState(). */
    @JvmStatic fun l(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state) as i80
    /**
     * Uses a plain remembered value, unlike Compose's rememberScrollState, which uses
     * rememberSaveable, so the scroll position is not saved and restored.
     */
    @JvmStatic fun j(composer: Any?): ScrollState {
        val c = composer as unnamed.co
        c.startReplaceableGroup(-1464256199)
        var state = c.rememberedValue()
        if (state === unnamed.h2.P) state = ScrollState(0).also { c.updateRememberedValue(it) }
        c.endGroup(false)
        return state as ScrollState
    }
}
