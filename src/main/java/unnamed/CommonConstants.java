/*
 * Declares a single integer constant, NONE, set to zero, on top of BaseElement.
 */
package unnamed;

public interface CommonConstants extends BaseElement {
  int NONE = 0;
}
