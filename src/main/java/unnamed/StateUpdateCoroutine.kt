package unnamed

suspend fun updateState(store: EventStore, state: InteractionEvent) {
    // Forwards the event to the store, suspending for as long as send does.
    store.send(state)
}
