// Stand-in: Compose ui's modifierMaterializerOf (androidx.compose.ui.layout), under its R8 name a.i,
// for the stand-in runtime in stubs/unnamed/ComposeRuntime.kt.
@file:Suppress("ClassName")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import unnamed.ComposableBlock
import unnamed.co

object a {
    /** The node's materializer: puts [modifier] on the current node and records its Recorded elements. */
    @JvmStatic fun i(modifier: Modifier) = ComposableBlock({ _: Any?, c: Any?, _: Any? -> (c as co).recordModifier(modifier) }, true, -1586257396)

    /** Modifier.layout(measure). */
    @JvmStatic fun g(modifier: Modifier, measure: Function3<Any?, Any?, Any?, Any?>): unnamed.i80 = modifier.then(unnamed.MeasureElement(measure)) as unnamed.i80
}
