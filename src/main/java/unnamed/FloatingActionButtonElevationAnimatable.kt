/*
 * Animates an elevation value toward one of four targets, chosen by the latest interaction event.
 * animateTo picks the target, records the event as targetState and animates from the current
 * value. settle snaps to the target of the last requested event. defaultValue holds the event of
 * the last finished or abandoned call and is passed as the previous state to the next animation.
 */
package unnamed

class FloatingActionButtonElevationAnimatable(startValue: Float, middleValue: Float, endValue: Float, currentState: Float) {
    /**
     * Null until an animateTo call ends or settle snaps.
     */
    var defaultValue: InteractionEvent? = null
    var targetState: InteractionEvent? = null
    var startValue: Float = startValue
    var middleValue: Float = middleValue
    var endValue: Float = endValue
    var currentState: Float = currentState
    val stateHolder: AnimatedValue

    init {
        // The animated value starts at startValue, the target used when there is no event.
        stateHolder = AnimatedValue(DimensionValue(startValue), VectorConverters.dimension)
    }

    suspend fun animateTo(state: InteractionEvent?) {
        val middle = state is PressEvent
        // Press uses middleValue, hover endValue, focus currentState, anything else startValue.
        val target = if (middle) this.middleValue else if (state is HoverEvent) this.endValue else if (state is FocusEvent) this.currentState else this.startValue
        this.targetState = state
        try {
            // No animation is started when the value already equals the target.
            if (!DimensionValue.valuesEqual((this.stateHolder.valueState.value as DimensionValue).value, target)) {
                val previous = this.defaultValue
                AnimationUtils.animateTowards(this.stateHolder, target, previous, state)
            }
        } finally {
            // The finally block records the state even if the animation is cancelled or throws, so
            // the next call passes it as the previous state.
            this.defaultValue = state
        }
    }

    /**
     * Uses targetState, which animateTo sets before it animates, so a cancelled animateTo still
     * leaves its event here.
     */
    suspend fun settle() {
        val state = this.targetState
        val target = if (state is PressEvent)
            this.middleValue
        else if (state is HoverEvent)
            this.endValue
        else if (state is FocusEvent)
            this.currentState
        else
            this.startValue
        // Snaps straight to the last requested target without animating, unless already there.
        if (DimensionValue.valuesEqual((this.stateHolder.valueState.value as DimensionValue).value, target)) {
            return
        }
        try {
            this.stateHolder.snapTo(DimensionValue(target))
        } finally {
            // defaultValue catches up to targetState whether or not snapTo completes.
            this.defaultValue = this.targetState
        }
    }
}
