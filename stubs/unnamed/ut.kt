// Stand-in: ut, an R8-merged holder of Compose ui functions.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Modifier

object ut {
    /** Modifier.composed(factory): the element keeps the factory (modifier, composer, changed) -> Modifier. */
    @JvmStatic fun s(modifier: Modifier, factory: Function3<*, *, *, *>): i80 = modifier.then(ComposedElement(factory)) as i80
}

class ComposedElement(@JvmField val factory: Function3<*, *, *, *>) : Modifier.Element
