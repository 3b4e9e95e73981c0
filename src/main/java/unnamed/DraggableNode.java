/*
 * Keeps a draggable node's settings on top of Owner and current as they change. The constructor
 * stores the drag state and axis, sets the default outline, binds a measurer to this node and
 * fixes a pointer direction config from the starting orientation. update copies each new argument
 * in and resets state when enabled turns off or transformOrigin changes. When a relevant setting
 * changed, it calls resetHandling on the scope cast to MeasureOwner. The scope must therefore be a
 * MeasureOwner whenever update reaches that call.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Node whose measurement depends on the drag state, the axis and the enabled flag, so a change to
 * any of them asks the owner to re-handle.
 */
public final class DraggableNode extends Owner {
    public DragState state;
    public Orientation orientation;
    /**
     * Created once with the node and bound to it, so it is never replaced by update.
     */
    public final OrientedMeasurer measurer;
    public final PointerDirectionConfig pointerDirectionConfig;
    public OutlineSpec outline;

    public DraggableNode(
            DragState state,
            ModifierSet modifier,
            Orientation orientation,
            boolean enabled,
            MutableInteractionSource transformOrigin,
            Function0 shape,
            GestureCallback onMoment,
            GestureCallback onTouches,
            boolean reverseDirection) {
        // Owner receives the modifier, enabled flag, transformOrigin, shape, both callbacks and
        // reverseDirection; update later writes into those inherited fields.
        super(modifier, enabled, transformOrigin, shape, onMoment, onTouches, reverseDirection);
        this.state = state;
        this.orientation = orientation;
        this.outline = ComposeDefaults.defaultOutline;
        this.measurer = new OrientedMeasurer(this);
        // The direction config is picked once here from the initial orientation and is final, so update
        // never recomputes it.
        this.pointerDirectionConfig = orientation == Orientation.Vertical
                ? PointerDirectionConfig.Vertical
                : PointerDirectionConfig.Horizontal;
    }

    /**
     * Runs resetHandling only when reverseDirection changed or state, orientation or enabled changed.
     * Updates that change only the shape or callbacks return early.
     */
    public final void update(
            DragState state,
            ModifierSet modifier,
            Orientation orientation,
            boolean enabled,
            MutableInteractionSource transformOrigin,
            Function0 shape,
            GestureCallback onMoment,
            GestureCallback onTouches,
            boolean reverseDirection) {
        boolean invalidateMeasurement = false;
        // Compared with equals, so an equal but distinct state counts as no change.
        if (!Intrinsics.areEqual(this.state, state)) {
            this.state = state;
            invalidateMeasurement = true;
        }
        // The modifier is always stored, into layoutDirection, and never causes a reset by itself.
        this.layoutDirection = modifier;
        if (this.orientation != orientation) {
            this.orientation = orientation;
            invalidateMeasurement = true;
        }
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // State is reset only when enabled is switched off, not when it is switched
            // on.
            if (!enabled) {
                resetState();
            }
            // Switching enabled on also sets the flag, so a change in either direction reaches
            // resetHandling.
            invalidateMeasurement = true;
        }

        // A changed transformOrigin resets state but does not set invalidateMeasurement, so on its
        // own it does not reach resetHandling.
        if (!Intrinsics.areEqual(this.transformOrigin, transformOrigin)) {
            // The reset runs before the new transform origin is stored.
            resetState();
            this.transformOrigin = transformOrigin;
        }
        // shape and both callbacks are replaced on every call without comparison.
        this.shape = shape;
        this.onMoment = onMoment;
        this.onTouches = onTouches;
        // A change to reverseDirection alone is enough to reach resetHandling.
        if (this.reverseDirection != reverseDirection) {
            this.reverseDirection = reverseDirection;
        } else if (!invalidateMeasurement) {
            // For example, if only shape changed, the flag is false and reverseDirection is equal,
            // so update ends here.
            return;
        }
        ((MeasureOwner) this.scope).resetHandling();
    }
}
