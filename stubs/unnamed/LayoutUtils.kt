// Stand-in: LayoutUtils, an invented name for Compose ui's semantics property setters
// (SemanticsPropertiesKt) on a SemanticsPropertyReceiver, each handing on to the real property.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

object LayoutUtils {
    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic fun setStateDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.stateDescription = value
    }

    @JvmStatic fun setHeading(receiver: SemanticsPropertyReceiver, heading: Boolean) {
        if (heading) receiver.heading()
    }

    @JvmStatic fun setSelected(receiver: SemanticsPropertyReceiver, value: Boolean) {
        receiver.selected = value
    }
}
