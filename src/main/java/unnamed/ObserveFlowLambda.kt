/*
 * Hands the request and onValue to the binding's observer, passing the binding's key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeFlow(binding: FlowBinding, request: Request, onValue: suspend (value: Any?) -> Unit) {
	binding.observer.observe(request, onValue, binding.key)
}
