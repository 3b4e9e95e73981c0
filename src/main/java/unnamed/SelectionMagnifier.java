/*
 * Builds the default magnifier constants once, in the static initializer, from Alignment's x and y
 * and the spring displacement threshold.
 */
package unnamed;

import androidx.compose.animation.core.Spring;
import androidx.compose.ui.geometry.OffsetKt;

public abstract class SelectionMagnifier {
    public static final PlacementValue DefaultPlacement;
    public static final TransformValue DefaultTransform;
    public static final long MinimumScale;

    /**
     * NaN in both dimensions marks the size as unspecified.
     */
    public static final SizeValue UnspecifiedSize = new SizeValue(Float.NaN, Float.NaN);

    static {
        Alignment x = Alignment.x;
        Alignment y = Alignment.y;
        TransformValue defaultTransform = Transforms.DEFAULT;
        DefaultTransform = new TransformValue(x, y);
        // Both scale parts are 0.01f packed into one long. DefaultPlacement reads MinimumScale, so
        // it must be assigned first.
        MinimumScale = OffsetKt.Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold);

        // PlacementValue receives MinimumScale inside a TimestampHolder, together with 3, so
        // changing the threshold changes both constants.
        DefaultPlacement = new PlacementValue(new TimestampHolder(MinimumScale), 3);
    }
}
