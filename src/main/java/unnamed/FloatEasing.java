/*
 * Declares one method that maps an input float to an output float.
 */
package unnamed;

public interface FloatEasing {
    public float transform(float value);
}
