/*
 * Holds attribute id arrays for color state list items, font families and font family fonts. Where
 * framework attributes appear, they come before the numeric ids in the same array.
 */
package unnamed;

public abstract class ResourceIds {
  public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130903086, 2130903626};
  public static final int[] FONT_FAMILY = {2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537};
  public static final int[] FONT_FAMILY_FONT = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130903529, 2130903538, 2130903539, 2130903540, 2130904188};
}
