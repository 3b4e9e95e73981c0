/*
 * Immutable value holding an image request's settings: lifecycle, size resolver, scale, four
 * coroutine dispatchers, transition factory, precision, bitmap config, the allowHardware and
 * allowRgb565 flags, and three cache policies. The constructor sets each field once, and any field
 * may be null. Nothing is validated or defaulted. equals compares instances field by field, and
 * hashCode folds the same fields with the usual multiply-by-31 chain, so equal instances share a
 * hash.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ImageOptions {
    public final Bitmap.Config bitmapConfig;
    public final TransitionFactory transitionFactory;
    public final SizeResolver sizeResolver;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final CachePolicy memoryCachePolicy;
    public final PrecisionValue precision;
    public final ScaleValue scale;

    /**
     * These are boxed Booleans, so null is a third value distinct from true and false. equals and
     * hashCode both treat null as its own case.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;

    public final CoroutineDispatcher interceptorDispatcher;
    public final CoroutineDispatcher fetcherDispatcher;
    public final CoroutineDispatcher decoderDispatcher;
    public final CoroutineDispatcher transformationDispatcher;

    public final Lifecycle lifecycle;

    /**
     * Arguments are stored as given, in a different order from the field declarations. Swapping
     * two of the four CoroutineDispatcher arguments or two of the three CachePolicy arguments
     * still compiles but stores them in the wrong fields.
     */
    public ImageOptions(Lifecycle lifecycle, SizeResolver sizeResolver, ScaleValue scale, CoroutineDispatcher interceptorDispatcher, CoroutineDispatcher fetcherDispatcher, CoroutineDispatcher decoderDispatcher, CoroutineDispatcher transformationDispatcher, TransitionFactory transitionFactory, PrecisionValue precision, Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.interceptorDispatcher = interceptorDispatcher;
        this.fetcherDispatcher = fetcherDispatcher;
        this.decoderDispatcher = decoderDispatcher;
        this.transformationDispatcher = transformationDispatcher;
        this.transitionFactory = transitionFactory;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Any object that is not an ImageOptions, including null, is unequal. Intrinsics.areEqual
        // counts two nulls as equal and otherwise calls equals on the first value.
        if (obj instanceof ImageOptions) {
            ImageOptions builder = (ImageOptions) obj;

            // scale, precision, bitmapConfig and the three cache policies are compared by identity;
            // the other fields use Intrinsics.areEqual. Two different policy objects therefore make
            // the options unequal even if the policies are equal by equals.
            if (Intrinsics.areEqual(this.lifecycle, builder.lifecycle)
                    && Intrinsics.areEqual(sizeResolver, builder.sizeResolver)
                    && scale == builder.scale
                    && Intrinsics.areEqual(interceptorDispatcher, builder.interceptorDispatcher)
                    && Intrinsics.areEqual(fetcherDispatcher, builder.fetcherDispatcher)
                    && Intrinsics.areEqual(decoderDispatcher, builder.decoderDispatcher)
                    && Intrinsics.areEqual(transformationDispatcher, builder.transformationDispatcher)
                    && Intrinsics.areEqual(transitionFactory, builder.transitionFactory)
                    && precision == builder.precision
                    && bitmapConfig == builder.bitmapConfig
                    && Intrinsics.areEqual(allowHardware, builder.allowHardware)
                    && Intrinsics.areEqual(allowRgb565, builder.allowRgb565)
                    && memoryCachePolicy == builder.memoryCachePolicy
                    && diskCachePolicy == builder.diskCachePolicy
                    && this.networkCachePolicy == builder.networkCachePolicy) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields from lifecycle to networkCachePolicy as hash = hash * 31 + field hash,
        // where null adds 0 and int overflow wraps silently. With every field null the result is
        // 0. With only lifecycle set, to hash h, the result is h times 31 to the 14th power,
        // truncated to int.
        Lifecycle lifecycle = this.lifecycle;
        int hashCode = (lifecycle != null ? lifecycle.hashCode() : 0) * 31;
        SizeResolver sizeResolver = this.sizeResolver;
        hashCode = (hashCode + (sizeResolver != null ? sizeResolver.hashCode() : 0)) * 31;

        ScaleValue scaleValue = this.scale;
        hashCode = (hashCode + (scaleValue != null ? scaleValue.hashCode() : 0)) * 31;

        CoroutineDispatcher option = this.interceptorDispatcher;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.fetcherDispatcher;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.decoderDispatcher;
        hashCode = (hashCode + (option != null ? option.hashCode() : 0)) * 31;

        option = this.transformationDispatcher;
        // transitionFactory adds the same constant whenever it is set, so its value never changes
        // the hash. Options that differ only in transitionFactory share a hash, and equals still tells them
        // apart.
        hashCode = ((hashCode + (option != null ? option.hashCode() : 0)) * 31 + (transitionFactory != null ? NoneTransitionFactory.class.hashCode() : 0)) * 31;

        PrecisionValue precisionValue = this.precision;
        hashCode = (hashCode + (precisionValue != null ? precisionValue.hashCode() : 0)) * 31;

        // Bitmap.Config is an enum, so its hash is the identity hash, and the total can differ
        // between processes; it is only good for in-memory lookups.
        Bitmap.Config config = this.bitmapConfig;
        hashCode = (hashCode + (config != null ? config.hashCode() : 0)) * 31;

        Boolean bool = this.allowHardware;
        hashCode = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;

        bool = this.allowRgb565;
        hashCode = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;

        CachePolicy policy = this.memoryCachePolicy;
        hashCode = (hashCode + (policy != null ? policy.hashCode() : 0)) * 31;

        policy = this.diskCachePolicy;
        hashCode = (hashCode + (policy != null ? policy.hashCode() : 0)) * 31;

        policy = this.networkCachePolicy;
        // The last field is added without a further multiply by 31.
        return hashCode + (policy != null ? policy.hashCode() : 0);
    }
}
