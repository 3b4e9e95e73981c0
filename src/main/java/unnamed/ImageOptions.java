package unnamed;

import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field may be null. equals and hashCode treat null as an ordinary value.
 */
public final class ImageOptions {
    public final Bitmap.Config bitmapConfig;
    public final ColorSpaceValue colorSpace;
    public final DecoderFactory decoder;
    public final Image error;
    public final Image fallback;
    public final Image placeholder;
    public final PrecisionValue precision;
    public final ScaleValue scale;

    public final Boolean allowHardware;
    public final Boolean allowRgb565;

    public final Option memoryCachePolicy;
    public final Option diskCachePolicy;
    public final Option networkCachePolicy;
    public final Option transformations;

    public final Lifecycle lifecycle;

    public ImageOptions(Lifecycle lifecycle, DecoderFactory decoder, ScaleValue scale, Option memoryCachePolicy, Option diskCachePolicy, Option networkCachePolicy, Option transformations, ColorSpaceValue colorSpace, PrecisionValue precision, Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, Image placeholder, Image error, Image fallback) {
        this.lifecycle = lifecycle;
        this.decoder = decoder;
        this.scale = scale;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.transformations = transformations;
        this.colorSpace = colorSpace;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof ImageOptions) {
            ImageOptions builder = (ImageOptions) obj;

            // scale, precision, bitmapConfig and the three images are compared by identity; the
            // other fields use Intrinsics.areEqual. Two different image objects therefore make the
            // options unequal even if the images are equal by equals.
            if (Intrinsics.areEqual(this.lifecycle, builder.lifecycle)
                    && Intrinsics.areEqual(decoder, builder.decoder)
                    && scale == builder.scale
                    && Intrinsics.areEqual(memoryCachePolicy, builder.memoryCachePolicy)
                    && Intrinsics.areEqual(diskCachePolicy, builder.diskCachePolicy)
                    && Intrinsics.areEqual(networkCachePolicy, builder.networkCachePolicy)
                    && Intrinsics.areEqual(transformations, builder.transformations)
                    && Intrinsics.areEqual(colorSpace, builder.colorSpace)
                    && precision == builder.precision
                    && bitmapConfig == builder.bitmapConfig
                    && Intrinsics.areEqual(allowHardware, builder.allowHardware)
                    && Intrinsics.areEqual(allowRgb565, builder.allowRgb565)
                    && placeholder == builder.placeholder
                    && error == builder.error
                    && this.fallback == builder.fallback) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        Lifecycle lifecycle = this.lifecycle;
        // A multiply-by-31 chain in field order. Reordering the steps changes the hash values but
        // not equality.
        int hashCode = (lifecycle != null ? lifecycle.hashCode() : 0) * 31;
        DecoderFactory decoder = this.decoder;
        hashCode = (hashCode + (decoder != null ? decoder.hashCode() : 0)) * 31;

        ScaleValue scaleValue = this.scale;
        hashCode = (hashCode + (scaleValue != null ? scaleValue.hashCode() : 0)) * 31;

        Option option = this.memoryCachePolicy;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.diskCachePolicy;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.networkCachePolicy;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.transformations;
        // colorSpace adds the same constant whenever it is set, so its value never changes the
        // hash. Options that differ only in colorSpace share a hash, and equals still tells them
        // apart.
        hashCode = ((hashCode + (option != null ? option.hashCode() : 0)) * 31 + (colorSpace != null ? DefaultColorSpace.class.hashCode() : 0)) * 31;

        PrecisionValue precisionValue = this.precision;
        hashCode = (hashCode + (precisionValue != null ? precisionValue.hashCode() : 0)) * 31;

        Bitmap.Config config = this.bitmapConfig;
        hashCode = (hashCode + (config != null ? config.hashCode() : 0)) * 31;

        Boolean bool = this.allowHardware;
        hashCode = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;

        bool = this.allowRgb565;
        hashCode = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;

        Image image = this.placeholder;
        hashCode = (hashCode + (image != null ? image.hashCode() : 0)) * 31;

        image = this.error;
        hashCode = (hashCode + (image != null ? image.hashCode() : 0)) * 31;

        image = this.fallback;
        return hashCode + (image != null ? image.hashCode() : 0);
    }
}
