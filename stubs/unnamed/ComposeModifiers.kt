// Stand-in: androidx.compose.ui.Modifier under its R8 and invented names (i80, UiModifier, Modifier2;
// the empty Modifier companion f80.b, EmptyModifier.INSTANCE, ModifierCompanion.INSTANCE,
// UiModifiers.NONE). Each is a real Modifier, so real elements (FillElement...) chain with them.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Modifier

interface UiModifier : Modifier {
    /**
     * This always builds a new flat ModifierChain, even when other is the empty modifier, and
     * chains define no equals. Modifier.then returns this for an empty other, and otherwise gives
     * a CombinedModifier that compares equal by its two parts.
     */
    override infix fun then(other: Modifier): i80 {
        val elements = ArrayList<Modifier.Element>()
        for (part in arrayOf(this, other)) part.foldIn(Unit) { _, element -> elements.add(element) }
        return if (elements.isEmpty()) EmptyModifier.INSTANCE else ModifierChain(elements)
    }
}

interface Modifier2 : UiModifier
interface i80 : Modifier2

interface f80 : i80 {
    companion object {
        @JvmField val b: f80 = EmptyModifier.INSTANCE
    }
}

interface ModifierCompanion : i80 {
    companion object {
        @JvmField val INSTANCE: ModifierCompanion = EmptyModifier.INSTANCE
    }
}

/** The empty modifier (Modifier's companion). */
class EmptyModifier private constructor() : f80, ModifierCompanion {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R) = initial
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R) = initial
    override fun any(predicate: (Modifier.Element) -> Boolean) = false
    override fun all(predicate: (Modifier.Element) -> Boolean) = true
    override fun toString() = "Modifier"

    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

object UiModifiers {
    @JvmField val NONE = EmptyModifier.INSTANCE
}

/** A modifier of one or more elements, outermost first. */
class ModifierChain(private val elements: List<Modifier.Element>) : i80 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R) = elements.fold(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R) = elements.foldRight(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = elements.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = elements.all(predicate)
    override fun toString() = elements.joinToString(", ", "[", "]")
}
