/*
 * Value pair of an int id and a label; two instances are equal when both match, with a matching
 * hash and a readable string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Platform {
    public final String label;
    public final int id;

    public Platform(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Platform)) {
            return false;
        }
        Platform other = (Platform) o;
        int otherId = other.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with label "a" hashes to 97 + 2 * 31 = 159.
        return this.label.hashCode() + Integer.hashCode(this.id) * 31;
    }

    @Override
    public final String toString() {
        return "Platform(id=" + this.id + ", label=" + this.label + ")";
    }
}
