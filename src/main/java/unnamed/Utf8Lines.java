/*
 * Helpers over an okio Buffer: a table of the lowercase hex digit bytes in UTF-8, and readLine,
 * which takes one line off the front of the buffer, given where its newline is, and returns it
 * without the LF or CRLF ending.
 */
package unnamed;

import java.io.EOFException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okio.Buffer;

public abstract class Utf8Lines {

    public static final byte[] HEX_DIGIT_BYTES;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads the line ending at the given newline index and drops a carriage return before it.
    public static final String readLine(Buffer buffer, long newlineIndex) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // newlineIndex is the newline's offset from the buffer's start; at 0 there is no byte
        // before it, so the carriage-return check is skipped and an empty line is returned.
        if (newlineIndex > 0) {
            long beforeNewline = newlineIndex - 1;
            // E.g. a buffer holding "ab\r\n" with index 3: byte 2 is a CR, so "ab" is read and
            // both CR and LF are skipped.
            if (buffer.getByte(beforeNewline) == '\r') {
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        // Otherwise the line is read up to the newline and only the newline is skipped; if the
        // buffer holds fewer bytes than this, okio throws EOFException.
        String line = buffer.readString(newlineIndex, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }
}
