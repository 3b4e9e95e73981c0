// Stand-in: MutableValueState, an invented name for Compose's MutableState.
package unnamed

import androidx.compose.runtime.MutableState

interface MutableValueState : ValueState, MutableState<Any?>
