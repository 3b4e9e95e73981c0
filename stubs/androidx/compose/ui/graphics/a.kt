// Stand-in: Compose ui-graphics top-level functions under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

object a {
    /** Matrix.setFrom(android.graphics.Matrix) on the values array [values]. */
    @JvmStatic fun u(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)

    /** Path(). */
    @JvmStatic fun h() = unnamed.OutlinePath()

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha, translationX, shape, clip) with its defaults. */
    @JvmStatic fun o(modifier: androidx.compose.ui.Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, clip: Boolean, mask: Int) =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha, translationX = translationX, shape = shape ?: RectangleShape, clip = clip) as unnamed.i80
}
