/*
 * Paragraph attributes held in final fields: alignment, direction, line height, indent, platform
 * style, line-height style, line break, hyphens and text motion. The class gives them value
 * equality, hashing and a readable string. The main constructor rejects a negative line height.
 * The mask constructor fills in defaulted arguments and then delegates to it. merge hands the
 * other style's fields to ParagraphStyles.mergeWith, which decides how the fields combine.
 */
package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphStyle {

    public final int lineBreak;


    public final TextIndent textIndent;

    public final LineHeightStyle lineHeightStyle;

    public final PlatformParagraphStyle platformStyle;
    public final TextMotion textMotion;

    public final int textAlign;
    public final int textDirection;
    public final  long lineHeight;
    public final int hyphens;

    /**
     * Fields are assigned before the check runs, but a failed check throws, so no instance is
     * returned. The test is written as not (value >= 0), so NaN fails as well as any negative
     * value; only TextUnits.UNSPECIFIED is exempt. Example: a lineHeight of -2 throws with the
     * message lineHeight can't be negative (-2.0).
     */
    public ParagraphStyle(
            int textAlign, int textDirection, long lineHeight, TextIndent textIndent,
            PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion
    ) {

        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;


        if (!TextUnits.equal(lineHeight, TextUnits.UNSPECIFIED) && !(TextUnits.valueOf(lineHeight) >= 0.0F)) {
            throw new IllegalStateException(("lineHeight can't be negative (" + TextUnits.valueOf(lineHeight) + ')')
                    .toString());
        }
    }

    /**
     * Each mask bit replaces one argument with its default. Bits 1, 2 and 128 set textAlign,
     * textDirection and hyphens to Integer.MIN_VALUE. Bit 4 sets lineHeight to UNSPECIFIED. Bits
     * 8, 16 and 32 null the indent, platform style and line-height style. Bit 64 sets lineBreak to
     * 0. textMotion is always null. Example: mask 5 replaces only textAlign and lineHeight.
     */
    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent,
            PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle,
            int lineBreak, int hyphens, int mask) {
        this((mask & 1) != 0 ? Integer.MIN_VALUE : textAlign, (mask & 2) != 0 ? Integer.MIN_VALUE :
                textDirection, (mask & 4) != 0 ? TextUnits.UNSPECIFIED : lineHeight, (mask &
                8) != 0 ? null : textIndent, (mask & 16) != 0 ? null : platformStyle,
                (mask & 32) != 0 ? null : lineHeightStyle, (mask & 64) != 0 ? 0 : lineBreak,
                (mask & 128) != 0 ? Integer.MIN_VALUE : hyphens,
                null);

    }


    /**
     * A null other returns this unchanged; otherwise all nine of other's fields go to mergeWith
     * together with this style.
     */
    public final ParagraphStyle merge(ParagraphStyle other) {
        if (other == null) {
            return this;
        }

        return ParagraphStyles.mergeWith(this, other.textAlign, other.textDirection, other.lineHeight,
                other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak,
                other.hyphens,
                other.textMotion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle style2 = (ParagraphStyle) other;
        // The int fields go through their helper comparisons, but lineBreak uses plain ==. The
        // nullable objects use areEqual, which counts two nulls as equal.
        if (!TextAligns.equal(this.textAlign, style2.textAlign)
                || !TextDirections.equal(this.textDirection, style2.textDirection)
                 || !TextUnits.equal(this.lineHeight, style2.lineHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textIndent, style2.textIndent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformStyle, style2.platformStyle) || !Intrinsics.areEqual(
                this.lineHeightStyle, style2.lineHeightStyle)) {
            return false;
        }


        if (this.lineBreak != style2.lineBreak) {
            return false;
        }
        if (!HyphensUtil.equal(this.hyphens, style2.hyphens)) {
            return false;
        }
        return Intrinsics.areEqual(this.textMotion, style2.textMotion);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, passing 31 as the multiplier
        // to HashUtil. A null indent, platform style, line-height style or text motion adds 0.
        // textMotion is added last, with no further multiply.
        int iHashCode = Integer.hashCode(this.textAlign) * 31;
        int dHashCode = HashUtil.mixInt(this.textDirection, iHashCode, 31);


        int dG = HashUtil.mixLong(this.lineHeight, dHashCode, 31);


        TextIndent indent = this.textIndent;
        int dHashCode3 = (dG + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platform = this.platformStyle;
        int dHashCode4 = (dHashCode3 + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightStyle heightStyle = this.lineHeightStyle;
        int dHashCode5 = (dHashCode4 + (heightStyle != null ? heightStyle.hashCode() : 0)) * 31;
        int dHashCode6 = HashUtil.mixInt(this.lineBreak, dHashCode5, 31);
        int dHashCode7 = HashUtil.mixInt(this.hyphens, dHashCode6, 31);


        return dHashCode7 + (this.textMotion != null ?
                this.textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {

        // Int and packed-long fields are printed through their describe or format helpers, and
        // object fields through their own toString.
        return "ParagraphStyle(textAlign=" + TextAligns.describe(this.textAlign) +

                ", textDirection=" + TextDirections.describe(this.textDirection) + ", lineHeight=" + TextUnits.format(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreaks.describe(this.lineBreak) + ", hyphens=" + HyphensUtil.describe(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }

}
