// Stand-in: Compose ui-text's OffsetMapping under an invented name (OffsetMapper); it is the real OffsetMapping.
package unnamed

import androidx.compose.ui.text.input.OffsetMapping

interface OffsetMapper : OffsetMapping
