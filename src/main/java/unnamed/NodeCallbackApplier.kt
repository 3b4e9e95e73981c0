package unnamed

class NodeCallbackApplier(ints: Int, objects: Int, flags: Int) : ChangeOperation(ints, objects, flags) {
    override fun execute(
        arguments: OperationArguments,
        applier: NodeApplier,
        slots: SlotTableWriter,
        rememberTracker: RememberTracker
    ) {
        (applier.current() as NodeLifecycleCallback).invokeCallback()
    }

    companion object {
        /**
         * Shared instance; it takes no int or object arguments.
         */
        @JvmField
        val instance = NodeCallbackApplier(0, 0, 3)
    }
}
