/*
 * Rebuilds a base image request around the painter, runs it on the painter's current loader and
 * wraps the outcome as a success or error image state. Size resolver and scale are filled from the
 * painter only where the base request left them undefined.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.coroutineScope

suspend fun loadImageCoroutine(baseRequest: LoadRequest, painter: AsyncPainter): ImageState {
    val imageLoader = painter.loaderState.getValue()
    val builder = LoadRequest.newBuilder(baseRequest)
    builder.target = PainterTarget(painter)
    builder.resolvedLifecycle = null
    builder.resolvedSizeResolver = null
    builder.resolvedScale = null
    val defined = baseRequest.defined
    if (defined.sizeResolver == null) {
        builder.sizeResolver = PainterTarget(painter)
        builder.resolvedLifecycle = null
        builder.resolvedSizeResolver = null
        builder.resolvedScale = null
    }
    if (defined.scale == null) {
        val contentScale = painter.contentScale
        // Fit and Inside map to FIT; every other content scale, Crop for example, maps to FILL.
        builder.scale = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) ScaleValue.FIT else ScaleValue.FILL
    }
    // Any precision other than EXACT, including an undefined one, becomes INEXACT.
    if (defined.precision != PrecisionValue.EXACT) {
        builder.precision = PrecisionValue.INEXACT
    }
    val request = builder.build()
    val result = coroutineScope(ExecuteTask(imageLoader as LoaderImpl, request, null)) as LoadResult
    // Only success and error results are expected; any other result type throws. An error whose
    // drawable is null gives an ErrorImage with no painter.
    return when (result) {
        is LoadSuccess -> SuccessImage(painter.toPainter(result.drawable), result)
        is LoadError -> ErrorImage(result.drawable()?.let(painter::toPainter), result)
        else -> throw UnmatchedBranchException(0)
    }
}
