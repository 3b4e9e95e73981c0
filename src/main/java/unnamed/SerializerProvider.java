package unnamed;

public final class SerializerProvider {
    /**
     * Every call returns the same ModelSerializer.INSTANCE; nothing is created here.
     */
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
