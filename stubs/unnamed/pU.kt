// Stand-in: pU, an R8-merged holder of Compose runtime and foundation helpers.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object pU {
    /** ComposablesKt.invalidApplier. */
    @JvmStatic fun J0(): Unit = throw IllegalStateException("Invalid applier")
}
