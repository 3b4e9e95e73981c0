package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class AnimationState {

    public final EnterTransition enter;

    public final ExitTransition exit;

    public final DpState totalOffset;

    /**
     * The only non-final field, so it can be replaced after construction.
     */
    public StateHolder state;

    public AnimationState(EnterTransition enter, ExitTransition exit) {
        LayoutConstraints zeroConstraints;
        zeroConstraints = LayoutConstraints.ZERO;
        // Starts with the flag true and zero constraints; totalOffset starts at 0 dp.
        StateHolder initialState = new StateHolder(true, zeroConstraints);
        this.enter = enter;
        this.exit = exit;
        this.totalOffset = ComposeUtils.createDp(0.0f);
        this.state = initialState;
    }
}
