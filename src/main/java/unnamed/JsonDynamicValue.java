package unnamed;

/**
 * Serialization goes through ep0; each subclass supplies its element through toJsonElement.
 */
@kz0(with = ep0.class)
public abstract class JsonDynamicValue {
    public static final Wo0 Companion;

    static {
        Companion = new Wo0();
    }

    public abstract ap0 toJsonElement();
}
