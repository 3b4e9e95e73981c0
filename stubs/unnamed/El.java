// Stand-in: foundation-layout's ColumnScopeInstance under its R8 name (El.a); b is align. Java, as the
// instance is internal to Kotlin callers.
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class El {
    public static final El a = new El();

    private El() {
    }

    public i80 b(Modifier modifier, Alignment.Horizontal alignment) {
        return (i80) ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public i80 weight(Modifier modifier, float weight, boolean fill) {
        return (i80) ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
