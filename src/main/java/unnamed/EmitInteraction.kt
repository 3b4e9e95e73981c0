/*
 * Wraps MutableInteractionSource.emit as a top-level suspending function that sends one
 * interaction to the given source.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun emitInteraction(interactionSource: MutableInteractionSource, interaction: Interaction) {
    // Forwards the interaction to the source, suspending for as long as emit does.
    interactionSource.emit(interaction)
}
