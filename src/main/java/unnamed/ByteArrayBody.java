package unnamed;

public final class ByteArrayBody extends Qf0 {

    public final Object bytes;

    public final fq contentType;

    public final long contentLength;

    public ByteArrayBody(fq contentType, Object bytes) {
        this.bytes = bytes;
        // Falls back to a default content type when none is given.
        if (contentType == null) {
            fq companion = dq.a;
            contentType = dq.b;
        }
        this.contentType = contentType;
        this.contentLength = ((byte[]) bytes).length;
    }

    @Override
    public final Long a() {
        return this.contentLength;
    }

    @Override
    public final fq b() {
        return this.contentType;
    }

    @Override
    public final byte[] d() {
        return (byte[]) this.bytes;
    }
}
