package unnamed

suspend fun updatePreferences(source: AnimationHost) {
    // Animates progress to 1.0 using a 225 tween with standard easing.
    source.progress.animateTo(1.0f, tweenSpec(225, easing = Easings.standard))
}
