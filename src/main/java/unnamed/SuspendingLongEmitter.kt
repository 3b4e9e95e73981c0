package unnamed

suspend fun invokeOnPress(onPress: suspend (InputScope, TimestampHolder) -> Unit, pressScope: InputScope, down: InputEvent) {
    // Wraps the down position so that onPress receives it with the scope.
    val position = TimestampHolder(down.position)
    onPress(pressScope, position)
}
