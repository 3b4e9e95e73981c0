/*
 * Ktor outgoing body that sends one byte array whole, reporting a content type that defaults to
 * octet-stream and a length fixed when the object is built.
 */
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.content.OutgoingContent;

public final class ByteArrayBody extends OutgoingContent.ByteArrayContent {

    public final Object bytes;

    public final ContentType contentType;

    public final long contentLength;

    public ByteArrayBody(ContentType contentType, Object bytes) {
        this.bytes = bytes;
        // Falls back to a default content type when none is given.
        if (contentType == null) {
            contentType = ContentType.Application.INSTANCE.getOctetStream();
        }
        this.contentType = contentType;
        // The length is read from the array once, here, so bytes must already hold a byte[]; any
        // other object fails with ClassCastException at construction rather than when the body is
        // sent.
        this.contentLength = ((byte[]) bytes).length;
    }

    @Override
    public final Long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] bytes() {
        return (byte[]) this.bytes;
    }
}
