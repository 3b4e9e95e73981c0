/*
 * Request whose body is a fixed byte array. The constructor installs a read handler built from the
 * request data and a write handler built from the bytes and config. getContent exposes the same
 * stored bytes as a read buffer on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteBodyRequest extends BaseRequest {
    public final boolean allowDoubleReceive;
    public final byte[] payload;

    public ByteBodyRequest(ScopeContext scopeContext, RequestData requestData, Config config, byte[] bArr) {
        super(scopeContext);
        Intrinsics.checkNotNullParameter(scopeContext, "client");
        this.payload = bArr;
        this.readHandler = new ReadHandler(this, requestData);
        this.writeHandler = new WriteHandler(this, bArr, config);
        // allowDoubleReceive is always true for this request.
        this.allowDoubleReceive = true;
    }

    @Override
    public boolean getAllowDoubleReceive() {
        return this.allowDoubleReceive;
    }

    @Override
    public Object getContent() {
        return ComposeUtils.toReadBuffer(this.payload);
    }
}
