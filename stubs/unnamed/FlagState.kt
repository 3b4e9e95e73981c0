// Stand-in: kotlin.jvm.internal.Ref.BooleanRef (final there) under the name FlagState: a captured,
// mutable boolean.
package unnamed

open class FlagState {
    @JvmField var element: Boolean = false
}
