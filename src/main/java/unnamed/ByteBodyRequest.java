package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteBodyRequest extends BaseRequest {
    public final boolean closed;
    public final byte[] payload;

    /**
     * The payload array is stored as given, not copied.
     */
    public ByteBodyRequest(ScopeContext scopeContext, RequestData requestData, Config config, byte[] bArr) {
        super(scopeContext);
        Intrinsics.checkNotNullParameter(scopeContext, "client");
        this.payload = bArr;
        this.readHandler = new ReadHandler(this, requestData);
        this.writeHandler = new WriteHandler(this, bArr, config);
        // closed is always true for this request.
        this.closed = true;
    }

    @Override
    public boolean isClosed() {
        return this.closed;
    }

    @Override
    public Object getContent() {
        return ComposeUtils.toReadBuffer(this.payload);
    }
}
