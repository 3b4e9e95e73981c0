// Stand-in: kotlinx.serialization.internal.CachedNames under its R8 name (f() = serialNames).
package unnamed;

import java.util.Set;
import kotlinx.serialization.internal.CachedNames;

public interface Ag extends CachedNames {
    Set<String> f();

    @Override
    default Set<String> getSerialNames() {
        return f();
    }
}
