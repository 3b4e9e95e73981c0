/*
 * Holds the constant state for a custom drawable (tint, colors, transform, insets, clip bounds,
 * alpha and paint style) and creates DrawableImpl instances from it. One constructor starts from a
 * ResourceHolder with default values; the other copies an existing state field by field so a new
 * drawable can diverge from its source.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState extends Drawable.ConstantState {
    /**
     * Defaults are set first, then overwritten from state; clipBounds is the only field given a
     * new object, while the color lists, tintInfo and resourceHolder are shared with the source.
     */
    public DrawableState(DrawableState state) {
        this.fillColor = null;
        this.strokeColor = null;
        this.strokeTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.clipBounds = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.autoMirrored = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.resourceHolder = state.resourceHolder;
        this.tintInfo = state.tintInfo;
        this.pivotX = state.pivotX;
        this.fillColor = state.fillColor;
        this.strokeColor = state.strokeColor;
        this.tintMode = state.tintMode;
        this.tintList = state.tintList;
        this.alpha = state.alpha;
        this.scaleX = state.scaleX;
        this.insetRight = state.insetRight;
        this.insetLeft = state.insetLeft;
        this.autoMirrored = state.autoMirrored;
        this.scaleY = state.scaleY;
        this.translateX = state.translateX;
        this.translateY = state.translateY;
        this.rotation = state.rotation;
        this.insetTop = state.insetTop;
        this.insetBottom = state.insetBottom;
        this.strokeTintList = state.strokeTintList;
        this.paintStyle = state.paintStyle;
        if (state.clipBounds != null) {
            this.clipBounds = new Rect(state.clipBounds);
        }
    }

    /**
     * Starts with an identity transform, full alpha 255, zero insets, SRC_IN tint mode and
     * FILL_AND_STROKE style; pivotX is not set here and keeps its field default 0.
     */
    public DrawableState(ResourceHolder resourceHolder) {
        this.fillColor = null;
        this.strokeColor = null;
        this.strokeTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.clipBounds = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.autoMirrored = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.resourceHolder = resourceHolder;
        this.tintInfo = null;
    }

    /**
     * Returning 0 declares no configuration-change bits for drawables built from this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * Each call hands this state object to a new DrawableImpl and sets its stateDirty flag before
     * returning it.
     */
    @Override
    public Drawable newDrawable() {
        DrawableImpl drawableImpl = new DrawableImpl(this);
        drawableImpl.stateDirty = true;
        return drawableImpl;
    }

    public int alpha;
    public Rect clipBounds;
    public boolean autoMirrored;
    public ColorStateList strokeColor;
    public ResourceHolder resourceHolder;
    public ColorStateList strokeTintList;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public float pivotX;
    public Paint.Style paintStyle;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public float rotation;
    public int insetTop;
    public TintInfo tintInfo;
    public ColorStateList fillColor;
    public int insetLeft;
    public int insetBottom;
    public int insetRight;
}
