/*
 * Font family subclass with no state, whose string form is fixed.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilyBase {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
