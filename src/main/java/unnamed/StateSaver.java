/*
 * Contract for objects that save their state into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaver {
    Bundle saveState();
}
