// Stand-in: kotlinx.serialization.internal.AbstractPolymorphicSerializer, which it extends. R8
// replaced getBaseClass() by a read of the one subclass's baseClass field.
package unnamed;

import kotlin.reflect.KClass;

public abstract class AbstractPolymorphicSerializer
        extends kotlinx.serialization.internal.AbstractPolymorphicSerializer<Object> {
    @Override
    public KClass<Object> getBaseClass() {
        return ((PolymorphicSerializer) this).baseClass;
    }
}
