/*
 * Serializable mutable holder. toString prints the value through String.valueOf, or "null" when
 * empty.
 */
package unnamed;

import java.io.Serializable;

public final class SerialBox implements Serializable {
    public Object value;
    @Override
    public String toString() {
        Object obj = value;
        if (obj != null) {
            return String.valueOf(obj);
        } else {
            return "null";
        }
    }
}
