// Stand-in: an R8-merged static class of kotlinx.coroutines and Compose functions (Gv); each member says
// what it is.
@file:Suppress("ClassName", "FunctionName")

package unnamed

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.Role

object Gv {
    /** kotlinx.coroutines' hexAddress. */
    @JvmStatic
    fun Z(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    /** Modifier.selectable(selected, interactionSource, indication, enabled, role, onClick); the click is recorded when enabled. */
    @JvmStatic fun m0(modifier: f80, selected: Boolean, interactionSource: c90, indication: XS?, enabled: Boolean, role: Tt0?, onClick: Function0<Any?>): i80 {
        val real = modifier.selectable(selected, interactionSource, indication, enabled, role?.let { ROLES[it.a] }, onClick::invoke)
        // Compose's selectable appends no such element; the Recorded element added when enabled
        // belongs to this stub alone.
        return (if (enabled) real.then(Recorded(null, onClick)) else real) as i80
    }
}

/** Role's values by their int value. */
private val ROLES = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
