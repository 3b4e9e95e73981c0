/*
 * Value object that names a resource by its path, together with a qualifier set that the
 * constructor always sets to the empty set. Equality, hashing and toString all use both fields.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceItem {
  public final Set qualifiers;

  public final String path;

  /**
   * A null path throws at once through the Kotlin null check.
   */
  public ResourceItem(String path) {
    Intrinsics.checkNotNullParameter(path, "path");
    this.qualifiers = EmptySet.INSTANCE;
    this.path = path;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ResourceItem)) {
      return false;
    }
    ResourceItem resourceItem = (ResourceItem) obj;
    return Intrinsics.areEqual(this.qualifiers, resourceItem.qualifiers) && Intrinsics.areEqual(this.path, resourceItem.path);
  }

  @Override
  public final int hashCode() {
    // Computed as qualifiers hash * 31 + path hash, the same fields that equals compares.
    return this.path.hashCode() + (this.qualifiers.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "ResourceItem(qualifiers=" + this.qualifiers + ", path=" + this.path + ")";
  }
}
