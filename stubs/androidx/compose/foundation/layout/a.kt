// Stand-in: foundation-layout's top-level functions under the R8 name `a`; each hands on to the real one.
// The $default forms take a mask of the arguments left at their default (0.dp here).
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.i80

object a {
    /** Modifier.padding(PaddingValues). */
    @JvmStatic fun p(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding) as i80

    /** Modifier.padding(all). */
    @JvmStatic fun q(modifier: Modifier, all: Float) = modifier.padding(all.dp) as i80

    /** Modifier.padding(horizontal, vertical) with its defaults. */
    @JvmStatic fun s(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = modifier.padding(horizontal.dp, vertical.dp) as i80

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic fun r(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp) as i80

    /** Modifier.padding(start, top, end, bottom) with its defaults. */
    @JvmStatic fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp) as i80

    /** Modifier.aspectRatio(ratio, matchHeightConstraintsFirst). */
    @JvmStatic fun g(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean) =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst) as i80

    /** Modifier.height(IntrinsicSize.Min). */
    @JvmStatic fun n(modifier: Modifier) = modifier.height(IntrinsicSize.Min) as i80

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic fun c(horizontal: Float, vertical: Float, mask: Int) = PaddingValues(horizontal.dp, vertical.dp)
}
