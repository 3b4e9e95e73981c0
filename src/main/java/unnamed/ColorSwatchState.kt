/*
 * Picks background and foreground colors for a source image from a generated palette and exposes
 * them as Compose state. `applySwatch` calls `findSwatch`, which checks the optional cache and
 * otherwise calls `loadSwatch` to load the image and build the palette. `resultState` tracks the
 * progress of that load: Loading, then Success or Error. When no swatch is found, both colors fall
 * back to the initial values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class ColorSwatchState(
    private val initialColor: Color,
    private val initialForegroundColor: Color,
    cacheSize: Int,
    private val coroutineContext: CoroutineContext,
    private val isSwatchValid: (s: Swatch) -> Boolean,
    private val builder: PaletteBuilder.() -> Unit,
) {

    /**
     * No cache when `cacheSize` is zero or negative, so every call reloads and regenerates the
     * palette.
     */
    private val swatchCache: BoundedCache<SourceImage, SwatchColors>? =
        if (cacheSize > 0) BoundedCache(cacheSize) else null
    private val loader: IdentityLoader
    internal val colorState: MutableState<Color>
    internal val foregroundColorState: MutableState<Color>
    private val resultState: MutableState<SwatchResult?>

    init {
        loader = DefaultIdentityLoader

        colorState = mutableStateOf(initialColor)
        foregroundColorState = mutableStateOf(initialForegroundColor)
        resultState = mutableStateOf(null)
    }

    /**
     * A cache hit returns without touching `resultState`. On a miss, swatches are tried in order
     * of population, so one with population 120 is checked against `isSwatchValid` before one with
     * 50. The chosen text color is forced to full opacity.
     */
    private suspend fun findSwatch(cacheKey: SourceImage, loader: IdentityLoader): SwatchColors? {
        return swatchCache?.get(cacheKey)
            ?: run {
                resultState.value = SwatchResult.Loading
                loadSwatch(key = cacheKey, loader = loader, builder = builder)
                    .sortedByDescending { swatch -> swatch.population }
                    .firstOrNull { swatch -> isSwatchValid(swatch) }
                    ?.let { selectedSwatch ->
                        val paletteSwatch = SwatchColors(
                            backgroundColor = Color(selectedSwatch.rgb),
                            foregroundColor = Color(selectedSwatch.textColor).copy(alpha = 1f),
                        )
                        // Only a found swatch is cached; a null result is retried on the next
                        // call.
                        if (swatchCache != null) {
                            swatchCache.put(cacheKey, paletteSwatch)
                        }
                        paletteSwatch
                    }
            }
    }

    private suspend fun loadSwatch(
        key: SourceImage,
        loader: IdentityLoader,
        builder: PaletteBuilder.() -> Unit,
    ): List<Swatch> {
        // Cancellation is rethrown so it is not recorded as an Error. Any other failure sets Error
        // and returns an empty list, which makes `findSwatch` return null.
        return try {
            val image = loader.load(key)
            val palette = withContext(coroutineContext) {
                generatePalette(image, builder)
            }
            resultState.value = SwatchResult.Success(palette)
            palette.swatches
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            resultState.value = SwatchResult.Error(t)
            emptyList()
        }
    }

    /**
     * Applies the colors of the found swatch, falling back to the initial colors.
     */
    internal suspend fun applySwatch(cacheKey: SourceImage) {
        // A null swatch restores the initial colors rather than keeping the previous ones.
        findSwatch(cacheKey, loader)
            .also { swatch ->
                colorState.value = swatch?.backgroundColor ?: initialColor
                foregroundColorState.value = swatch?.foregroundColor ?: initialForegroundColor
            }
    }
}
