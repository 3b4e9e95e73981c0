package unnamed;

/**
 * Each array keeps its ids in ascending numeric order; keep that order when adding ids.
 */
public abstract class ResourceIds {
  public static final int[] ATTRS_BASE = {16843173, 16843551, 16844359, 2130903086, 2130903626};
  public static final int[] ATTRS_SPACING = {2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537};
  public static final int[] ATTRS_EXTRA = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903529, 2130903538, 2130903539, 2130903540, 2130904188};
}
