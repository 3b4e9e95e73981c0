// Stand-in: Compose runtime's State under an invented name (ValueState); it is the real State.
package unnamed

import androidx.compose.runtime.State

interface ValueState : State<Any?>
