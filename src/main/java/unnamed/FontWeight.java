/*
 * Represents a font weight as an int in 1..1000 and provides the nine standard weights from 100 to
 * 900 as shared constants. Equality, hashing and ordering all use the weight alone, so new
 * FontWeight(700) equals Bold, hashes like it and compares equal to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {
    public static final FontWeight Black;
    public static final FontWeight Bold;
    public static final FontWeight ExtraBold;
    public static final FontWeight ExtraLight;
    public static final FontWeight Light;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public static final FontWeight W600;
    public static final FontWeight Thin;
    public final int weight;

    static {
        FontWeight thin = new FontWeight(100);
        FontWeight extraLight = new FontWeight(200);
        FontWeight light = new FontWeight(300);
        FontWeight normal = new FontWeight(400);
        FontWeight medium = new FontWeight(500);
        FontWeight semiBold = new FontWeight(600);
        FontWeight bold = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        Thin = thin;
        ExtraLight = extraLight;
        Light = light;
        Normal = normal;
        Medium = medium;
        // SemiBold and W600 hold the same instance, with weight 600.
        W600 = semiBold;
        Bold = bold;
        ExtraBold = extraBold;
        Black = black;
        ComposeUtils.asListOf(new FontWeight[]{thin, extraLight, light, normal, medium, semiBold, bold, extraBold, black});
        SemiBold = semiBold;
    }

    /**
     * The weight is stored before it is validated; 0 or 1001 throws IllegalArgumentException with
     * the value in the message, while 1 and 1000 are accepted.
     */
    public FontWeight(int weight) {
        this.weight = weight;
        if (1 > weight || weight >= 1001) {
            throw new IllegalArgumentException(TypeMapper.joinInt("Font weight can be in range [1, 1000]. Current value: ", weight).toString());
        }
    }

    /**
     * Orders by weight, for example Light (300) before Bold (700); passing anything other than a
     * FontWeight throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        FontWeight fontWeight = (FontWeight) other;
        return Intrinsics.compare(this.weight, fontWeight.weight);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    /**
     * Returning the weight itself keeps hashCode consistent with equals.
     */
    public final int hashCode() {
        return this.weight;
    }

    public final String toString() {
        return TypeMapper.finishInt(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
