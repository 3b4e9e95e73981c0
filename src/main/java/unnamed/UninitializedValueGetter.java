/*
 * Zero-argument lambda that reads the holder's z value and passes the holder and that value to the
 * function a of the holder's w, failing when z is still null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UninitializedValueGetter extends Lambda implements Function0 {

    public final bv0 holder;

    public UninitializedValueGetter(bv0 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        zv0 owner = this.holder.w;
        Object value = this.holder.z;
        if (value != null) {
            return owner.a.invoke(this.holder, value);
        }
        // A null z throws IllegalArgumentException with this message, and a is never called.
        throw new IllegalArgumentException("Value should be initialized".toString());
    }
}
