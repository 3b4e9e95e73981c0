// Stand-in: Compose ui's draw modifiers under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.i80

object a {
    /** Modifier.drawBehind(onDraw). */
    @JvmStatic fun e(modifier: Modifier, onDraw: Function1<*, *>) = modifier.drawBehind(onDraw as (DrawScope) -> Unit) as i80

    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>) = modifier.drawWithContent(onDraw as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit) as i80
}
