// Stand-in: androidx.core's DrawableCompat and ViewCompat helpers under invented names, handing on
// to the real ones.
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import java.lang.reflect.Field

object DrawableTinting {
    @JvmStatic fun setTintList(drawable: Drawable, tint: ColorStateList?) = DrawableCompat.setTintList(drawable, tint)
    @JvmStatic fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode) = DrawableCompat.setTintMode(drawable, mode)
}

object ViewClickSupport {
    @JvmStatic fun hasClickListeners(view: View): Boolean = ViewCompat.hasOnClickListeners(view)
}

object ViewAccessibility {
    @JvmStatic fun setImportantForAccessibility(view: View, mode: Int) = ViewCompat.setImportantForAccessibility(view, mode)
}

/** ViewCompat's reflective field of a view's listener info, or null where the platform lacks it. */
object ViewCompatFields {
    @JvmField val FIELD: Field? = runCatching { View::class.java.getDeclaredField("mListenerInfo") }.getOrNull()
}
