// Stand-in: LayoutUtils, R8's outlined semantics setters (androidx.compose.ui.semantics'
// contentDescription, stateDescription and selected), each handing on to the real property.
package unnamed

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

object LayoutUtils {
    @JvmStatic fun setContentDescription(receiver: MeasureArgs, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic fun setStateDescription(receiver: MeasureArgs, value: String) {
        receiver.stateDescription = value
    }

    @JvmStatic fun setSelected(receiver: MeasureArgs, value: Boolean) {
        receiver.selected = value
    }
}
