// Stand-in: foundation-layout's top-level functions under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.i80

object a {
    /** Modifier.padding(PaddingValues). */
    @JvmStatic fun p(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding) as i80

    /** Modifier.wrapContentHeight() (an unidentified one-argument layout modifier of LambdaDispatch kind 25). */
    @JvmStatic fun n(modifier: Modifier) = modifier.wrapContentHeight() as i80

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic fun r(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp) as i80

    /** Modifier.padding(start, top, end, bottom) with its defaults. */
    @JvmStatic fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp) as i80
}
