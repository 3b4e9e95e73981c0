/*
 * Abstract drawable base that also implements Android's Animatable interface, adding no members.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public abstract class AnimatableDrawableBase
extends AbstractDrawableCompat
implements Animatable {
}
