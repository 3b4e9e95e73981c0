package unnamed;

public final class ValueSelector extends rY implements fM {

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
                return new T00((gM) this.source.getValue());
            case 1:
                return new tZ((gM) this.source.getValue());
            case 2:
                return (p00) ((fM) this.source.getValue()).invoke();
            case 3:
                return new R10((gM) this.source.getValue());
            case 4:
                Boolean value = (Boolean) this.source.getValue();
                value.getClass();
                return value;
            case 5: {
                sF0 lazyValue = this.source;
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
