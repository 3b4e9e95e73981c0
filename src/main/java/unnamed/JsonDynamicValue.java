/*
 * This abstract value is serialized through ep0, and each subclass converts itself into a
 * JsonElement.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;

@Serializable(with = ep0.class)
public abstract class JsonDynamicValue {
    public static final Wo0 Companion;

    static {
        Companion = new Wo0();
    }

    public abstract JsonElement toJsonElement();
}
