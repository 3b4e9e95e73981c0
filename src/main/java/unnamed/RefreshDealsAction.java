/*
 * Action with no state. Every RefreshDealsAction equals every other, hashes to one fixed constant
 * and prints as RefreshDeals.
 */
package unnamed;

public final class RefreshDealsAction implements RefreshAction {
    public static final RefreshDealsAction instance = new RefreshDealsAction();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshDealsAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1562755796;
    }

    @Override
    public String toString() {
        return "RefreshDeals";
    }
}
