/*
 * Holds one ComposableBlock built around MotionContent at class load.
 */
package unnamed;

public abstract class MotionDefaults {

    public static final ComposableBlock defaultSpec
            = new ComposableBlock(MotionContent.INSTANCE, false, -789684408);




}
