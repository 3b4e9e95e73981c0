/*
 * Message type with one shared default instance, created and registered with p21 once at class
 * load. The runtime calls d with an operation number, mapped through IZ0.a, to get a new instance,
 * an SZ0 builder over the default, an s31 schema built from the default and its field object
 * table, the default itself, a lazily made shared parser, or fixed answers for the last two cases.
 */
package unnamed;

public final class EntryListMessage extends p21 {
    private static volatile p31 PARSER = null;
    private static final EntryListMessage DEFAULT_INSTANCE;
    // The protobuf runtime resolves these fields reflectively by name.
    private int zze;
    private int zzf = 1;
    private x21 zzg = t31.z;

    static {
        EntryListMessage defaultInstance = new EntryListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static block, so the default instance exists before any call
        // to d can ask for it.
        p21.i(EntryListMessage.class, defaultInstance);
    }

    @Override
    public final Object d(int i) {
        // i is 1-based; a value outside IZ0.a's range throws ArrayIndexOutOfBoundsException, and
        // one that maps to no case reaches the default and throws UnsupportedOperationException.
        switch (IZ0.a[i - 1]) {
            case 1:
                return new EntryListMessage();
            case 2:
                return new SZ0(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", n01.a, "", TZ0.class};
                EntryListMessage defaultInstance = DEFAULT_INSTANCE;
                return new s31(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile, so a parser set by one thread is seen whole by others;
                // re-reading it under the class lock stops two threads from each creating one.
                p31 parser = PARSER;
                if (parser == null) {
                    synchronized (EntryListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new n21();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Cases 6 and 7 give fixed answers, the byte 1 and null, whatever the message
                // holds.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
