// Stand-in: Action, an invented name for Compose ui's AccessibilityAction (final), holding the real one.
package unnamed

import androidx.compose.ui.semantics.AccessibilityAction

class Action(label: String?, action: Function0<Boolean>?) {
    @JvmField val real = AccessibilityAction(label, action)
}
