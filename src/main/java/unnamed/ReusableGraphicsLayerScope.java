/*
 * Holds the properties of a graphics layer as public fields and uses its setters to keep a bit
 * mask of which ones changed. Each setter compares the new value with the stored one and writes
 * only when they differ, so setting the current value again leaves mutatedFields alone. The
 * density methods a and n forward to the density field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Each setter records which property changed as a bit in mutatedFields.
public final class ReusableGraphicsLayerScope implements NN {
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long transformOrigin;
    public PA0 shape;
    public boolean clip;
    public int compositingStrategy;
    public long size;
    public My density;
    /**
     * Bits set by the setters: scaleX 1, scaleY 2, alpha 4, translationY 0x10, shadowElevation
     * 0x20, ambient shadow 0x40, spot shadow 0x80, transform origin 0x1000, shape 0x2000. For
     * example, starting from a mask of 0, setAlpha(0.5f) and then setScaleX(2f), each with a new
     * value, give 5. Writing a field directly sets no bit.
     */
    public int mutatedFields;
    public float scaleX;
    public float scaleY;
    public float alpha;

    @Override
    public final float a() {
        return density.a();
    }

    public final void setAlpha(float alpha) {
        // A stored NaN never equals itself, so setting NaN over NaN still sets the bit.
        if (this.alpha != alpha) {
            mutatedFields |= 4;
            this.alpha = alpha;
        }
    }

    public final void setAmbientShadowColor(long color) {
        if (!fl.d(ambientShadowColor, color)) {
            mutatedFields |= 0x40;
            ambientShadowColor = color;
        }
    }

    public final void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            mutatedFields |= 1;
            this.scaleX = scaleX;
        }
    }

    public final void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            mutatedFields |= 2;
            this.scaleY = scaleY;
        }
    }

    public final void setShadowElevation(float elevation) {
        if (shadowElevation != elevation) {
            mutatedFields |= 0x20;
            shadowElevation = elevation;
        }
    }

    public final void setShape(PA0 shape) {
        // Intrinsics.areEqual treats two nulls as equal, so clearing a shape that is already null
        // records nothing.
        if (!Intrinsics.areEqual(this.shape, shape)) {
            mutatedFields |= 0x2000;
            this.shape = shape;
        }
    }

    public final void setSpotShadowColor(long color) {
        if (!fl.d(spotShadowColor, color)) {
            mutatedFields |= 0x80;
            spotShadowColor = color;
        }
    }

    public final void setTransformOrigin(long origin) {
        long current = transformOrigin;
        int ignored = TM0.c;
        if (current != origin) {
            mutatedFields |= 0x1000;
            transformOrigin = origin;
        }
    }

    public final void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            mutatedFields |= 0x10;
            this.translationY = translationY;
        }
    }

    @Override
    public final float n() {
        return density.n();
    }
}
