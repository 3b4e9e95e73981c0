package unnamed;

import kotlin.Unit;

/**
 * Captures every argument of one ComposeContent.render call so it can be replayed with a composer.
 * invoke always returns Unit.INSTANCE.
 */
public final class ContentLambda2
extends LambdaBase
implements SuspendFunction2 {
    public final Modifier2 modifier;
    public final float spacing;
    public final SuspendFunction2 content;
    public final boolean enabled;
    public final int defaultBits;
    public final long maxDuration;
    public final AlignmentSpec alignment;
    public final float elevation;
    public final int flags;
    public final SuspendFunction2 leadingContent;
    public final int changedBits;
    public final SuspendFunction2 trailingContent;
    public final ShapeSpec shape;
    public final long minDuration;
    public final ScaleSpec contentScale;
    public final long timeout;

    public ContentLambda2(Modifier2 modifier2, float spacing, long minDuration, long maxDuration, long timeout, SuspendFunction2 content, ShapeSpec shapeSpec, float elevation, AlignmentSpec alignment, ScaleSpec contentScale, int flags, boolean enabled, SuspendFunction2 leadingContent, SuspendFunction2 trailingContent, int changedBits, int defaultBits) {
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
        ComposerScope composer = (ComposerScope) object;
        ((Number) object2).intValue();
        // The low bit of changedBits is always set before interleaving. defaultBits are
        // interleaved as captured.
        int changed = FlagBits.interleaveBits(this.changedBits | 1);
        int defaults = FlagBits.interleaveBits(this.defaultBits);
        SuspendFunction2 leading = this.leadingContent;
        SuspendFunction2 trailing = this.trailingContent;
        ComposeContent.render(this.modifier, this.spacing, this.minDuration, this.maxDuration, this.timeout, this.content, this.shape, this.elevation, this.alignment, this.contentScale, this.flags, this.enabled, leading, trailing, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
