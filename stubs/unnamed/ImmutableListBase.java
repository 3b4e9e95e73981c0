// Stand-in: Guava's ImmutableList (whose constructor is package-private) under an invented name:
// a list over a slice of an array, whose mutators (from AbstractList) throw.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends AbstractList<Object> implements RandomAccess {
    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
