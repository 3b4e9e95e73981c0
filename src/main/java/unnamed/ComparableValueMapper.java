/*
 * One-argument Kotlin lambda that casts its argument to a20 and returns the Integer that e60.x
 * gives for that entry's a field and the stored bound.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComparableValueMapper extends Lambda implements Function1 {

    public final int kind;

    public final Comparable bound;

    public ComparableValueMapper(Integer num, int kind) {
        super(1);
        this.kind = kind;
        this.bound = num;
    }

    public final Integer mapValue(Object obj) {
        // Both kind branches run identical code, so kind never changes the result; a new kind
        // value needs no extra case.
        switch (this.kind) {
            case 0:
                // An argument that is not an a20 fails here with ClassCastException.
                a20 entry = (a20) obj;
                return e60.x(entry.a, this.bound);
            default:
                a20 otherEntry = (a20) obj;
                return e60.x(otherEntry.a, this.bound);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return mapValue(obj);
            default:
                return mapValue(obj);
        }
    }
}
