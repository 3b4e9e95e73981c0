// Stand-in: foundation-layout's BoxScopeInstance under the R8 name `b`: align keeps the alignment a child asks for.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.Modifier2

class b private constructor() {
    /** Modifier.align(alignment) in a Box. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier2 = modifier.then(BoxAlign(alignment)) as Modifier2

    companion object {
        @JvmField val a = b()
    }
}

/** The alignment a Box child asks for. */
class BoxAlign(val alignment: Alignment) : Modifier.Element
