// Stand-in: Compose foundation-layout's FillElement (package-private in Compose) and other real
// modifiers the files name by their element class: a Modifier that hands on to the real one.
package unnamed

import androidx.compose.ui.Modifier

/** A Modifier made of [real]'s elements. */
open class ModifierOf(private val real: Modifier) : i80 {
    /**
     * Only folds, checks and toString reach real. equals stays identity, so two wrappers of equal
     * modifiers differ, whereas Compose's FillElement compares its direction and fraction.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R) = real.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R) = real.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = real.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = real.all(predicate)
    override fun toString() = real.toString()
}

/** fillMaxWidth / fillMaxSize. */
class FillElement(real: Modifier) : ModifierOf(real)

/** An AlignmentLine (FirstBaseline: q2.a). */
class dP(@JvmField val line: androidx.compose.ui.layout.AlignmentLine)
object q2 {
    @JvmField val a = dP(androidx.compose.ui.layout.FirstBaseline)
}
