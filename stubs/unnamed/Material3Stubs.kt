// Stand-in: Compose material3 composables and values under R8 and invented names (Text, Card,
// OutlinedButton, CircularProgressIndicator, TextFieldColors, TextAlign, FontWeight, ...), as
// recording stand-ins on the stand-in runtime (stubs/unnamed/ComposeRuntime.kt): a text records
// its text, a button its click action, content lambdas are run. No layout, no drawing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.material.icons.filled.Star

/** A node with [modifier] (its Recorded elements go with it) around [content]. */
internal fun emitNode(composer: Any?, modifier: Any?, content: () -> Unit = {}) {
    val c = composer as co
    c.startNode()
    c.createNode(Pn.b)
    (modifier as? Modifier)?.let { c.recordModifier(it) }
    content()
    c.endGroup(true)
}

/** A Text node: records [text]. */
internal fun emitText(composer: Any?, text: String, modifier: Any?) = emitNode(composer, modifier) { (composer as co).record(text, null) }

/** RowScope (OutlinedButton's and Row's content receiver). */
interface nu0
object RowScopeImpl : nu0

/** material3 Text. */
object dL0 {
    @JvmStatic fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = emitText(composer, text, modifier)

    /** Text(AnnotatedString, ...). */
    @JvmStatic fun c(
        text: Y6, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int,
        changed1: Int, default: Int,
    ) = emitText(composer, text.text, modifier)
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap): a node that shows no text. */
object qn0 {
    @JvmStatic fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Any?, changed: Int, default: Int) =
        emitNode(composer, modifier)
}

/** TextAlign (5 = Start, 3 = Center). */
class sJ0(@JvmField val a: Int)

/** TextFieldColors: the label colours when focused (x), unfocused (y), disabled (z) and in error (A). */
class NJ0(@JvmField val x: Long, @JvmField val y: Long, @JvmField val z: Long, @JvmField val A: Long)

/** TextField's InputPhase. */
enum class ZT { Focused, UnfocusedEmpty, UnfocusedNotEmpty }

/** material3 ColorScheme: onSurface (q), onSurfaceVariant (s); LocalColorScheme (pl.a_2). */
class nl(@JvmField val q: Long = 0xFF1C1B1FL shl 32, @JvmField val s: Long = 0xFF49454FL shl 32)
object pl {
    @JvmField val a_2 = ProvidableLocal { nl() }
}

/** ColumnScope (also Card's and OfferScaffold's content receiver); a() is the Modifier its children start from. */
interface Dl {
    companion object {
        @JvmStatic fun a(): i80 = androidx.compose.foundation.layout.d.a
    }
}
object ColumnScopeImpl : Dl

/** AnimatedVisibilityScope. */
interface F6

/** A drawable resource (wS.a) and its painter (wS.b, Ai0): a small vector XML on the class path, painted as one solid
 * shape of its fill colour over its viewport. */
open class Ai0(@JvmField val path: String, xml: String) : androidx.compose.ui.graphics.painter.Painter() {
    @JvmField val fillColor: Long = Regex("fillColor=\"#([0-9A-Fa-f]{6,8})\"").find(xml)?.groupValues?.get(1)
        ?.let { (if (it.length == 6) "FF$it" else it).toLong(16) } ?: 0xFF000000L
    private val width = Regex("android:width=\"([0-9.]+)dp\"").find(xml)?.groupValues?.get(1)?.toFloat() ?: 24f
    private val height = Regex("android:height=\"([0-9.]+)dp\"").find(xml)?.groupValues?.get(1)?.toFloat() ?: 24f
    override val intrinsicSize get() = androidx.compose.ui.geometry.Size(width, height)
    override fun androidx.compose.ui.graphics.drawscope.DrawScope.onDraw() = drawRect(androidx.compose.ui.graphics.Color(fillColor.toInt()))
}

object wS {
    /** The resource of a drawable file name. */
    @JvmStatic fun a(name: String) = "drawable/$name"

    /** painterResource: reads the resource through the resources' ResourceLoader. */
    @JvmStatic fun b(resource: Any?, composer: co): Ai0 {
        composer.startReplaceableGroup(-1508925367)
        var painter = composer.rememberedValue()
        if (painter === h2.P || (painter as Ai0).path != resource) {
            painter = Ai0(resource as String, read(resource)).also { composer.updateRememberedValue(it) }
        }
        composer.endGroup(false)
        return painter
    }

    /** The resource's text, read through the resources' ResourceLoader. */
    @JvmStatic fun read(path: String) =
        String(kotlinx.coroutines.runBlocking { ResourceLoader(path, object : ResourceSource {}) { it }.read() } as ByteArray)
}

/** The thumbnail request AsyncImage gets (app's image config and the thumbnail URL). */
data class Ui0(@JvmField val config: ImageConfig?, @JvmField val thumbnail: String?)

/** The theme's palette (primary) and its local. */
open class ColorPalette(@JvmField val primary: Long = 0xFF6750A4L shl 32)
object ColorLocals {
    @JvmField val LOCAL_PALETTE: LocalKey = object : LocalKey {
        override fun defaultValue() = ColorPalette()
    }
    @JvmField val localColors = StandInLocal { AppColors() }
}

object Colors {
    @JvmStatic fun withAlpha(color: Long, alpha: Float) = ColorValue.withAlpha(color, alpha)
}

object ShapeFactory {
    /** The FAB's shape (RoundedCornerShape). */
    @JvmStatic fun create(): Any = androidx.compose.foundation.shape.RoundedCornerShape(16)
}

/** FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content). */
object FabComponent {
    @JvmStatic fun render(
        onClick: Function0<*>, modifier: Modifier, shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?,
        interactionSource: Any?, content: Gm, composer: co, changed: Int, default: Int,
    ) = emitNode(composer, modifier.then(Recorded(null, onClick))) { content(composer, 0) }
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
 * contentWindowInsets, content): the top bar, the content (with no padding) and the bottom bar. */
object ScreenScaffold {
    @JvmStatic fun show(
        modifier: Modifier, topBar: Gm?, bottomBar: Gm?, snackbarHost: Gm?, fab: Gm?, fabPosition: Int, containerColor: Long,
        contentColor: Long, insets: Any?, content: Gm, composer: co, changed: Int, default: Int,
    ) = emitNode(composer, modifier) {
        // The snackbar host is never composed and the content always gets zero padding.
        // material3's Scaffold composes the snackbar host and passes padding that clears the top
        // bar, the bottom bar and the window insets.
        topBar?.invoke(composer, 0)
        content.invoke(androidx.compose.foundation.layout.PaddingValues(), composer, 0)
        bottomBar?.invoke(composer, 0)
        fab?.invoke(composer, 0)
    }
}

object EmptyBox {
    /** Box(modifier). */
    @JvmStatic fun render(modifier: Modifier, composer: co, changed: Int) = emitNode(composer, modifier)
}

/** The theme's colours: the placeholder's highlight base and colour, and the accent (primary). */
class ColorScheme(
    @JvmField val highlightBase: Long = 0xFFFFFFFFL shl 32, @JvmField val placeholder: Long = 0xFFE0E0E0L shl 32,
    @JvmField val accent: Long = 0xFF6750A4L shl 32,
)

/**
 * contentColorFor here chooses only by luminance, white or black. material3's contentColorFor
 * returns the theme's matching on-colour instead, such as onPrimary for primary, and falls back to
 * the current content colour.
 */
object ColorTheme {
    @JvmField val localColors = StandInLocal { ColorScheme() }

    /** contentColorFor(background): white on a dark colour, black on a light one. */
    @JvmStatic fun contentColorFor(color: Long, composer: co): Long =
        (if (androidx.compose.ui.graphics.Color(color.toULong()).luminance() < 0.5f) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black).value.toLong()
}

/** TextStyle, Typography and its local under invented names. */
open class TextStyle : uL0()
open class AppTypography(@JvmField val titleStyle: TextStyle = TextStyle(), @JvmField val bodyStyle: TextStyle = TextStyle(), @JvmField val bodySmall: TextStyle = TextStyle())
object TypographyLocals {
    @JvmField val localTypography = StandInLocal { AppTypography() }
}
class TextAlign(@JvmField val value: Int)

/** Text. */
object Label {
    @JvmStatic fun show(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: co, changed: Int, changed1: Int, default: Int,
    ) = emitText(composer, text ?: "", modifier)
}

/** A painter of an ImageVector (rememberVectorPainter), an icon file's painter (ImagePainter). */
class VectorPainter(@JvmField val name: String)
class ImagePainter(path: String, xml: String) : Ai0(path, xml)

object Icons2 {
    /** The rating's star. */
    @JvmStatic fun ratingIcon() = androidx.compose.material.icons.Icons.Filled.Star
}

object ComposeSupport {
    @JvmStatic fun rememberVector(icon: Any?, composer: co) = VectorPainter((icon as androidx.compose.ui.graphics.vector.ImageVector).name)
    @JvmStatic fun composableLambda(composer: Any?, key: Int, block: Any?) = l21.t(composer, key, block)
}

object AssetIcons {
    @JvmStatic fun load(name: String) = wS.a(name)
    @JvmStatic fun painter(resource: Any?, composer: co) = ImagePainter(resource as String, wS.read(resource))
}

/** Icon(painter, contentDescription, modifier, tint): records its description, else the painter's name. */
object IconView {
    @JvmStatic fun show(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: co, changed: Int, default: Int) =
        emitText(composer, contentDescription ?: (painter as? VectorPainter)?.name ?: (painter as Ai0).path, modifier)
}

/** The game card's AsyncImage(model, ..., modifier, ..., contentScale, state): a node of [modifier]. */
object RemoteImage {
    /**
     * Nothing is loaded here, so placeholder, error and fallback never show. Coil's AsyncImage
     * loads the model and paints the result or one of those.
     */
    @JvmStatic fun render(
        model: Any?, contentDescription: String?, modifier: Any?, placeholder: Any?, error: Any?, fallback: Any?, contentScale: Any?,
        state: ImageState?, colorFilter: Any?, filterQuality: Int, composer: co, changed: Int, default: Int,
    ) = emitNode(composer, modifier)
}

/** RowScope (ExtendedFloatingActionButton's content receiver). */
interface RowScope
object RowScopeInstance : RowScope

/** MutableTransitionState<Boolean> as AnimatedVisibility reads it. */
class VisibilityState(@JvmField val visible: Boolean)

/** expandIn / expandHorizontally as AnimatedVisibility's enter transition. */
object Transitions {
    @JvmField val expand: Any = androidx.compose.animation.expandHorizontally()
}

object Animated {
    /** AnimatedVisibility(state, modifier, enter, exit, label, content): the content while visible. */
    @JvmStatic fun visibility(state: VisibilityState, modifier: Any?, enter: Any?, exit: Any?, label: String?, transition: Any?, content: Gm, composer: Any?, changed: Int, default: Int) {
        val c = composer as co
        c.startReplaceableGroup(-1967270694)
        // The content leaves the moment visible is false and appears at once when it is true.
        // Compose's AnimatedVisibility plays the enter transition and keeps composing the content
        // through the exit transition; both are ignored here.
        if (state.visible) content.invoke(VisibilityScopeImpl, c, 0)
        c.endGroup(false)
    }
}

/** The theme's colours as the feed reads them, and their local; Typography's bodySmall. */
class AppColors(primary: Long = 0xFF6750A4L shl 32, @JvmField val secondary: Long = 0xFF625B71L shl 32, @JvmField val background: Long = 0xFFFFFBFEL shl 32) : ColorPalette(primary)

/** Text under another name, and its TextAlign. */
object TextComponents {
    @JvmStatic fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: co, changed: Int, changed1: Int, default: Int,
    ) = emitText(composer, text, modifier)
}
class TextAlignment(@JvmField val value: Int)

object Resources {
    /** A drawable resource by file name, and its painter (painterResource). */
    @JvmStatic fun drawable(name: String) = wS.a(name)
    @JvmStatic fun painter(resource: Any?, composer: co) = wS.b(resource, composer)
}

object CoreHelpers {
    @JvmField val rectangleShape = androidx.compose.ui.graphics.RectangleShape
}

/**
 * asyncImage loads nothing either, so onLoading and onSuccess are never called. Coil's AsyncImage
 * calls them as its request starts and succeeds.
 */
object LayoutContainers {
    /** The unidentified pull container: a node of [modifier] around the content. */
    @JvmStatic fun pullContainer(state: DerivedState, modifier: Modifier, content: Function2<Any?, Any?, Any?>, composer: co, changed: Int, default: Int) =
        emitNode(composer, modifier) { content(composer, 0) }

    /** coil's AsyncImage(model, contentDescription, modifier, placeholder, error, ...): a node of [modifier]. */
    @JvmStatic fun asyncImage(
        model: Any?, contentDescription: String?, modifier: Any?, placeholder: Any?, error: Any?, fallback: Any?, contentScale: Any?,
        onLoading: Any?, onSuccess: Any?, filterQuality: Int, composer: co, changed: Int, default: Int,
    ) = emitNode(composer, modifier)
}

/** PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale): a pull on it runs the refresh. */
object RefreshIndicators {
    /**
     * A click on the indicator runs onRefresh here. In the material library the indicator only
     * draws, and a refresh starts from the pullRefresh modifier when a drag past the threshold is
     * released.
     */
    @JvmStatic fun indicator(refreshing: Boolean, state: RefreshState, modifier: Modifier, background: Long, content: Long, scale: Boolean, composer: co, changed: Int, default: Int) =
        emitNode(composer, modifier.then(Recorded(null, state.onRefresh)))
}
