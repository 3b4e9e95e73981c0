/*
 * Drives a drag on an AnchoredDraggableState toward a given value, with the caller's block as the
 * drag body.
 */
package unnamed

suspend fun AnchoredDraggableState.anchoredDrag(value: Any?, block: suspend AnchoredDraggableState.(Any?) -> Unit) {
    // The target is updated before block first runs.
    updateTarget(value)
    // Restarts `block` whenever the observed inputs change.
    restartable(inputs = { currentInputs() }) { inputs ->
        block(inputs)
    }
}
