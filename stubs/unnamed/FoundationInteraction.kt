// Stand-in: Compose foundation's interaction and selection types under R8 names: InteractionSource
// (IU), MutableInteractionSource (c90), Indication (XS) and LocalIndication (aT), Role (Tt0). Each is,
// or hands on to, the real one.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

interface IU : InteractionSource

/** MutableInteractionSource: hands on to a real one. */
class c90(private val real: MutableInteractionSource = MutableInteractionSource()) : IU, MutableInteractionSource {
    override val interactions: Flow<Interaction> get() = real.interactions
    override suspend fun emit(interaction: Interaction) = real.emit(interaction)
    override fun tryEmit(interaction: Interaction) = real.tryEmit(interaction)
}

interface XS : Indication

/** LocalIndication (no indication by default). */
object aT {
    /**
     * Defaults to null here, where foundation's LocalIndication defaults to
     * DefaultDebugIndication, which dims the content while pressed or hovered.
     */
    @JvmField val a = StandInLocal { null }
}

/** Role (its int value: 0 Button ... 3 Tab). */
class Tt0(@JvmField val a: Int)
