// Stand-in: Compose ui-text's OffsetMapping under an invented name (OffsetMapper); it is the real OffsetMapping.
package unnamed

import androidx.compose.ui.text.input.OffsetMapping

interface OffsetMapper : OffsetMapping {
    /** originalToTransformed (LambdaDispatch kind 11). */
    fun toTransformed(offset: Int): Int = originalToTransformed(offset)
}
