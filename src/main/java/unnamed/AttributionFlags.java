/*
 * Declares six boolean feature flags as static constants, each created once, when the class
 * initializes, by one FlagFactory bound to a single content URI, so every flag shares that
 * factory's configuration.
 */
package unnamed;

import android.net.Uri;

public final class AttributionFlags implements FlagProvider {
    public static final BooleanFlag attributionService;
    public static final BooleanFlag attributionDmaFix;
    public static final BooleanFlag attributionClient2;
    public static final BooleanFlag attributionUuidGeneration;
    public static final BooleanFlag attributionFollowup1Service;
    public static final BooleanFlag attributionEnableTriggerRedaction;

    static {
        Uri uri = ProviderUris.contentUriFor("com.google.android.gms.measurement");
        // The two empty strings and the fixed boolean options passed here apply to every flag this
        // factory creates below.
        FlagFactory flagFactory = new FlagFactory(
                null,
                uri,
                "",
                "",
                true,
                false,
                true,
                false,
                null);
        attributionClient2 = flagFactory.booleanFlag("measurement.rb.attribution.client2", true);
        attributionDmaFix = flagFactory.booleanFlag("measurement.rb.attribution.dma_fix", false);
        attributionFollowup1Service = flagFactory.booleanFlag("measurement.rb.attribution.followup1.service", false);
        attributionService = flagFactory.booleanFlag("measurement.rb.attribution.service", true);
        attributionEnableTriggerRedaction = flagFactory.booleanFlag("measurement.rb.attribution.enable_trigger_redaction", true);
        attributionUuidGeneration = flagFactory.booleanFlag("measurement.rb.attribution.uuid_generation", true);
        // longFlag takes the value 0 before the key, the reverse of the argument order used by
        // booleanFlag.
        flagFactory.longFlag(0L, "measurement.id.rb.attribution.dma_fix");
    }
}
