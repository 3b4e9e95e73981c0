/*
 * Bundles one animated content change: the enter and exit transitions, a z-index state for the
 * incoming content, and a size transform that starts as a StateHolder.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ContentTransform {

    public final EnterTransition enter;

    public final ExitTransition exit;

    public final MutableFloatState targetContentZIndex;

    /**
     * The only non-final field, so it can be replaced after construction.
     */
    public SizeTransform sizeTransform;

    public ContentTransform(EnterTransition enter, ExitTransition exit) {
        LayoutConstraints zeroConstraints;
        zeroConstraints = LayoutConstraints.ZERO;
        // Starts with the flag true and zero constraints; targetContentZIndex starts at 0.
        StateHolder initialState = new StateHolder(true, zeroConstraints);
        this.enter = enter;
        this.exit = exit;
        // A snapshot state starting at 0, so a later change to the z-index is observed by whatever
        // reads it.
        this.targetContentZIndex = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        // The StateHolder built above, with its true flag and zero constraints, becomes the
        // initial size transform.
        this.sizeTransform = initialState;
    }
}
