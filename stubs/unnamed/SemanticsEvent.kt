// Stand-in: SemanticsEvent, an invented name for Compose's DisposableEffectScope (a final class),
// the receiver of a DisposableEffect body.
package unnamed

open class SemanticsEvent
