/*
 * Stores one call of ComposeContent.render so it can run again. The constructor keeps every
 * argument except the composer in final fields. invoke takes the composer as its first argument,
 * rebuilds the two flag words through FlagBits.interleaveBits and calls render with the stored
 * values. No field changes after construction, so every invoke repeats the same call with only the
 * composer differing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Captures every argument of one ComposeContent.render call so it can be replayed with a composer.
 * invoke always returns Unit.INSTANCE.
 */
public final class RenderRestartLambda
extends Lambda
implements Function2 {
    public final Modifier2 modifier;
    public final float spacing;
    public final Function2 content;
    public final boolean enabled;
    public final int defaultBits;
    public final long maxDuration;
    public final AlignmentSpec alignment;
    public final float elevation;
    public final int flags;
    public final Function2 leadingContent;
    public final int changedBits;
    public final Function2 trailingContent;
    public final ShapeSpec shape;
    public final long minDuration;
    public final ScaleSpec contentScale;
    public final long timeout;

    /**
     * Parameters come in render's own argument order, with the composer left out and the two flag
     * words last, so invoke passes them straight through; the order of the field declarations
     * plays no part.
     */
    public RenderRestartLambda(Modifier2 modifier2, float spacing, long minDuration, long maxDuration, long timeout, Function2 content, ShapeSpec shapeSpec, float elevation, AlignmentSpec alignment, ScaleSpec contentScale, int flags, boolean enabled, Function2 leadingContent, Function2 trailingContent, int changedBits, int defaultBits) {
        // Arity 2 matches invoke(composer, int).
        super(2);
        this.modifier = modifier2;
        this.spacing = spacing;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.timeout = timeout;
        this.content = content;
        this.shape = shapeSpec;
        this.elevation = elevation;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.flags = flags;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any first argument that is not a ComposerScope fails here with a ClassCastException
        // before render runs.
        ComposerScope composer = (ComposerScope) object;
        ((Number) object2).intValue();
        // The low bit of changedBits is always set before interleaving. defaultBits are
        // interleaved as captured.
        int changed = FlagBits.interleaveBits(this.changedBits | 1);
        int defaults = FlagBits.interleaveBits(this.defaultBits);
        // The composer is the one passed to this invoke, not a captured one, so each replay
        // composes into whichever composition calls it.
        ComposeContent.render(this.modifier, this.spacing, this.minDuration, this.maxDuration, this.timeout, this.content, this.shape, this.elevation, this.alignment, this.contentScale, this.flags, this.enabled, this.leadingContent, this.trailingContent, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
