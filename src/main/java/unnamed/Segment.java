/*
 * Tracks, for one node of a linked list, how many pointers still reference it and how many of its
 * slots are cleaned, both in one atomic int so they change together. The node counts as removable
 * when the whole int equals getMaxSlots and it has a successor. onSlotCleaned removes the node at
 * that count, decPointers reports whether it has become removable, and tryIncPointers refuses to
 * revive it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Packs a pointer count into the upper 16 bits and a counter into the lower bits of one atomic
 * int.
 */
public abstract class Segment extends LinkedNode implements Removable {
    /**
     * The updater finds the field by this name, so renaming the field breaks class initialisation.
     */
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(Segment.class,
            "cleanedAndPointers$volatile");
    // Upper 16 bits count pointers, lower bits count cleaned slots
    private volatile int cleanedAndPointers$volatile;
    public final long id;

    public Segment(long id, Segment previous, int pointers) {
        super(previous);
        this.id = id;
        // Starts with the given pointers and a zero lower counter. For example, 2 pointers give
        // 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract void onCancellation(int slot, ExecutionContext context);

    public abstract int getMaxSlots();

    @Override
    public final boolean isRemoved() {
        // The value equals getMaxSlots only when no pointers remain and the lower counter has
        // reached the limit, assuming getMaxSlots is below 65536. A node with no successor is
        // never removable.
        return UPDATER.get(this) == getMaxSlots() && getNext() != null;
    }

    /**
     * For example, with getMaxSlots 16, one pointer and 16 cleaned slots, the value is 65552;
     * dropping the pointer gives 16, so this returns true if a next node exists.
     */
    public final boolean decPointers() {
        // Drops one pointer. Returns true when that leaves the node removable.
        return UPDATER.addAndGet(this, -65536) == getMaxSlots() && getNext() != null;
    }

    public final void onSlotCleaned() {
        // Increments the lower counter. The node is removed once the whole value reaches
        // getMaxSlots.
        if (UPDATER.incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }

    /**
     * Adds a pointer with a compare-and-set retry. It refuses once the node is already removable.
     */
    public final boolean tryIncPointers() {
        // The removable check sits inside the loop, so a node that becomes removable after a
        // failed compare-and-set is refused on the retry.
        AtomicIntegerFieldUpdater updater;
        int current;
        do {
            updater = UPDATER;
            current = updater.get(this);
            if (current == getMaxSlots() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, current, 65536 + current));
        return true;
    }
}
