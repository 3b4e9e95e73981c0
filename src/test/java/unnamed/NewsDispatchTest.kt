/*
 * Tests one LambdaDispatch type. Each LambdaDispatch is built from three captured values and an
 * integer kind, then invoked, and each test checks what one kind does to the fakes and state
 * holders it was given. The kinds cover text fields, key commands, placement, saved state, a
 * message queue, paging, HTTP setup, semantics, scrolling, layers, drag and drop, pre-draw
 * observers, executors and the keyboard. Each test builds its own holders and reads them back
 * after invoke, so tests share no state. The three leading arguments differ in type and order from
 * kind to kind, so their order in each call is part of what is tested.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.test.core.app.ApplicationProvider
import cafe.adriel.voyager.core.model.ScreenModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.request.get
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric provides real View, Looper, DragEvent and InputMethodManager behaviour, and its main
 * looper runs posted work only when a test idles it.
 */
@RunWith(RobolectricTestRunner::class)
class NewsDispatchTest {
    /**
     * Builds an Edit whose selection is the packed range start..end. Leaving end out gives a
     * collapsed caret, so edit("ab", 1) is a caret between a and b.
     */
    private fun edit(text: String, start: Int, end: Int = start) = Edit(AnnotatedText(text), TextRangeOps.pack(start, end))
    /**
     * Wraps a lambda as an explicit Function1 object, the form in which these tests hand callbacks
     * to the dispatch.
     */
    private fun cb1(f: (Any?) -> Any?) = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = f(p1) }
    /**
     * Gives a holder that is both an ObservableValue and a Compose MutableState. The dispatch can
     * write to it and the test reads value afterwards.
     */
    private fun state(value: Any?) = object : ObservableValue, MutableState<Any?> by mutableStateOf(value) {}

    @Test
    fun textFieldEditsReachTheFieldAndTheSession() {
        // kind 10: the value always updates; only a text change reaches onValueChange, with the text.
        val texts = ArrayList<Any?>()
        // Receives every Edit, whether or not its text changed.
        val value = state(null)
        // Starts at "ab", the first edit's text, so of the two edits below only "abc" differs from
        // it.
        val text = state("ab")
        val onChange = LambdaDispatch(cb1 { texts.add(it) }, value, text, 10)
        // Only the caret moves here, to 1, so texts stays empty.
        onChange.invoke(edit("ab", 1))
        onChange.invoke(edit("abc", 3))
        assertEquals(listOf("abc"), texts)
        // The holder keeps the latest Edit: "abc" with the caret at 3.
        assertEquals(edit("abc", 3), value.value)

        // kind 12: the commands go through the processor; the session sees the new value before the field.
        val updates = ArrayList<TextFieldValue>()
        // Records every state pushed to the platform side, which is how the test sees what the
        // session was told.
        val platform = object : PlatformTextInputService {
            override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {}
            override fun stopInput() {}
            override fun showSoftwareKeyboard() {}
            override fun hideSoftwareKeyboard() {}
            override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) { updates.add(newValue) }
        }
        // A live session started on "ab". Its state updates land in the fake platform's updates
        // list.
        val session = TextInputService(platform).startInput(TextFieldValue("ab"), ImeOptions.Default, {}, {})
        val values = ArrayList<Any?>()
        // The session-backed EditListener is handed over inside a SerialBox rather than directly.
        val listener = SerialBox().apply { this.value = EditListener(session) }
        // From "ab" with the caret at 2, committing "c" with new cursor position 1 puts the caret
        // after the inserted text. The result is "abc" with the caret at 3.
        LambdaDispatch(QueryState(edit("ab", 2)), cb1 { values.add(it) }, listener, 12).invoke(listOf(CommitText("c", 1)))
        assertEquals(listOf(edit("abc", 3)), values)
        // single() also proves the session was updated exactly once.
        assertEquals("abc", updates.single().text)
    }

    @Test
    fun keyCommandsMoveEditUndoAndRedo() {
        // Line one is "hello world" at 0..11, the newline is at 11, and "second" spans 12..18.
        val text = "hello world\nsecond"
        val paragraphs = TextParagraphs(text, 10f, 20f)
        val layout = LayoutEntry(paragraphs, 0L)
        val changes = ArrayList<Edit>()
        val history = UndoHistory()
        var current = edit(text, 11)
        // Every edited value goes to changes and becomes current, so later commands start from the
        // result of earlier ones. The 7 comes back later as the single-line field's
        // ImeActionValue.
        val handler = KeyCommandHandler(InputFieldState(), SelectionManager(NoClipboard, { current }, { changes.add(it) }), QueryState(current), false, 7, history) {
            changes.add(it as Edit)
            current = it
        }
        // Runs one command on a fresh PreparedSelection over value and returns it. Selection moves
        // are read from that object and do not change current.
        fun run(command: KeyCommand, value: Edit = current) =
            PreparedSelection(value, layout, null, CachedState()).also { LambdaDispatch(command, handler, FlagState(), 13).invoke(it) }

        // From the caret at 11, the end of "world", one word left lands at 6, where "world"
        // starts.
        assertEquals(TextRangeOps.pack(6, 6), run(KeyCommand.LEFT_WORD).selection)
        // Selecting to the line start keeps the anchor at 11 and moves the focus to 0.
        assertEquals(TextRangeOps.pack(11, 0), run(KeyCommand.SELECT_LINE_START).selection)
        // Down from column 11 onto the six-character second line clamps to its end: 12 + 6 = 18.
        assertEquals(TextRangeOps.pack(18, 18), run(KeyCommand.DOWN).selection)
        // Select all spans 0..18, the whole text.
        assertEquals(TextRangeOps.pack(0, text.length), run(KeyCommand.SELECT_ALL).selection)
        // Without a layout a word move does nothing.
        assertEquals(current.selection, PreparedSelection(current, null, null, CachedState()).also { LambdaDispatch(KeyCommand.LEFT_WORD, handler, FlagState(), 13).invoke(it) }.selection)

        // The snapshot holds the text before the deletion, which is what undo brings back.
        history.snapshot(current)
        // Deleting the previous word from the caret at 11 removes "world" but keeps the space
        // before it.
        run(KeyCommand.DELETE_PREV_WORD)
        assertEquals("hello \nsecond", current.annotatedText.text)
        run(KeyCommand.UNDO)
        assertEquals(text, current.annotatedText.text)
        assertEquals(18, history.size)
        run(KeyCommand.REDO)
        assertEquals("hello \nsecond", current.annotatedText.text)

        // Enter inserts a newline in a multi-line field; Tab in a single-line one only clears the flag.
        run(KeyCommand.NEW_LINE)
        // After the deletion the caret sits at 6, so the new newline goes in before the existing
        // one.
        assertEquals("hello \n\nsecond", current.annotatedText.text)
        val actions = ArrayList<Any?>()
        // Shares the first handler's SelectionManager but sets the single-line flag and has no
        // undo history. Its edit callback is empty, so current stops changing.
        val singleLine = KeyCommandHandler(InputFieldState().apply { onImeAction = { actions.add(it) } }, handler.selectionManager, QueryState(current), true, 7, null) {}
        // In a single-line field Enter edits nothing and hands ImeActionValue(7) to onImeAction.
        // It is the only action recorded.
        LambdaDispatch(KeyCommand.NEW_LINE, singleLine, FlagState(), 13).invoke(PreparedSelection(current, null, null, CachedState()))
        // Starts as true so that the assertion below shows TAB cleared it.
        val consumed = FlagState().apply { element = true }
        LambdaDispatch(KeyCommand.TAB, singleLine, consumed, 13).invoke(PreparedSelection(current, null, null, CachedState()))
        assertEquals(listOf(ImeActionValue(7)), actions)
        assertFalse(consumed.element)
    }

    private object NoClipboard : ClipboardManager {
        override fun getText(): AnnotatedString? = null
        override fun setText(annotatedString: AnnotatedString) {}
    }

    @Test
    fun placementKindsHonourOffsetsPaddingAndDirection() {
        // The parent is 100 pixels wide and laid out right to left.
        val rtl = PlacementContext(100, LayoutDirection.Rtl)
        // At density 2, one dp is two pixels in every expectation below.
        val density = object : LayoutScope {
            override val density = 2f
            override fun getLayoutDirection() = LayoutDirection.Rtl
        }
        // A 30 by 10 item; each assertion reads its latest placement.
        val item = PlacedItem(30, 10)
        // kind 5: x 10, y -5 packed; rtl-aware placement mirrors x in a right-to-left parent.
        LambdaDispatch(PixelOffsetNode({ _: Any? -> Offset2(0x0000000AFFFFFFFBL) }, true), density, item, 5).invoke(rtl)
        // Mirroring x 10 for a 30-wide item in a 100-wide parent gives 100 - 30 - 10 = 60, while y
        // stays at -5.
        assertEquals(IntOffset(60, -5), item.position)
        assertTrue(item.withLayer)
        // kind 6 without rtl awareness: dp to px, no mirroring.
        LambdaDispatch(DpOffsetNode(3f, 4f, false), item, density, 6).invoke(rtl)
        // 3 and 4 dp at density 2 give 6 and 8 pixels.
        assertEquals(IntOffset(6, 8), item.position)
        // kind 7: the left padding of start 4dp / end 10dp in RTL is the end padding.
        LambdaDispatch(item, density, ShapeWrap(PaddingValues(start = 4.dp, top = 3.dp, end = 10.dp)), 7).invoke(rtl)
        // An end padding of 10dp gives x = 20 pixels, and a top padding of 3dp gives y = 6 pixels.
        assertEquals(IntOffset(20, 6), item.position)
        // kind 8: a column places its children at their main-axis positions, start-aligned.
        val second = PlacedItem(50, 10)
        // The main-axis positions are 0 and 10 and the cross size is 50. Start alignment in right
        // to left puts the 30-wide item at 50 - 30 = 20 and the 50-wide one at 0.
        LambdaDispatch(Effect(false, listOf(item, second)), Data(intArrayOf(0, 10), 50), density, 8).invoke(rtl)
        assertEquals(listOf(IntOffset(20, 0), IntOffset(0, 10)), listOf(item.position, second.position))
    }

    @Test
    fun saveableStateProviderEffectKeepsOneRegistryPerKey() {
        val group = Group()
        // Restored values for key k are waiting before the effect runs.
        group.savedStates["k"] = mapOf("x" to listOf<Any?>(1))
        val holder = RegistryHolder("k", group)
        // The holder's registry can already read the restored list for x and returns its one
        // entry.
        assertEquals(1, holder.registry.consumeRestored("x"))
        // Running the effect takes k's restored entry out of savedStates and registers the holder
        // under k.
        val result = LambdaDispatch(group, "k", holder, 16).invoke(DisposableEffectScope()) as DisposeHandle
        assertFalse("k" in group.savedStates)
        assertSame(holder, group.registries["k"])
        // While the first holder is registered, a second one under the same key fails with
        // IllegalArgumentException.
        val duplicate = assertThrows(IllegalArgumentException::class.java) { LambdaDispatch(group, "k", RegistryHolder("k", group), 16).invoke(DisposableEffectScope()) }
        assertEquals("Key k was used multiple times ", duplicate.message)

        holder.registry.registerProvider("y") { 2 }
        // Disposing saves each provider's value under k as a one-element list and drops the
        // registry, so the key is free again.
        result.dispose()
        assertEquals(mapOf("y" to listOf<Any?>(2)), group.savedStates["k"])
        assertFalse("k" in group.registries)
    }

    @Test
    fun datastoreActorFailureClosesTheQueueAndHandsBackEveryMessage() {
        // Two messages are queued before the failure, so both must be handed back.
        val owner = ChannelOwner(BufferedChannel())
        owner.channel.queue.trySend("a")
        owner.channel.queue.trySend("b")
        val completed = ArrayList<Any?>()
        val undelivered = ArrayList<Pair<Any?, Any?>>()
        val failure = IOException("disk")
        // The first callback gets the failure itself. The second gets each undelivered message
        // paired with that failure, in queue order.
        LambdaDispatch(cb1 { completed.add(it) }, owner, object : Function2<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?): Any? = undelivered.add(p1 to p2)
        }, 19).invoke(failure)
        assertEquals(listOf<Any?>(failure), completed)
        assertEquals(listOf<Pair<Any?, Any?>>("a" to failure, "b" to failure), undelivered)
        // The queue stays closed afterwards, so a later send is refused rather than buffered.
        assertTrue(owner.channel.queue.trySend("c").isClosed)
    }

    @Test
    fun pagingStatesCombineAndDriveTheFavouritesGrid() = runBlocking {
        // kind 20: a loading refresh follows the mediator once both are done; a mediator error wins.
        val loading = LoadState.Loading
        val done = LoadState.NotLoading(false)
        val error = LoadState.Error(IOException())
        // In the previous event, refresh is Loading in both the combined states and the mediator
        // states.
        val previous = LoadEvent(CombinedLoadStates(loading, done, done, LoadStates(loading, done, done)))
        // Reduces previous with one snapshot whose states are all done and one whose refresh is
        // remote.
        fun reduce(remote: LoadState) = LambdaDispatch(LoadReducer(), LoadSnapshot(LoadStates(done, done, done)), LoadSnapshot(LoadStates(remote, done, done)), 20)
            .invoke(previous) as LoadEvent
        // assertSame shows the result is the very instance passed as remote, in each of the three
        // cases.
        assertSame(done, reduce(done).refresh)
        assertSame(error, reduce(error).refresh)
        assertSame(loading, reduce(loading).refresh)

        // kind 26: ten placeholders while the first page loads, then the items with their keys.
        val items = PagedItems(emptyFlow(), Dispatchers.Unconfined)
        // b starts out picked and a does not.
        val picked = ArrayList<Any?>(listOf(Item("b")))
        val toggled = ArrayList<String>()
        // Kind 27 is the toggle. It sends a picked item to the first callback, labelled remove,
        // and an unpicked one to the second, labelled add.
        val toggle = LambdaDispatch(SelectedItems(picked), cb1 { toggled.add("remove " + (it as Item).value) }, cb1 { toggled.add("add " + (it as Item).value) }, 27)
        // Before any data arrives, the grid holds placeholders only.
        val placeholders = GridScope().also { LambdaDispatch(items, picked, toggle, 26).invoke(it) }
        assertEquals(10, placeholders.entries.size)
        assertTrue(placeholders.entries.all { it.content === GridContent.loadingContent })

        // A static PagingData makes a and b available, so a grid built after it shows them.
        items.collectFrom(PagingData.from(listOf<Any>(Item("a"), Item("b")), LoadStates(done, done, done)))
        val grid = GridScope().also { LambdaDispatch(items, picked, toggle, 26).invoke(it) }
        // Entries are keyed by each item's value.
        assertEquals(listOf<Any?>("a", "b"), grid.entries.map { it.key })
        val composer = Composer()
        composer.compose { grid.compose(it) }
        assertEquals(listOf("a", "b"), composer.texts())
        // a is not picked, so clicking adds it. b is picked, so clicking removes it.
        composer.click("a")
        composer.click("b")
        assertEquals(listOf("add a", "remove b"), toggled)
    }

    @Test
    fun httpClientBlockConfiguresEngineAndPlugins() = runBlocking {
        // The interceptor answers every call itself and never proceeds, so no request reaches the
        // network. The body carries an extra field besides n.
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").header("Content-Type", "application/json")
                .body("{\"n\":3,\"extra\":true}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val seen = ArrayList<Int>()
        val config = ClientConfig().also {
            // Kind 23 records the timeout plugin, the OkHttp settings and the response observer
            // into config.
            LambdaDispatch(ClientPlugin(HttpTimeout), ClientSettings(okHttp), ResponseObserver { r -> seen.add(r.status.value) }, 23).invoke(it)
        }
        // The recorded configuration is applied to a real Ktor client on the OkHttp engine.
        HttpClient(OkHttp) { config.applyTo(this) }.use { client ->
            assertTrue(client.pluginOrNull(HttpTimeout) != null)
            // Only n is read, so the extra field does not affect the result.
            val body = client.get("http://localhost/probe").body<JsonObject>()
            assertEquals(3, body["n"]!!.jsonPrimitive.int)
        }
        // The observer saw the status of the one response.
        assertEquals(listOf(200), seen)
    }

    @Test
    fun onboardingSemanticsAndDetailList() {
        // The formatters and fixed strings come in the order State2 takes them: by, picked, not
        // picked, on, off, then title, body and done.
        val strings = State2(
            { a: Any?, b: Any? -> "$a by $b" }, { v: Any? -> "$v picked" }, { v: Any? -> "$v not picked" },
            { v: Any? -> "$v on" }, { v: Any? -> "$v off" }, "Title", "Body", "Done",
        )
        // Runs one semantics kind against a receiver that delegates to a fresh
        // SemanticsConfiguration, and returns that configuration for reading.
        fun semantics(kind: Int, a: Any?, b: Any?, c: Any?) =
            SemanticsConfiguration().also { config -> LambdaDispatch(a, b, c, kind).invoke(object : SemanticsPropertyReceiver by config {}) }

        assertEquals(listOf("Zelda by "), semantics(24, strings, "Zelda", null).getOrNull(SemanticsProperties.ContentDescription))
        // Zelda is in the group, so the chip reads as picked and selected.
        val chip = semantics(28, Group2(listOf(Item("Zelda"))), Item("Zelda"), strings)
        assertEquals("Zelda picked", chip.getOrNull(SemanticsProperties.StateDescription))
        assertEquals(true, chip.getOrNull(SemanticsProperties.Selected))
        // The radio option is selected only when it is the current one itself.
        val dark = Key2("Dark")
        // Holder2 holds the same dark instance, so the state description reads "Dark on".
        assertEquals("Dark on", semantics(29, dark, Holder2(dark), strings).getOrNull(SemanticsProperties.StateDescription))
        assertEquals(false, semantics(29, Key2("Dark"), Holder2(dark), strings).getOrNull(SemanticsProperties.Selected))

        // kind 25: title, body, spacer and footer, in order; the footer hands the model to the action.
        val model = object : ScreenModel {}
        val actions = ArrayList<Any?>()
        val list = ListScope().also { LambdaDispatch(model, strings, cb1 { actions.add(it) }, 25).invoke(it) }
        val composer = Composer()
        composer.compose { c -> list.items.forEach { it(c) } }
        // There are four entries but only three texts, because the spacer shows none.
        assertEquals(4, list.items.size)
        assertEquals(listOf("Title", "Body", "Done"), composer.texts())
        composer.click("Done")
        assertEquals(listOf<Any?>(model), actions)
    }

    @Test
    fun scrollKindsCancelLaunchAndCheckBounds() = runBlocking {
        // kind 4: a scroll not consumed in full cancels the animation's job.
        val job = Job()
        // Consumes half of every scroll, so 10 pixels leave 5 unconsumed.
        val scroll = object : CoroutineScope2 {
            override fun scrollBy(pixels: Float) = pixels / 2
        }
        LambdaDispatch(ScrollSettings(false), scroll, ScrollJobHandle(job), 4).invoke(10f)
        assertTrue(job.isCancelled)
        // kind 9: an index out of bounds is refused; one in bounds scrolls there.
        val scrolledTo = ArrayList<Int>()
        val scope = object : TaskScope, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        // LazyInfo reports three items, so only indices 0 to 2 are valid.
        val toIndex = LambdaDispatch(object : Function0<Any?> { override fun invoke() = LazyInfo { 3 } }, scope, Scroller { scrolledTo.add(it) }, 9)
        // Index 3 equals the count and is refused.
        assertThrows(IllegalArgumentException::class.java) { toIndex.invoke(3) }
        assertEquals(true, toIndex.invoke(2))
        // Only the valid index reached the scroller.
        assertEquals(listOf(2), scrolledTo)
        // kind 21: a write while no launch is pending launches one, which clears the flag.
        val pending = FlagState()
        // The Unconfined context lets the launched work run and clear the flag before invoke
        // returns.
        LambdaDispatch(pending, scope, object : TaskContext, CoroutineContext by Dispatchers.Unconfined {}, 21).invoke("state")
        assertFalse(pending.element)
        // kind 14: the app bar's settle animation goes on while each step, down or up, is consumed in
        // full, and stops at the first one that is not.
        val previous = FloatHolder()
        // The bar starts at -100, and the last assertion finds it back there.
        val bar = ScrollPosition(-100f)
        // Runs one animation frame at the given value and reports whether the animation is still
        // running afterwards.
        fun frame(value: Float) = AnimationScope(mutableStateOf<Any?>(value), AnimationScope.Animation { it }, 0f)
            .also { LambdaDispatch(previous, bar, FloatHolder(), 14).invoke(it) }.isRunning
        // The first two steps are consumed in full. The jump to -130 is not, so the third frame
        // stops the animation.
        assertEquals(listOf(true, true, false), listOf(frame(-40f), frame(-20f), frame(-130f)))
        assertEquals(-100f, bar.position.current())
    }

    @Test
    fun enterExitLayerAndTransformOrigin() {
        val layer = ReusableGraphicsLayerScope()
        val half = object : ValueState, State<Any?> by mutableStateOf(0.5f) {}
        // Both states read 0.5, and with no third value the origin stays at its default.
        LambdaDispatch(half, half, null, 2).invoke(layer)
        assertEquals(listOf(0.5f, 0.5f, 0.5f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        assertEquals(TransformOriginValue.DEFAULT, layer.transformOrigin)
        // Entering prefers the enter scale's origin, exiting the exit one's, falling back to the other.
        val origin = LambdaDispatch(TransformOriginValue(7L), EnterSpec(TransitionData(ScaleSpec(5L))), ExitSpec(TransitionData(null)), 3)
        // Maps each TransitionPhase, in declaration order, to the origin the dispatch picks for
        // it.
        assertEquals(listOf(5L, 7L, 5L), TransitionPhase.values().map { (origin.invoke(it) as TransformOriginValue).packedValue })
    }

    @Test
    fun dropTargetsRegisterInterestAndTheHitOneIsFound() {
        val manager = DropManager()
        val owner = LayoutOwner(manager)
        val accepting = DragAndDropNode(owner, Rect(0f, 0f, 10f, 10f)) { true }
        val refusing = DragAndDropNode(owner, Rect(0f, 0f, 10f, 10f)) { false }
        // DragEvent has no public constructor, so its hidden no-argument obtain() factory is
        // called by reflection.
        val event = DropEvent(DragEvent::class.java.getDeclaredMethod("obtain").also { it.isAccessible = true }.invoke(null) as DragEvent)
        val accepted = FlagState()
        // Both nodes run through kind 17, and each call returns true whether or not that node
        // accepts.
        for (node in listOf(refusing, accepting)) assertEquals(true, LambdaDispatch(accepted, event, accepting, 17).invoke(node))
        assertTrue(accepted.element)
        // Only the accepting node registered interest with the manager.
        assertEquals(setOf<Any?>(accepting), manager.interestedTargets)
        // Only an interested node that contains the event's point ends the search.
        val found = SerialBox()
        // The refusing node has the same bounds but is not interested, so traversal continues.
        assertEquals(TraversalAction.ContinueTraversal, LambdaDispatch(found, accepting, event, 18).invoke(refusing))
        assertEquals(TraversalAction.CancelTraversal, LambdaDispatch(found, accepting, event, 18).invoke(accepting))
        assertSame(accepting, found.value)
    }

    @Test
    fun deadPreDrawObserverIsReplacedByTheViewsCurrentOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        // Taken before the view is attached, so this is a floating observer.
        val floating = view.viewTreeObserver
        var draws = 0
        val listener = object : PreDrawCallback {
            override fun onPreDraw(): Boolean = true.also { draws++ }
        }
        // A floating observer's listeners move to the view's real observer on attach, so this
        // listener ends up there.
        floating.addOnPreDrawListener(listener)
        activity.setContentView(view)
        // Idling the main looper lets the attach and first layout run, after which the floating
        // observer is dead.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(floating.isAlive)
        LambdaDispatch(PreDrawWatcher(view), floating, listener, 22).invoke(RuntimeException())
        // Draws counted during attach are discarded, so only the dispatch below counts.
        draws = 0
        view.viewTreeObserver.dispatchOnPreDraw()
        // Zero draws show that kind 22 took the listener off the view's current observer.
        assertEquals(0, draws)
    }

    @Test
    fun dispatchingExecutorPostsToTheMainLooperOrHandsOn() {
        val ran = ArrayList<String>()
        // The default executor posts to the main looper instead of running inline, so nothing runs
        // until the looper idles.
        DispatchingExecutor().execute { ran.add("main " + (Looper.myLooper() == Looper.getMainLooper())) }
        assertTrue(ran.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main true"), ran)

        val handedOn = ArrayList<Runnable>()
        // With 0 and a plain Executor, the task reaches that executor as one runnable of the type
        // the assertion names. Running that runnable runs the task.
        DispatchingExecutor(0, Executor { handedOn.add(it) }).execute { ran.add("wrapped") }
        assertTrue(handedOn.single() is pm)
        handedOn.single().run()
        // With 1 and a Y11, the scheduler callback runs first and the task runs inside the same
        // call.
        DispatchingExecutor(1, Y11(Y11.Scheduler { ran.add("on worker"); it.run() })).execute { ran.add("scheduled") }
        assertEquals(listOf("main true", "wrapped", "on worker", "scheduled"), ran)
    }

    @Test
    fun keyboardActionFocusesThenShowsTheKeyboardAndUnregistersKeys() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's shadow reports whether the soft keyboard is showing.
        val imm = shadowOf(context.getSystemService(InputMethodManager::class.java))
        val service = InputService(PlatformInputService(View(context)))
        // The field's keyboard controller goes through the service, so showing the keyboard also
        // needs a current session.
        val field = InputFieldState().apply { keyboardController = DelegatingKeyboardController(service) }
        val focus = FocusTarget().apply { targets.add(field) }

        // The first call on an unfocused field requests focus and returns true, but does not show
        // the keyboard.
        assertEquals(true, KeyboardAction(field, focus, false).invoke())
        assertTrue(field.hasFocus())
        assertFalse(imm.isSoftInputVisible)
        KeyboardAction(field, focus, false).invoke()
        assertFalse(imm.isSoftInputVisible) // no input session yet
        // A current session lets the calls below reach the keyboard.
        service.currentSession.set(InputSession(object : SessionHost { override val currentSession = service.currentSession }, null))
        KeyboardAction(field, focus, true).invoke()
        assertFalse(imm.isSoftInputVisible) // read-only
        KeyboardAction(field, focus, false).invoke()
        // With the field focused and editable and a session present, the keyboard shows.
        assertTrue(imm.isSoftInputVisible)

        val registry = SavedStateRegistry()
        registry.registerSavedStateProvider("k") { Bundle() }
        // The registry form of KeyboardAction with false keeps k's provider registered and returns
        // Unit.
        assertSame(Unit, KeyboardAction(false, registry, "k").invoke())
        assertTrue(registry.components.getEntry("k") != null)
        // With true, the provider under k is unregistered.
        KeyboardAction(true, registry, "k").invoke()
        assertNull(registry.components.getEntry("k"))
    }
}
