// Stand-in: an R8-merged static class of kotlin-stdlib and Compose functions (e60); each member says
// what it is.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object e60 {
    /** kotlin.comparisons.compareValues. */
    @JvmStatic
    fun x(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** CompositionLocalProvider(value, content), on the stand-in composer. */
    @JvmStatic fun b(provided: ProvidedLocal, content: Gm, composer: co, changed: Int) {
        composer.startProvider(provided.local, provided.value)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }

    /** The scaffold body's remembered scroll connection (rememberNestedScrollInteropConnection-like holder). */
    @JvmStatic fun H(composer: co): M5 {
        var value = composer.rememberedValue()
        if (value === h2.P) value = M5().also { composer.updateRememberedValue(it) }
        return value as M5
    }
}
