// Stand-in: kotlinx.serialization.json.internal.Composer, which it extends, with R8's names
// j = printQuoted and h = print; the library's printQuoted calls go through j.
package unnamed;

import kotlinx.serialization.json.internal.Composer;

public class Un extends Composer {
    public Un(NW writer) {
        super(writer);
    }

    public void j(String value) {
        super.printQuoted(value);
    }

    public final void h(String value) {
        print(value);
    }

    @Override
    public void printQuoted(String value) {
        j(value);
    }
}
