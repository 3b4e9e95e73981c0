package unnamed;

public final class ContinuationWrapper extends vq {

    public int savedInt;

    public Object result;

    public int label;

    public ChannelHolder savedHolder;

    public final ChannelHolder owner;

    public ContinuationWrapper(ChannelHolder owner, sq continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(this);
    }
}
