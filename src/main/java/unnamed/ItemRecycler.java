package unnamed;

import androidx.core.util.Pools;
import java.util.ArrayList;

public final class ItemRecycler {
    public final Pools.SimplePool pool = new Pools.SimplePool(30);
    public final ArrayList pendingUpdates = new ArrayList();
    public final ArrayList postponedList = new ArrayList();

    /**
     * callback is accepted but not stored.
     */
    public ItemRecycler(Nq0 callback) {
    }

    public final int findPositionOffset(int position, int firstPostponedItem) {
        ArrayList ops = this.postponedList;
        int size = ops.size();
        int i = firstPostponedItem;
        // entries are only null-checked; the position is returned unchanged
        while (i < size) {
            UpdateOp entry = (UpdateOp) ops.get(i);
            entry.getClass();
            entry.getClass();
            i++;
        }
        return position;
    }

    public final boolean hasPendingUpdates() {
        return this.pendingUpdates.size() > 0;
    }

    public final void recycleUpdateOp(UpdateOp op) {
        // Cleared before pooling, so a pooled entry keeps no reference to its previous payload.
        op.payload = null;
        this.pool.release(op);
    }

    public final void recycleUpdateOpsAndClearList(ArrayList ops) {
        int size = ops.size();
        for (int i = 0; i < size; i++) {
            recycleUpdateOp((UpdateOp) ops.get(i));
        }
        // The caller's list is emptied only after every entry has gone to the pool.
        ops.clear();
    }
}
