/*
 * Immutable bw0 implementation that carries only one int, fixed at construction.
 */
package unnamed;

public final class IntValueHolder implements bw0 {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
