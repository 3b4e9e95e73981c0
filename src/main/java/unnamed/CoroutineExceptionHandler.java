/*
 * A context element whose implementations handle an exception together with the coroutine context
 * it came from.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends BaseElement {

  void handleException(CoroutineContext context, Throwable exception);

}
