// Stand-in: Compose's SemanticsPropertyReceiver under the name MeasureArgs (the receiver of a semantics
// or clearAndSetSemantics block); it is the real interface.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface MeasureArgs : SemanticsPropertyReceiver
