/*
 * Builds callable references by passing arity, receiver, owner class, name, signature and flags to
 * FunctionAdapter. The two constructors differ only in whether a receiver is bound.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;

public class FunctionReferenceImpl extends FunctionAdapter {
    /**
     * For references without a bound receiver, this passes NO_RECEIVER in its place.
     */
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
