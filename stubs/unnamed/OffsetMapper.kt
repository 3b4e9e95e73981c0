// Stand-in: Compose's OffsetMapping under the name OffsetMapper; toTransformed is originalToTransformed.
package unnamed

import androidx.compose.ui.text.input.OffsetMapping

interface OffsetMapper : OffsetMapping {
    fun toTransformed(offset: Int): Int = originalToTransformed(offset)
}
