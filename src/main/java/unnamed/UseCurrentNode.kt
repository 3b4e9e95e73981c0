/*
 * A change operation that tells the applier's current node it is being reused by calling onReuse
 * on it.
 */
package unnamed

import androidx.compose.runtime.ComposeNodeLifecycleCallback

class UseCurrentNode(ints: Int, objects: Int, flags: Int) : ChangeOperation(ints, objects, flags) {
    /**
     * The current node must implement ComposeNodeLifecycleCallback; any other node fails the cast.
     */
    override fun execute(
        arguments: OperationArguments,
        applier: NodeApplier,
        slots: SlotTableWriter,
        rememberTracker: RememberTracker
    ) {
        (applier.current() as ComposeNodeLifecycleCallback).onReuse()
    }

    companion object {
        /**
         * Shared instance; it takes no int or object arguments.
         */
        @JvmField
        val instance = UseCurrentNode(0, 0, 3)
    }
}
