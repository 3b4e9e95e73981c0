// Stand-in: pU, an R8-merged holder of Compose runtime and foundation helpers.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object pU {
    /** ComposablesKt.invalidApplier. */
    @JvmStatic fun J0(): Unit = throw IllegalStateException("Invalid applier")

    /** CoreTextField's endInputSession: disposes the state's input session. */
    @JvmStatic fun R(state: GK0) {
        state.inputSession?.dispose()
        state.inputSession = null
    }

    /** CoreTextField's startInputSession (TextFieldDelegate.onFocus): starts input for the value with the IME options. */
    @JvmStatic fun S(service: TK0, state: GK0, value: KK0, imeOptions: FS, offsetMapping: Uc0) {
        state.inputSession = service.startInput(value.value, imeOptions.options, {}, {})
    }
}
