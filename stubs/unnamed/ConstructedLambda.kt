// Stand-in: ConstructedLambda, R8's merged onDispose results of DisposableEffect bodies, picked by
// kind. Kind 0 is activity-compose BackHandler's: it removes the back callback. Kind 5
// (DispatchLambda kind 8) disposes a screen transition's owner.
package unnamed

class ConstructedLambda(private val kind: Int, private val target: Any?) : DisposeHandle {
    override fun dispose() = when (kind) {
        0 -> (target as Holder).remove()
        5 -> (target as TransitionOwner).dispose()
        else -> throw IllegalStateException("ConstructedLambda kind $kind has no body")
    }
}
