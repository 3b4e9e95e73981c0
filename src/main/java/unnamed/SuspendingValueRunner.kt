package unnamed

suspend fun TargetValueState.runSuspendingValue(value: Any?, block: suspend TargetValueState.(Any?) -> Unit) {
    // The target is updated before block first runs.
    updateTarget(value)
    // Restarts `block` whenever the observed inputs change.
    restartOnChange(inputs = { currentInputs() }) { inputs ->
        block(inputs)
    }
}
