/*
 * Defines how a platform magnifier is obtained: an implementation builds a PlatformMagnifier for a
 * View from size, corner radius, elevation, clipping, density and initial zoom, and reports
 * whether zoom can change afterwards.
 */
package unnamed;

import android.view.View;
import androidx.compose.foundation.PlatformMagnifier;
import androidx.compose.ui.unit.Density;

/**
 * Creates platform magnifiers, and reports whether they can update their zoom.
 */
public interface PlatformMagnifierFactory {
  boolean getCanUpdateZoom();

  /**
   * Creates a magnifier for the view from the size, corner radius, elevation and zoom given.
   */
  PlatformMagnifier create(
      View view,
      boolean useTextDefault,
      long size,
      float cornerRadius,
      float elevation,
      boolean clippingEnabled,
      Density density,
      float initialZoom);
}
