package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveErrorHandler extends BaseElement {

  /**
   * Implementations may pass reflection failures on instead of wrapping them.
   */
  void handleError(ErrorContext obj, Throwable ex) throws IllegalAccessException, InvocationTargetException;

}
