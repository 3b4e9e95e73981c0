// Stand-in: ValueState, an invented name for Compose's State.
package unnamed

import androidx.compose.runtime.State

interface ValueState : State<Any?>
