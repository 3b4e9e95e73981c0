// Stand-in: LayoutUtils, an invented name for Compose ui's semantics property setters
// (SemanticsPropertiesKt) on a SemanticsPropertyReceiver (MeasureArgs), each handing on to the real property.
package unnamed

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

object LayoutUtils {
    @JvmStatic fun setContentDescription(receiver: MeasureArgs, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic fun setStateDescription(receiver: MeasureArgs, value: String) {
        receiver.stateDescription = value
    }

    @JvmStatic fun setHeading(receiver: MeasureArgs, heading: Boolean) {
        if (heading) receiver.heading()
    }

    @JvmStatic fun setSelected(receiver: MeasureArgs, value: Boolean) {
        receiver.selected = value
    }
}
