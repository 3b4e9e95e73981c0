// Stand-in: foundation-layout's top-level functions under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import unnamed.i80

object a {
    /** Modifier.padding(PaddingValues). */
    @JvmStatic fun p(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding) as i80
}
