package unnamed

suspend fun animateValueCoroutine(
    state: StateFlowHolder,
    target: Float,
    animated: Boolean,
    interaction: InteractionEvent?,
    holder: MutableHolder,
) {
    val value = (state.valueState.getValue() as Scale).value
    // When the value already matches target, nothing runs and holder is left untouched.
    if (!Scale.isSame(value, target)) {
        if (!animated) {
            val scale = Scale(target)
            state.snapTo(scale)
        } else {
            val currentState = holder.getValue() as InteractionEvent?
            Animations.animate(state, target, currentState, interaction)
        }
        // holder is set to interaction once the snap or the animate call returns.
        holder.setValue(interaction)
    }
}
