package unnamed

suspend fun alphaUpdateCoroutine(view: S5, visible: Boolean, animator: M6) {
    // Hidden dims to 0.8 instead of 0, so the view stays partly visible.
    val targetAlpha = if (visible) 1f else 0.8f
    view.b(targetAlpha, animator)
}
