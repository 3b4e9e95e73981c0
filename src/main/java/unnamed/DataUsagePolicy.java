/*
 * Lists the data usage policies; the static block pairs each constant with an int code, 0 to 4 in
 * declaration order and -1 for UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum DataUsagePolicy
{
    DEFAULT,

    UNMETERED_ONLY,

    UNMETERED_OR_DAILY,

    FAST_IF_RADIO_AWAKE,

    NEVER,

    UNRECOGNIZED;

    static {
        SparseArray<DataUsagePolicy> values = new SparseArray<>();
        values.put(0, DEFAULT);
        values.put(1, UNMETERED_ONLY);
        values.put(2, UNMETERED_OR_DAILY);
        values.put(3, FAST_IF_RADIO_AWAKE);
        values.put(4, NEVER);
        values.put(-1, UNRECOGNIZED);
    }
}
