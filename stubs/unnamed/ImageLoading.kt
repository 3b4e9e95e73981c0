// Stand-in: image-loading library internals under invented names: coil's request options
// (DecoderFactory = SizeResolver, ScaleValue/ImageScale = Scale, PrecisionValue/PrecisionEnum =
// Precision, Option = a CoroutineDispatcher, ColorSpaceValue/DefaultColorSpace = Transition.Factory,
// Image = CachePolicy) and kmpalette's dominant-color pieces (Swatch, PaletteBuilder, BoundedCache,
// SourceImage, SwatchColors, IdentityLoader, SwatchResult, generatePalette), computed for real
// on androidx.core's ColorUtils and androidx.collection's LruCache.
package unnamed

import androidx.collection.LruCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.CoroutineDispatcher

/** coil SizeResolver. */
interface DecoderFactory

/** coil Scale. */
enum class ScaleValue { FILL, FIT }

/** coil Precision. */
enum class PrecisionValue { EXACT, INEXACT }

/** A CoroutineDispatcher (coil's interceptor, fetcher, decoder and transformation dispatchers). */
abstract class Option : CoroutineDispatcher()

/** coil Transition.Factory. */
interface ColorSpaceValue

/** coil NoneTransition.Factory: all equal. */
class DefaultColorSpace : ColorSpaceValue {
    override fun equals(other: Any?) = other is DefaultColorSpace
    override fun hashCode() = javaClass.hashCode()
}

/** coil CachePolicy. */
interface Image

/** kmpalette's image input: an ImageBitmap (equal when the bitmap is the same). */
data class SourceImage(val bitmap: ImageBitmap)

/** kmpalette ImageBitmapLoader. */
interface IdentityLoader {
    suspend fun load(input: SourceImage): ImageBitmap
}

/** The identity loader: the image is the bitmap itself. */
object DefaultIdentityLoader : IdentityLoader {
    override suspend fun load(input: SourceImage) = input.bitmap
}

/** androidx.collection.LruCache. */
class BoundedCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)

/** kmpalette DominantColors. */
data class SwatchColors(val backgroundColor: Color, val foregroundColor: Color)

/** kmpalette PaletteResult. */
sealed class SwatchResult {
    object Loading : SwatchResult()
    class Success(val palette: PaletteBuilder.Palette) : SwatchResult()
    class Error(val error: Throwable) : SwatchResult()
}

/** Palette.Swatch: a color, its pixel count and a text color that reads on it (contrast 4.5). */
class Swatch(val rgb: Int, val population: Int) {
    val textColor: Int by lazy {
        val light = ColorUtils.calculateMinimumAlpha(WHITE, rgb, 4.5f)
        if (light != -1) ColorUtils.setAlphaComponent(WHITE, light)
        else ColorUtils.setAlphaComponent(BLACK, maxOf(0, ColorUtils.calculateMinimumAlpha(BLACK, rgb, 4.5f)))
    }

    private companion object {
        const val WHITE = -0x1
        const val BLACK = -0x1000000
    }
}

/**
 * Palette.Builder: cuts the image's colors to 5 bits a channel, counts the pixels of each cut
 * color and keeps the [maximumColorCount] most populous as swatches (their average color).
 */
class PaletteBuilder(private val image: ImageBitmap) {
    var maximumColorCount = 16

    class Palette(val swatches: List<Swatch>)

    fun generate(): Palette {
        val pixels = IntArray(image.width * image.height)
        image.readPixels(pixels)
        val sums = HashMap<Int, LongArray>()
        for (pixel in pixels) {
            if (pixel ushr 24 == 0) continue
            val key = (pixel shr 9 and 0x7c00) or (pixel shr 6 and 0x3e0) or (pixel shr 3 and 0x1f)
            val sum = sums.getOrPut(key) { LongArray(4) }
            sum[0] += (pixel shr 16 and 0xff).toLong()
            sum[1] += (pixel shr 8 and 0xff).toLong()
            sum[2] += (pixel and 0xff).toLong()
            sum[3]++
        }
        return Palette(sums.values.sortedByDescending { it[3] }.take(maximumColorCount).map {
            val n = it[3]
            Swatch(android.graphics.Color.rgb((it[0] / n).toInt(), (it[1] / n).toInt(), (it[2] / n).toInt()), n.toInt())
        })
    }
}

/** kmpalette's ImageBitmap.generatePalette(block). */
fun generatePalette(image: ImageBitmap, builder: PaletteBuilder.() -> Unit): PaletteBuilder.Palette =
    PaletteBuilder(image).apply(builder).generate()
