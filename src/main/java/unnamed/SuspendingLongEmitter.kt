package unnamed

suspend fun emitLong(source: suspend (InputScope, TimestampHolder) -> Unit, scope: InputScope, input: InputEvent) {
    // Wraps the event timestamp so that source receives it with the scope.
    val timestamp = TimestampHolder(input.timestamp)
    source(scope, timestamp)
}
