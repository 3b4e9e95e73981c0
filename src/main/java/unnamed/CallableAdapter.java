package unnamed;

public class CallableAdapter extends FunctionAdapter {
    /**
     * For references without a bound receiver, this passes NO_RECEIVER in its place.
     */
    public CallableAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    public CallableAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
