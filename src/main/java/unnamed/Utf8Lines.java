package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Lines {

    public static final byte[] HEX_DIGIT_BYTES;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Ri.a);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads the line ending at the given newline index and drops a carriage return before it.
    public static final String readLine(Qe qe, long newlineIndex) {
        Intrinsics.checkNotNullParameter(qe, "<this>");
        if (newlineIndex > 0) {
            long beforeNewline = newlineIndex - 1;
            if (qe.g(beforeNewline) == 13) {
                String line = qe.I(beforeNewline, Ri.a);
                qe.k(2L);
                return line;
            }
        }
        String line = qe.I(newlineIndex, Ri.a);
        qe.k(1L);
        return line;
    }
}
