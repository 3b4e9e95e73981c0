/*
 * Serializer for a polymorphic base class. It holds that class, an empty annotation list, and a
 * descriptor that is built lazily on the first getDescriptor call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy descriptor;
    public final EmptyList _annotations;

    public PolymorphicSerializer(KClass baseClass) {
        this.baseClass = baseClass;
        this._annotations = EmptyList.INSTANCE;
        // PUBLICATION mode lets concurrent first readers each run the initializer, but only one
        // result is kept and every reader gets that one.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(27, this));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
