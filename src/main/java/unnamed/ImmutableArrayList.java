/*
 * Immutable list backed by an array whose first length slots hold the elements. Any slots past
 * length are ignored by every read and copy.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {

  /**
   * Shared empty instance with a zero-length array.
   */
  public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
  public final transient Object[] array;
  public final transient int length;

  /**
   * Stores the array without copying it, and length may be smaller than array.length.
   */
  public ImmutableArrayList(int length, Object[] array) {
    this.array = array;
    this.length = length;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    // Copies only the first length elements to the start of dst, so dst must hold at least that
    // many.
    System.arraycopy(array, 0, dst, 0, length);
    return length;
  }

  @Override
  public final Object[] internalArray() {
    return this.array;
  }

  @Override
  public final int internalArrayEnd() {
    return this.length;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    // Checks the index against length rather than array.length, so spare slots stay hidden.
    IndexChecks.checkIndex(index, this.length);
    Object element = this.array[index];
    // A null slot throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
