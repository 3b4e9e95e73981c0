// Stand-in: Compose ui-graphics top-level functions under the R8 name `a`; each hands on to the real one.
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

object a {
    /** Matrix.setFrom(android.graphics.Matrix) on the values array [values]. */
    @JvmStatic fun u(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)

    /** Path(). */
    @JvmStatic fun h() = unnamed.OutlinePath()
}
