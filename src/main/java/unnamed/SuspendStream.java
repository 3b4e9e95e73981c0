/*
 * Declares two operations that take a Continuation and so are called as Kotlin suspend functions,
 * plus an iterator, a nullable value read, cancellation with an exception, and a spec accessor.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public interface SuspendStream {

    Object tryResume(Continuation continuation);

    Object awaitValue(Continuation continuation);

    StreamIterator iterator();

    Object getValueOrNull();

    void cancelWith(CancellationException cancellationException);

    StreamSpec getSpec();
}
