// Stand-in: Compose's DisposableEffectScope (a final class there) under the name SemanticsEvent: the
// receiver of a DisposableEffect body, which returns its onDispose result (LambdaDispatch kinds 0, 1, 16).
package unnamed

open class SemanticsEvent
