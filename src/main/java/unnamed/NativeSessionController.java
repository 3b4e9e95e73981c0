package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards to the instance in delegate once it is set. Until then, a returns EMPTY_SESSION and b
 * and c return false.
 */
public final class NativeSessionController implements Wr {
    public static final OE EMPTY_SESSION;
    public final AtomicReference delegate;
    public final ky deferredDependency;

    static {
        EMPTY_SESSION = new OE();
    }

    public NativeSessionController(ky deferredDependency) {
        super();
        this.delegate = new AtomicReference(null);
        this.deferredDependency = deferredDependency;
        ((Jf0)deferredDependency).a(new Yr(11, this));
    }

    public final OE a(String sessionId) {
        Wr current = (Wr)this.delegate.get();
        if(current == null) {
            return EMPTY_SESSION;
        }
        return current.a(sessionId);
    }

    public final boolean c(String sessionId) {
        Wr current = (Wr)this.delegate.get();
        return current != null && current.c(sessionId);
    }

    public final boolean b() {
        Wr current = (Wr)this.delegate.get();
        return current != null && current.b();
    }

    /**
     * Never consults delegate. It always hands a PP0 task to deferredDependency, logging first
     * when verbose logging is enabled.
     */
    public final void d(String sessionId, String info, long value, Mb data) {
        String message = Ky.p("Deferring native open session: ", sessionId);
        if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        PP0 task = new PP0(sessionId, info, value, data, 3);
        ((Jf0)this.deferredDependency).a(task);
    }
}
