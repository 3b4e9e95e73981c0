package unnamed;

import android.view.View;

/**
 * Reports whether touches are currently being taken over.
 */
public interface TouchInterceptor {
  boolean isIntercepting();

  /**
   * Creates a handle for one event from the slop, swipe distance and timeout given.
   */
  TouchHandle createHandle(
      View rootView,
      boolean capturesPointer,
      long timeoutMillis,
      float touchSlop,
      float swipeDistance,
      boolean emitsInitialEvent,
      TouchEvent event,
      float eventOffset);
}
