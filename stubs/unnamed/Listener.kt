// Stand-in: Listener, a listener that a DisposableEffect (LambdaDispatch kind 1) removes from its source
// when it leaves the composition (Subscription.Source.removeListener).
package unnamed

open class Listener
