/*
 * Computes a view's transform into window coordinates for callers of CalculateMatrixToWindow,
 * writing the result into the float array they pass.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Builds the view's global matrix, then shifts it by the root's window position minus its screen
 * position. Example: root at screen (0,100), window (0,0) gives a translate of (0,-100).
 */
public final class CalculateMatrixToWindowApi29 implements CalculateMatrixToWindow {

    /**
     * Reused on every call; the result is copied out into the caller's array.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Scratch space for the screen position and then the window position, filled one after the
     * other.
     */
    public final int[] location = new int[2];

    @Override
    public void calculateMatrixToWindow(View curView, float[] matrix) {

        Matrix m = this.matrix;
        m.reset();

        // Starts from the view's transform to screen coordinates, which already includes every
        // ancestor's offset and transform.
        curView.transformMatrixToGlobal(m);

        ViewParent parent = curView.getParent();
        View parentAsView = null;

        if (parent instanceof View) {
            parentAsView = (View) parent;
        }

        // climb to the root view of the hierarchy
        while (parentAsView != null) {

            curView = parentAsView;
            parent = curView.getParent();
            parentAsView = null;

            if (parent instanceof View) {
                parentAsView = (View) parent;
            }
        }

        int[] cacheArr = this.location;

        // Both calls fill the same array, so x0 and y0 have to be copied out before the second
        // call overwrites it.
        curView.getLocationOnScreen(cacheArr);

        int x0 = cacheArr[0];
        int y0 = cacheArr[1];

        curView.getLocationInWindow(cacheArr);

        float dx = cacheArr[0] - x0;
        float dy = cacheArr[1] - y0;

        m.postTranslate(dx, dy);
        androidx.compose.ui.graphics.a.u(m, matrix);
    }
}
