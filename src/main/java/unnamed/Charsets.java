/*
 * Resolves the UTF-8 charset once, at class load, and keeps it in UTF_8.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public abstract class Charsets {
    public static final Charset UTF_8;

    static {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        UTF_8 = charset;
        // These five lookups only assert that the standard charsets resolve; their results are
        // discarded, and a failed lookup makes class initialization fail.
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
