/*
 * Supplies the kotlinx serialization serializer, which is always the shared ModelSerializer
 * instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
