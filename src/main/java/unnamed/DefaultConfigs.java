/*
 * Holds a singleton and a shared ValueHolder built from DefaultValueLambda.
 */
package unnamed;

public final class DefaultConfigs {

    public static final DefaultConfigs instance = new DefaultConfigs();

    public static final ValueHolder defaultConfig =
            new ValueHolder(DefaultValueLambda.INSTANCE);



}
