// Stand-in: Compose runtime's MutableState under an invented name (MutableValueState); it is the real MutableState.
package unnamed

import androidx.compose.runtime.MutableState

interface MutableValueState : ValueState, MutableState<Any?>
