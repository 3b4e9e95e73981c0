/*
 * Combines a coroutine scope with a ScopeElement and declares no members.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ProducerScope extends CoroutineScope, ScopeElement {
}
