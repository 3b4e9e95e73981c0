/*
 * Row-scope modifier helpers on a shared singleton. weight appends a LayoutWeightElement, and
 * alignVertical a VerticalAlignElement, to the given modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Alignment;
import kotlin.ranges.RangesKt;

public final class RowScopeModifiers implements RowScopeMarker {
    public static final RowScopeModifiers instance = new RowScopeModifiers();

    @Override
    public Modifier2 weight(Modifier2 modifier, float weight, boolean fill) {
        // The negated check rejects zero, negative weights and NaN alike, since any comparison
        // with NaN is false.
        if (!(weight > 0.0)) {
            String str = "invalid weight " + weight + "; must be greater than zero";
            throw new IllegalArgumentException(str.toString());
        } else {
            // coerceAtMost turns positive infinity into Float.MAX_VALUE.
            return modifier.then(new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill));
        }
    }

    @Override
    public Modifier2 alignVertical(Modifier2 modifier, Alignment.Vertical alignment) {
        return modifier.then(new VerticalAlignElement(alignment));
    }
}
