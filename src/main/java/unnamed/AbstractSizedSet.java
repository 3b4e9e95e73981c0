/*
 * Set base class whose final size() always answers with whatever the subclass returns from
 * computeSize().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, nX {
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
