// Stand-in: Compose foundation and ui internals under R8 and invented names: CoreTextField's focus
// handling (LegacyTextFieldState, the input service and session, selection manager, focus state,
// bringSelectionEndIntoView, launch), the popup's position polling, and the unidentified holders
// that ValueSelector builds.
@file:Suppress("ClassName")

package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** LegacyTextFieldState: hasFocus (f, read by b()), the input session, and the layout result (d()). */
open class GK0 {
    @JvmField val f: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var inputSession: TextInputSession? = null
    @JvmField var layoutResult: jL0? = null
    fun b(): Boolean = f.value
    fun d(): jL0? = layoutResult
}

/** TextInputService, TextFieldValue, ImeOptions, OffsetMapping. */
class TK0(platform: PlatformTextInputService) : TextInputService(platform)
class KK0(@JvmField val value: TextFieldValue)
class FS(@JvmField val options: ImeOptions = ImeOptions.Default)
interface Uc0 : OffsetMapping

/** TextLayoutResultProxy as bringSelectionEndIntoView reads it: text length, line height, a character's box. */
open class jL0(@JvmField val textLength: Int, @JvmField val lineHeight: Float, private val box: (Int) -> Rect) {
    fun boundingBox(offset: Int) = box(offset)
}

/** TextFieldSelectionManager; g is deselect(position), which collapses the selection to its end. */
class AK0(value: TextFieldValue) {
    var value by mutableStateOf(value)
    fun g(position: Any?) {
        // The position argument is ignored here, so the selection always collapses to its end;
        // Compose's deselect places the cursor at the offset under the given position when a
        // layout exists, and changes nothing when the selection is already collapsed.
        value = value.copy(selection = TextRange(value.selection.max))
    }
}

/** CoroutineScope; BringIntoViewRequester and FocusState (sealed in Compose, so plain interfaces here). */
interface Cr : CoroutineScope
interface we {
    suspend fun bringIntoView(rect: Rect?)
}
interface yK

/** FocusStateImpl; a() is isFocused. */
enum class zK : yK {
    Active, ActiveParent, Captured, Inactive;

    fun a() = this == Active || this == Captured
}

/** bringSelectionEndIntoView: brings the box of the selection's end (in the transformed text) into view. */
class Wq(
    private val requester: we, private val value: KK0, private val state: GK0, private val layout: jL0, private val mapping: Uc0,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val end = mapping.originalToTransformed(value.value.selection.max)
        val box = when {
            end < layout.textLength -> layout.boundingBox(end)
            end != 0 -> layout.boundingBox(end - 1)
            else -> Rect(0f, 0f, 1f, layout.lineHeight)
        }
        requester.bringIntoView(box)
    }
}

object jQ0 {
    /** launch$default(scope, context, start, block, mask). */
    @JvmStatic fun I(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Voyager's CurrentTab(navigator): the navigator's current tab, when it is composable content, is composed. */
    @JvmStatic fun c(navigator: ta0, modifier: Any?, transition: Any?, content: Any?, composer: co, changed: Int, default: Int) {
        // This stub invokes the current tab only when the tab is itself a composable function,
        // composes nothing otherwise and ignores the other arguments; Voyager's CurrentTab calls
        // the current tab's Content inside the navigator's saveable state.
        @Suppress("UNCHECKED_CAST")
        (navigator.current as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0)
    }
}

/** PopupLayout as its position poller reads it: the view, its last location on screen, and what runs when it moved. */
class PositionHost(val view: View, private val moved: () -> Unit) {
    val lastLocation = IntArray(2)
    fun onMoved() = moved()
}

/** ValueSelector's results (unidentified): holders of the state's current function or value. */
class T00(@JvmField val a: Function1<Any?, Any?>)
class tZ(@JvmField val a: Function1<Any?, Any?>)
class R10(@JvmField val a: Function1<Any?, Any?>)
interface p00
class Rc0(@JvmField val a: Any?)

/** The default inspector info (NoInspectorInfo), read and unused. */
interface Q6 : (InspectorInfo) -> Unit
object oy0 {
    @JvmField val a: Q6 = object : Q6 {
        override fun invoke(info: InspectorInfo) {}
    }
}
