// Stand-in: Compose's State under the name ValueState; it is the real interface.
package unnamed

import androidx.compose.runtime.State

interface ValueState : State<Any?>
