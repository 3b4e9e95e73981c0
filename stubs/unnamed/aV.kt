// Stand-in: aV, an R8-merged holder of Compose runtime and material helpers.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object aV {
    /** Updater.set: on insert or a new value, stores it and applies the setter to the current node. */
    @JvmStatic fun B0(composer: co, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
