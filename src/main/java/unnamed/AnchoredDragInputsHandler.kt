/*
 * Adapts a drag block to restartable inputs by unpacking anchors and target and running the block
 * in the owner's scope.
 */
package unnamed

class AnchoredDragInputsHandler(
    private val block: AnchoredDragBlock,
    private val owner: AnchoredDragOwner
) {
    suspend operator fun invoke(inputs: AnchoredDragInputs) {
        // Throws ClassCastException unless inputs.anchors is an AnchorSet.
        block(owner.anchoredDragScope, inputs.anchors as AnchorSet, inputs.target)
    }
}
