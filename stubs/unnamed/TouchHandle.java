// Stand-in: foundation's PlatformMagnifier (the magnifier a PlatformMagnifierFactory creates), under an
// invented name. Java, as the interface is internal to Kotlin callers.
package unnamed;

import androidx.compose.foundation.PlatformMagnifier;

public interface TouchHandle extends PlatformMagnifier {
}
