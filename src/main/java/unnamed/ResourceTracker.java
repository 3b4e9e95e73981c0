/*
 * Holds an owner and two sets, activeKeys and pendingKeys, which start empty.
 */
package unnamed;

import java.util.HashSet;

public final class ResourceTracker {
    public final Owner owner;
    public final HashSet activeKeys;
    public final HashSet pendingKeys;

    public ResourceTracker(Owner owner) {
        this.owner = owner;
        this.activeKeys = new HashSet();
        this.pendingKeys = new HashSet();
    }

}
