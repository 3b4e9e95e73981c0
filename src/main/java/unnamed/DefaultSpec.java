/*
 * Marker implementing DefaultMarker, used through the shared static instance.
 */
package unnamed;

public final class DefaultSpec implements DefaultMarker {
    public static final DefaultSpec instance = new DefaultSpec();
}
