// Stand-in: FlagBits.interleaveBits is Compose runtime's updateChangedFlags (RecomposeScopeImpl.kt),
// handed on to the real function (Java reaches it; it is internal to Kotlin).
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagBits {
    private FlagBits() {
    }

    public static int interleaveBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
