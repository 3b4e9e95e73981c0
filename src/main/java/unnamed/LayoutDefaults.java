package unnamed;

public abstract class LayoutDefaults {
    /** The bottom navigation bar's height (dp). */
    public static final float DEFAULT_HEIGHT = 56;
}
