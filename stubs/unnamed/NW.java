// Stand-in: kotlinx.serialization.json.internal.InternalJsonWriter under its R8 name.
package unnamed;

import kotlinx.serialization.json.internal.InternalJsonWriter;

public interface NW extends InternalJsonWriter {
}
