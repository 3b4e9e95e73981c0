// Stand-in: image-loading library internals under invented names: coil's request options
// (SizeResolver, ScaleValue = Scale, PrecisionValue = Precision, TransitionFactory/
// NoneTransitionFactory = Transition.Factory, CachePolicy), its request, results and compose
// painter (LoadRequest = ImageRequest, LoadResult/LoadSuccess/LoadError, ExecuteTask, AsyncPainter,
// PainterTarget, ImageState/SuccessImage/ErrorImage) and kmpalette's dominant-color pieces
// (Swatch, PaletteBuilder, BoundedCache, SourceImage, SwatchColors, IdentityLoader, SwatchResult,
// generatePalette), computed for real on androidx.core's ColorUtils and androidx.collection's
// LruCache.
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

/** coil SizeResolver. */
interface SizeResolver

/** coil Scale. */
enum class ScaleValue { FILL, FIT }

/** coil Precision. */
enum class PrecisionValue { EXACT, INEXACT }

/** coil ImageRequest: its explicitly set options ([defined]), its error drawable and target. */
class LoadRequest(@JvmField val defined: ImageOptions, @JvmField val error: Drawable? = null, @JvmField val target: PainterTarget? = null) {
    class Builder(private val request: LoadRequest) {
        var target = request.target
        var sizeResolver = request.defined.sizeResolver
        var scale = request.defined.scale
        var precision = request.defined.precision
        var resolvedLifecycle: Lifecycle? = null
        var resolvedSizeResolver: SizeResolver? = null
        var resolvedScale: ScaleValue? = null

        /**
         * The resolved fields are never read, so unset options stay unset; coil's build falls back
         * to them or resolves the lifecycle, size and scale from the target.
         */
        fun build() = request.defined.let {
            LoadRequest(ImageOptions(it.lifecycle, sizeResolver, scale, it.interceptorDispatcher, it.fetcherDispatcher, it.decoderDispatcher,
                it.transformationDispatcher, it.transitionFactory, precision, it.bitmapConfig, it.allowHardware, it.allowRgb565, it.memoryCachePolicy,
                it.diskCachePolicy, it.networkCachePolicy), request.error, target)
        }
    }

    companion object {
        @JvmStatic fun newBuilder(request: LoadRequest) = Builder(request)
    }
}

/** coil ImageResult. */
sealed class LoadResult(@JvmField val request: LoadRequest)
class LoadSuccess(val drawable: Drawable, request: LoadRequest) : LoadResult(request)
class LoadError(private val drawable: Drawable?, request: LoadRequest, val throwable: Throwable) : LoadResult(request) {
    fun drawable() = drawable
}

/**
 * RealImageLoader.execute's coroutineScope body: the loader's suspending load gives the image (a
 * Drawable or a Bitmap), any failure gives an error result with the request's error drawable.
 */
class ExecuteTask(private val loader: LoaderImpl, private val request: LoadRequest, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        val image = suspendCoroutineUninterceptedOrReturn { loader.load(it) }
        // A Bitmap is wrapped with null Resources, so it keeps the default 160 dpi target density,
        // while coil wraps it with the context's resources.
        LoadSuccess(image as? Drawable ?: BitmapDrawable(null, image as Bitmap), request)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        LoadError(request.error, request, t)
    }
}

/** coil AsyncImagePainter: its image loader's state, its content scale, its drawable painters. */
class AsyncPainter(imageLoader: Any, @JvmField val contentScale: ContentScale) {
    @JvmField val loaderState = LoaderState(imageLoader)

    /** The MutableState that holds the image loader. */
    class LoaderState(private val loader: Any) {
        fun getValue() = loader
    }

    fun toPainter(drawable: Drawable): Painter = when (drawable) {
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> object : Painter() {
            override val intrinsicSize get() = if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) Size.Unspecified
                else Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            // The drawable is drawn as given, without mutate() and without a callback, so unlike
            // coil's DrawablePainter an animated drawable is not redrawn as it changes.
            override fun DrawScope.onDraw() = drawIntoCanvas {
                drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                drawable.draw(it.nativeCanvas)
            }
        }
    }
}

/** The painter as the request's target and size resolver. */
class PainterTarget(@JvmField val painter: AsyncPainter) : SizeResolver

/** AsyncImagePainter.State. */
abstract class ImageState {
    abstract val painter: Painter?
}
class SuccessImage(override val painter: Painter, val result: LoadSuccess) : ImageState()
class ErrorImage(override val painter: Painter?, val result: LoadError) : ImageState()

/** coil Transition.Factory. */
interface TransitionFactory

/** coil NoneTransition.Factory: all equal. */
class NoneTransitionFactory : TransitionFactory {
    override fun equals(other: Any?) = other is NoneTransitionFactory
    override fun hashCode() = javaClass.hashCode()
}

/** coil CachePolicy. */
interface CachePolicy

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
        // Only the 4.5 body contrast is tried, and white wins whenever it reaches it; Palette's
        // swatch also weighs the 3.0 title contrast and takes white only when both reach it.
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

    /**
     * Palette scales the image down, drops near-black, near-white and similar colors with its
     * default filter, and splits colors by median cut; this builder reads every pixel, filters
     * nothing and keeps the cut colors with the most pixels.
     */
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
