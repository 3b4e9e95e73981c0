/*
 * Lets callers query a native crash component that may not exist yet. Each query reads the
 * delegate reference once and answers from whatever it holds at that moment. The constructor
 * registers a Yr callback with the deferred dependency. prepareNativeSession never touches the
 * delegate: it logs at VERBOSE under the FirebaseCrashlytics tag, then hands a PP0 built from its
 * arguments to the same deferred dependency.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards to the instance in delegate once it is set. Until then, getSessionFileProvider returns
 * EMPTY_SESSION and hasCrashDataForCurrentSession and hasCrashDataForSession return false.
 */
public final class NativeSessionController implements CrashlyticsNativeComponent {
    public static final MissingNativeSessionFileProvider EMPTY_SESSION;
    public final AtomicReference delegate;
    public final ky deferredDependency;

    static {
        EMPTY_SESSION = new MissingNativeSessionFileProvider();
    }

    public NativeSessionController(ky deferredDependency) {
        super();
        // The reference starts as null, so every query uses its fallback until something stores a
        // component here.
        this.delegate = new AtomicReference(null);
        this.deferredDependency = deferredDependency;
        ((Jf0)deferredDependency).a(new Yr(11, this));
    }

    public final MissingNativeSessionFileProvider getSessionFileProvider(String sessionId) {
        // Reading the reference into a local means the null check and the forwarded call use the
        // same instance, even if the reference changes in between.
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent)this.delegate.get();
        if(current == null) {
            return EMPTY_SESSION;
        }
        return current.getSessionFileProvider(sessionId);
    }

    public final boolean hasCrashDataForSession(String sessionId) {
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent)this.delegate.get();
        return current != null && current.hasCrashDataForSession(sessionId);
    }

    public final boolean hasCrashDataForCurrentSession() {
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent)this.delegate.get();
        return current != null && current.hasCrashDataForCurrentSession();
    }

    public final void prepareNativeSession(String sessionId, String generator, long startedAtSeconds,
            StaticSessionData data) {
        // The message is built before the loggability check, so the string is made even when
        // VERBOSE logging is off.
        String message = Ky.p("Deferring native open session: ", sessionId);
        if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The task carries the session id, the generator, the start time in seconds, the data and
        // a fixed 3.
        PP0 task = new PP0(sessionId, generator, startedAtSeconds, data, 3);
        ((Jf0)this.deferredDependency).a(task);
    }
}
