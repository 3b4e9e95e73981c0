/*
 * Zero-argument lambda whose kind chooses what to build from the source's value. Kinds 0, 1 and 3
 * cast the value to a Function1 and wrap it in T00, tZ or R10. Kind 2 invokes it as a Function0
 * and returns the p00. Kind 4 returns it as a non-null Boolean, and any other kind copies an Rc0's
 * a field into a new Rc0. A value of the wrong type fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueSelector extends Lambda implements Function0 {

    public final int kind;

    public final sF0 source;

    public ValueSelector(sF0 source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new T00((Function1) this.source.getValue());
            case 1:
                return new tZ((Function1) this.source.getValue());
            case 2:
                return (p00) ((Function0) this.source.getValue()).invoke();
            case 3:
                return new R10((Function1) this.source.getValue());
            case 4:
                Boolean value = (Boolean) this.source.getValue();
                // getClass() throws NullPointerException when the source gives null, so kind 4
                // never returns null.
                value.getClass();
                return value;
            case 5: {
                sF0 lazyValue = this.source;
                // Inside case 5 the inner switch always takes its case 5 branch, and under the
                // outer default the kind is never 5, so the inner default runs; both build the
                // same Rc0.
                switch (this.kind) {
                    case 5:
                        return new Rc0(((Rc0) lazyValue.getValue()).a);
                    default:
                        Q6 context = oy0.a;
                        return new Rc0(((Rc0) lazyValue.getValue()).a);
                }
            }
            default: {
                sF0 lazyValue = this.source;
                switch (this.kind) {
                    case 5:
                        return new Rc0(((Rc0) lazyValue.getValue()).a);
                    default:
                        Q6 context = oy0.a;
                        return new Rc0(((Rc0) lazyValue.getValue()).a);
                }
            }
        }
    }
}
