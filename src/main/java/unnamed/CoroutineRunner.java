package unnamed;

public final class CoroutineRunner extends vq {

    public F80 savedState;

    public Object result;

    public int label;

    public PendingRequest request;

    public CoroutineRunner(sq continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return aV.M(null, null, null, null, this);
    }
}
