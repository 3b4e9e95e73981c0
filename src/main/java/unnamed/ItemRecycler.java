package unnamed;

import java.util.ArrayList;

public final class ItemRecycler {
    public final Tl0 pool = new Tl0(30, 1);
    public final ArrayList activeViews = new ArrayList();
    public final ArrayList scrapViews = new ArrayList();

    /**
     * itemStack is accepted but not stored.
     */
    public ItemRecycler(Nq0 itemStack) {
    }

    public final int scanFrom(int position, int scrapIndex) {
        ArrayList views = this.scrapViews;
        int size = views.size();
        int i = scrapIndex;
        // entries are only null-checked; the position is returned unchanged
        while (i < size) {
            R1 entry = (R1) views.get(i);
            entry.getClass();
            entry.getClass();
            i++;
        }
        return position;
    }

    public final boolean hasActiveViews() {
        return this.activeViews.size() > 0;
    }

    public final void recycleView(R1 view) {
        // Cleared before pooling, so a pooled entry keeps no reference to its previous a.
        view.a = null;
        this.pool.b(view);
    }

    public final void recycleAll(ArrayList views) {
        int size = views.size();
        for (int i = 0; i < size; i++) {
            recycleView((R1) views.get(i));
        }
        // The caller's list is emptied only after every entry has gone to the pool.
        views.clear();
    }
}
