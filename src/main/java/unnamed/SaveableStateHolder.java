/*
 * Declares how state is kept per key: SaveableStateProvider composes content with the state saved
 * under a key, and removeState drops it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SaveableStateHolder {
    void removeState(Object key);

    /**
     * Provides the saved state kept under key to content, composed with a composer and change flags.
     */
    void SaveableStateProvider(Object key, Function2 content, ComposerScope composer, int changed);
}
