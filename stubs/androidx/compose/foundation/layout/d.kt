// Stand-in: foundation-layout's size modifiers under the R8 name `d` (fillMaxWidth, fillMaxSize,
// sizeIn...); each hands on to the real one, as a unnamed.FillElement or a chained modifier.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import unnamed.FillElement
import unnamed.i80

object d {
    /** Modifier.fillMaxWidth(). */
    @JvmField val a = FillElement(Modifier.fillMaxWidth())
    /** Modifier.fillMaxSize(). */
    @JvmField val c = FillElement(Modifier.fillMaxSize())

    /** Modifier.sizeIn(minWidth, minHeight, maxWidth, maxHeight), unset (mask) bounds unspecified. */
    @JvmStatic fun j(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): i80 =
        modifier.sizeIn(dp(minWidth, mask, 1), dp(minHeight, mask, 2), dp(maxWidth, mask, 4), Dp.Unspecified) as i80

    private fun dp(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) Dp.Unspecified else Dp(value)

    /** Modifier.defaultMinSize(minWidth) with its defaults ([mask] bit 1 leaves it unspecified). */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, mask: Int): i80 =
        modifier.defaultMinSize(minWidth = if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth)) as i80

    /** Modifier.height(height). */
    @JvmStatic fun c(modifier: Modifier, height: Float): i80 = modifier.height(Dp(height)) as i80

    /** Modifier.size(size). */
    @JvmStatic fun h(modifier: Modifier, size: Float): i80 = modifier.size(Dp(size)) as i80

    /** Modifier.width(width) (LambdaDispatch kind 25; c and h being height and size, k is taken for width). */
    @JvmStatic fun k(modifier: Modifier, width: Float): i80 = modifier.width(Dp(width)) as i80
}
