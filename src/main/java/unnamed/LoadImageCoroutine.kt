package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun loadImageCoroutine(scope: LoadRequest, loader: AsyncPainter): ImageState {
    val imageLoader = loader.loaderState.getValue()
    val builder = LoadRequest.newBuilder(scope)
    // The painter becomes the target, and the resolved lifecycle, size resolver and scale are
    // cleared after each such change.
    builder.target = PainterTarget(loader)
    builder.resolvedLifecycle = null
    builder.resolvedSizeResolver = null
    builder.resolvedScale = null
    val defined = scope.defined
    // The painter is set as size resolver only when the request defines none of its own.
    if (defined.sizeResolver == null) {
        builder.sizeResolver = PainterTarget(loader)
        builder.resolvedLifecycle = null
        builder.resolvedSizeResolver = null
        builder.resolvedScale = null
    }
    if (defined.scale == null) {
        val contentScale = loader.contentScale
        val defaultScale = Defaults.DEFAULT
        // Only FIT and INSIDE map to FIT; every other content scale fills.
        builder.scale = if (contentScale == Dimension.FIT || contentScale == Dimension.INSIDE) ImageScale.FIT else ImageScale.FILL
    }
    // Any precision other than EXACT is forced to INEXACT.
    if (defined.precision != PrecisionEnum.EXACT) {
        builder.precision = PrecisionEnum.INEXACT
    }
    val request = builder.build()
    val realLoader = imageLoader as LoaderImpl
    val o = coroutineScope(ExecuteTask(realLoader, request, null))
    val result = o as LoadResult
    // Both outcomes keep the raw result; an error without a drawable gets a null painter.
    return when (result) {
        is LoadSuccess -> SuccessImage(loader.toPainter(result.drawable), result)
        is LoadError -> ErrorImage(result.drawable()?.let(loader::toPainter), result)
        else -> throw UnmatchedBranchException(0)
    }
}
