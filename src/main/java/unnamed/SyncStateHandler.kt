package unnamed

class SyncStateHandler(
    private val service: SyncService,
    private val request: SyncRequest
) {
    suspend operator fun invoke(state: SyncState) {
        // Throws ClassCastException unless state.options is a SyncOptions.
        service.sync(request.target, state.options as SyncOptions, state.extra)
    }
}
