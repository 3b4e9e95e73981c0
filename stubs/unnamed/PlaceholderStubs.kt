// Stand-in: a placeholder-highlight library's pieces (Modifier.placeholder's highlight and its shimmer,
// the animation spec, the element) under invented names, on the stand-in runtime: the element keeps
// what it shows; nothing is drawn.
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier

/** PlaceholderHighlight. */
interface HighlightStyle

/** The highlight's animation spec. */
class AnimSpec(@JvmField val spec: InfiniteRepeatableSpec<Float>)

object HighlightDefaults {
    /** The shimmer's default: 1.7 s tween, restarting, after 200 ms. */
    @JvmField val animationSpec: Lazy<AnimSpec> = lazy { AnimSpec(infiniteRepeatable(tween(1700, 200), RepeatMode.Restart)) }
}

/** The shimmer highlight: its colour, animation and the progress at which it is most opaque. */
data class Shimmer(@JvmField val color: Long, @JvmField val animationSpec: AnimSpec, @JvmField val progressForMaxAlpha: Float) : HighlightStyle

/** The placeholder's fade-in and content-fade transition specs. */
class HighlightMode private constructor(@JvmField val name: String) {
    companion object {
        @JvmField val primary = HighlightMode("placeholderFadeTransitionSpec")
        @JvmField val secondary = HighlightMode("contentFadeTransitionSpec")
    }
}

/** The placeholder element: shown or not, its colour, shape, highlight and transitions. */
data class HighlightElement(
    @JvmField val visible: Boolean, @JvmField val color: Long, @JvmField val shape: Any?, @JvmField val highlight: HighlightStyle?,
    @JvmField val fadeIn: HighlightMode, @JvmField val contentFade: HighlightMode,
) : Modifier.Element

object ModifierUtils {
    @JvmStatic fun chain(modifier: Modifier2, element: Modifier.Element): Modifier2 = modifier.then(element) as Modifier2
}
