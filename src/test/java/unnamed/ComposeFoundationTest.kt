/*
 * Robolectric JUnit tests that call gesture detectors, scroll and elevation animations, dialog
 * layout, text-field focus handling and modifier factories directly, then check what they record.
 * Tests that animate run under framed, which puts a Frames clock in the runBlocking context, so
 * every animation frame adds 16 ms and a test can assert how long an animation took. Gesture tests
 * queue pointer changes in a PendingRequest before running the detector, so the detector reads a
 * fixed sequence of events. Each test builds its own objects, and only the private helpers are
 * shared.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.Alignment as UiAlignment
import kotlin.coroutines.Continuation

/**
 * Robolectric supplies the Android runtime, which the popup test needs to build a View from the
 * application context.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeFoundationTest {
    /** A frame clock that moves 16 ms a frame; each frame lets other coroutines run first. */
    private class Frames : MonotonicFrameClock {
        /**
         * Elapsed frame time in milliseconds, starting at 0; it only moves when a frame is
         * requested, so its value is always 16 times the number of frames drawn.
         */
        var millis = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            millis += 16
            // The callback receives nanoseconds, so the first frame passes 16_000_000 and the
            // third passes 48_000_000.
            return onFrame(millis * 1_000_000)
        }
    }

    /**
     * A fresh clock per call keeps frame time from leaking between tests. Animations read the
     * MonotonicFrameClock from the coroutine context, and the block also gets the clock so it can
     * read millis.
     */
    private fun <T> framed(block: suspend CoroutineScope.(Frames) -> T): T = Frames().let { clock -> runBlocking(clock) { block(clock) } }

    /**
     * Builds a pointer change for id 1 that moves only along x, with y fixed at 0, packing the
     * current and previous positions as Offset.packedValue. The defaults describe a move during an
     * ongoing press, and type 2 is used below for the mouse cases.
     */
    private fun change(x: Float, previousX: Float, pressed: Boolean = true, wasPressed: Boolean = true, type: Int = 1) =
        CacheEntry(1L, Offset(x, 0f).packedValue, Offset(previousX, 0f).packedValue, pressed, wasPressed, type)

    @Test
    fun dragIsReportedOnlyPastTheTouchSlopWithTheExcess() {
        // 10f is the touch slop. The down and every following move are queued before the detector
        // runs, so it drains them in order.
        val request = PendingRequest(10f)
        request.send(change(0f, 0f, wasPressed = false))
        // A 3-pixel move stays under the slop of 10, so no drag starts and nothing is logged.
        request.send(change(3f, 0f))
        // The total of 14 passes the slop, so onStart logs position 14 and the first drag delta is
        // the excess, 14 - 10 = 4.
        request.send(change(14f, 3f))
        request.send(change(20f, 14f))
        // A release with no movement ends the drag and logs "end" with no further delta.
        request.send(change(20f, 20f, pressed = false))
        val log = mutableListOf<Any>()
        // Each callback appends to the same log, so one list checks both the order of start, drag,
        // cancel and end and the values they carry.
        fun loop() = DetectDragGestures({ log += "start"; log += it.offset }, { _, delta -> log += delta.offset }, { log += "cancel" }, { log += "end" })
        runBlocking { loop().run(request) }
        assertEquals(listOf("start", Offset(14f, 0f), Offset(4f, 0f), Offset(6f, 0f), "end"), log)
        // A mouse's slop is 0.125/18 of the touch slop, so one pixel passes it; a move someone else
        // consumed cancels the drag.
        log.clear()
        val mouse = PendingRequest(10f)
        mouse.send(change(0f, 0f, wasPressed = false, type = 2))
        mouse.send(change(1f, 0f, type = 2))
        // Consuming the change before it is sent makes it look handled elsewhere, which should
        // cancel the drag.
        mouse.send(change(5f, 1f, type = 2).also { it.consume() })
        runBlocking { loop().run(mouse) }
        assertEquals("start", log[0])
        // log[1] is the start position, and log[2] is the first delta. Slop 10 * 0.125 / 18 is
        // about 0.0694, so the 1-pixel move leaves an excess of about 0.9306.
        assertEquals(1f - 10f * 0.125f / 18f, (log[2] as Offset).x, 1e-4f)
        assertEquals("cancel", log.last())
    }

    @Test
    fun pressCallbackGetsTheDownPosition() {
        var got: TimestampHolder? = null
        val scope = CallbackScope()
        runBlocking {
            // The scope passed in must come back unchanged as the lambda's first argument, and the
            // position wraps InputEvent's packed offset.
            invokeOnPress({ s, position -> assertSame(scope, s); got = position }, scope, InputEvent(Offset(3f, 4f).packedValue))
        }
        assertEquals(Offset(3f, 4f), got!!.offset)
        // The tap detector's press lambda hands the down position on, and finishes when onPress resumes it.
        runBlocking {
            var resume: Continuation<Any?>? = null
            var pressed: PackedOffset? = null
            // The inner lambda returns COROUTINE_SUSPENDED and keeps its continuation, so the
            // launched job stays suspended until the test resumes it.
            val press = OffsetEventLambda({ s, offset, c ->
                assertSame(scope, s)
                pressed = offset
                resume = c
                COROUTINE_SUSPENDED
            }, scope, change(5f, 2f), null)
            @Suppress("UNCHECKED_CAST")
            val job = launch(start = CoroutineStart.UNDISPATCHED, block = press as suspend CoroutineScope.() -> Unit)
            assertEquals(Offset(5f, 0f), pressed!!.offset)
            assertFalse(job.isCompleted)
            // Resuming the stored continuation lets the press lambda finish, so join returns.
            resume!!.resumeWith(Result.success(Unit))
            job.join()
        }
    }

    @Test
    fun bringIntoViewAsksEachAttachedChildsParentForItsBounds() = runBlocking {
        val asked = mutableListOf<Any?>()
        // This parent answers the request itself and records the bounds its provider yields.
        val parent = object : ParentNode, ParentResponder {
            override suspend fun bringChildIntoView(coordinates: LayoutCoordinates, boundsProvider: () -> Any?) {
                asked += boundsProvider()
            }
        }
        // Used as every child's defaultParent. It records "default" first, so its entries can be
        // told apart from the direct parent's.
        val fallback = ParentResponder { _, bounds -> asked += "default"; asked += bounds() }
        val sized = object : LayoutCoordinates {
            override val size = IntSize(30, 20)
            // Only size and isAttached are meant to be read; reading any other member fails the
            // test with "unused".
            override val providedAlignmentLines get() = error("unused")
            override val parentLayoutCoordinates get() = error("unused")
            override val parentCoordinates get() = error("unused")
            override val isAttached = true
            override fun windowToLocal(relativeToWindow: Offset) = error("unused")
            override fun localToWindow(relativeToLocal: Offset) = error("unused")
            override fun localToRoot(relativeToLocal: Offset) = error("unused")
            override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset) = error("unused")
            override fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean) = error("unused")
            override fun get(alignmentLine: AlignmentLine) = error("unused")
        }
        fun child(of: ParentNode, coordinates: LayoutCoordinates?) = object : ChildNode(of) {
            override fun coordinates() = coordinates
        }.apply { defaultParent = fallback }
        val runner = BringIntoViewRequesterImpl()
        // The first child has a responding parent, the second has a parent that cannot respond and
        // so falls back to defaultParent, and the third has no coordinates. The expected list has
        // no entry for the third, so a child without coordinates is skipped.
        runner.nodes.content = arrayOf(child(parent, sized), child(object : ParentNode {}, sized), child(parent, null))
        // The walk covers only the first size entries of content, which is why size is set apart
        // from the array.
        runner.nodes.size = 3
        runner.bringIntoView(null)
        // With a null rect, each provider gives the child's whole size, 30 by 20 from the origin.
        val whole = Rect(0f, 0f, 30f, 20f)
        assertEquals(listOf(whole, "default", whole), asked)
        asked.clear()
        // Shrinking size to 1 limits the walk to the first child without touching the array, and a
        // given rect is passed through as is.
        runner.nodes.size = 1
        runner.bringIntoView(Rect(1f, 2f, 3f, 4f))
        assertEquals(listOf<Any?>(Rect(1f, 2f, 3f, 4f)), asked)
    }

    @Test
    fun draggableNodeResetsItsPointerInputOnlyWhenTheDragSetupChanges() = runBlocking {
        // DraggableState is delegated to a no-op, so the node gets a state object that does
        // nothing when dragged.
        val state = object : DragState, DraggableState by DraggableState({}) {}
        val canDrag = object : ModifierSet {}
        val started = object : GestureCallback {}
        val source = EventStore()
        val seen = mutableListOf<Interaction>()
        // The collector subscribes before any update runs, so it catches the Cancel emitted later.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        // A new object is built for each use. The update at 176 passes a different instance
        // returning true, which shows that changing this argument alone causes no reset.
        val immediately = object : Function0<Any?> { override fun invoke() = false }
        val node = DraggableNode(state, canDrag, Orientation.Vertical, true, source, immediately, started, started, false)
        val input = node.scope as InputHandler
        node.update(state, canDrag, Orientation.Vertical, true, source, object : Function0<Any?> { override fun invoke() = true }, started, started, false)
        assertEquals(0, input.resets)
        // Changing the orientation is the first change that resets pointer input.
        node.update(state, canDrag, Orientation.Horizontal, true, source, immediately, started, started, false)
        assertEquals(1, input.resets)
        assertSame(PointerDirectionConfig.Vertical, node.pointerDirectionConfig)
        // A new interaction source cancels the running drag on the old one, without a reset.
        val drag = DragInteraction.Start()
        node.dragInteraction = drag
        // Swapping in a new EventStore emits a Cancel for the running drag on the old source. The
        // yield lets the collector receive it, and the reset count stays at 1.
        node.update(state, canDrag, Orientation.Horizontal, true, EventStore(), immediately, started, started, false)
        yield()
        assertEquals(drag, (seen.single() as DragInteraction.Cancel).start)
        assertEquals(1, input.resets)
        // This update changes both the interaction source and the last argument, and the reset
        // count rises to 2.
        node.update(state, canDrag, Orientation.Horizontal, true, node.transformOrigin, immediately, started, started, true)
        assertEquals(2, input.resets)
        collector.cancel()
        // The drag loop applies each delta along the node's (now horizontal) axis until a stop or cancel.
        val deltas = mutableListOf<Float>()
        // Records each dragBy amount, so the axis and order of applied deltas can be checked.
        node.outline = object : OutlineSpec {
            override fun dragBy(pixels: Float) {
                deltas += pixels
            }
        }
        // These two events are queued on the node's channel before the loop starts, so the loop
        // reads them after the delta it is handed directly.
        node.events.trySend(DragDelta(Offset(1f, 2f).packedValue))
        node.events.trySend(DragCancelEvent())
        val event = ValueRef().apply { value = DragDelta(Offset(3f, 4f).packedValue) }
        // The delta in event is applied first (x = 3 on the horizontal axis), then the queued (1,
        // 2) gives 1, and the queued cancel stops the loop and is left in event.value.
        dragGesture(node, node.measurer, event)
        assertEquals(listOf(3f, 1f), deltas)
        assertTrue(event.value is DragCancelEvent)
    }

    @Test
    fun animatedScrollStepsThroughTheScrollScopeWhileFlaggedAndYieldsToHigherPriority() = framed {
        val flags = mutableListOf<Boolean>()
        var consumed = 0f
        lateinit var host: DefaultScrollableState
        // The scroll consumes every delta in full and records isScrollingState on each call,
        // showing that the flag is set during every step of the animation.
        host = DefaultScrollableState { flags += host.isScrollingState.value; consumed += it; it }
        // The continuation is handed to animateScrollBy directly, and the value it resumes with is
        // the total scrolled.
        val scrolled = suspendCoroutineUninterceptedOrReturn<Any?> { ComposeUtils.animateScrollBy(host, 100f, tween<Float>(100), it) }
        assertEquals(100f, scrolled)
        assertEquals(100f, consumed, 1e-3f)
        // A 100 ms tween at 16 ms per frame takes several frames, so more than three steps are
        // expected.
        assertTrue(flags.size > 3 && flags.all { it })
        assertFalse(host.isScrollingState.value)
        // Launched UNDISPATCHED, so the UserInput scroll has started and set the flag before the
        // next assertion. awaitCancellation keeps it running until something outranks it.
        val first = launch(start = CoroutineStart.UNDISPATCHED) {
            host.runSuspendingCall(MutatePriority.UserInput) { whileScrolling(host) { awaitCancellation() } }
        }
        assertTrue(host.isScrollingState.value)
        // PreventUserInput ranks above UserInput, so the first scroll is cancelled before this one
        // runs, and its 5 pixels bring the total to 105.
        host.scroll(MutatePriority.PreventUserInput) { scrollBy(5f) }
        assertTrue(first.isCancelled)
        assertFalse(host.isScrollingState.value)
        assertEquals(105f, consumed, 1e-3f)
    }

    @Test
    fun pointerWaitResumesThroughItsFrame() = runBlocking {
        val request = PendingRequest(10f)
        val holder = F80()
        // The wait starts before any event has been sent, so the assertion after it shows the call
        // suspended.
        val waiting = async(start = CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { aV.M(request, holder, PointerEventPass.Main, null, it) }
        }
        assertFalse(waiting.isCompleted)
        // Sending the change resumes the waiter, and the resulting frame is also stored in holder.
        request.send(change(2f, 0f))
        val event = waiting.await() as EventFrame
        assertSame(event, holder.event)
        assertEquals(Offset(2f, 0f).packedValue, event.queue.single().duration)
    }

    @Test
    fun popupPollsItsScreenPositionEachFrameAndReportsMoves() = framed { clock ->
        val view = object : View(RuntimeEnvironment.getApplication()) {
            override fun getLocationOnScreen(outLocation: IntArray) {
                // The reported x is 0 until 48 ms of frame time, then 10, so the position changes
                // on the third frame.
                outLocation[0] = if (clock.millis >= 48) 10 else 0
                outLocation[1] = 0
            }
        }
        var moves = 0
        launch {
            // The scope delegates to the launched coroutine, so cancelling it in the callback ends
            // the watcher and lets join return.
            val scope = object : Scope, CoroutineScope by this {}
            ScreenPositionWatcher(PositionHost(view) { moves++; scope.cancel() }).invoke(scope)
        }.join()
        assertEquals(1, moves)
        // The clock stopped at 48, so the watcher noticed the move on the first frame that showed
        // it and then stopped polling.
        assertEquals(48, clock.millis)
    }

    @Test
    fun dialogContentEmitsIconTitleTextAndButtonsInTheirColors() {
        var clicked = 0
        // Each slot records its label along with the value it reads from the composer, so the
        // expected strings show which of the four Long arguments reaches which slot.
        fun slot(text: String, click: (() -> Unit)? = null) = object : Function2<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as co).record("$text ${(p1.consume(zp.a) as fl).value}", click)
        }
        val composer = Composer()
        // The text slot gets 3 and the button slot 4, and the button's click handler is kept with
        // its record.
        composer.compose { AlertDialogContentColumn(null, slot("Title"), slot("Body"), 1L, 2L, 3L, 4L, slot("OK") { clicked++ }).invoke(it, 0) }
        assertEquals(listOf("Title 2", "Body 3", "OK 4"), composer.texts())
        composer.click("OK 4")
        assertEquals(1, clicked)
        val withIcon = Composer()
        // A null text slot is left out, and an icon slot is emitted before the title with the
        // first Long.
        withIcon.compose { AlertDialogContentColumn(slot("Icon"), slot("Title"), null, 1L, 2L, 3L, 4L, slot("OK")).invoke(it, 0) }
        // Recomposing must not duplicate the recorded entries.
        withIcon.recompose()
        assertEquals(listOf("Icon 1", "Title 2", "OK 4"), withIcon.texts())
    }

    @Test
    fun anchoredDragRerunsItsBlockWhenTheTargetChanges() = runBlocking {
        val first = AnchorSet(DraggableAnchors<Any> { "A" at 0f; "B" at 100f })
        val second = AnchorSet(DraggableAnchors<Any> { "A" at 0f; "B" at 200f })
        val state = AnchoredDraggableState(first, "A")
        val seen = mutableListOf<Any?>()
        // The first call swaps the anchors and waits to be cancelled. The second call adds entries
        // 4 to 6 and returns, which lets anchoredDrag complete.
        val block = AnchoredDragBlock { scope, anchors, target ->
            seen.addAll(listOf(scope, anchors, target))
            if (seen.size == 3) {
                state.anchors = second
                // Sending apply notifications publishes the anchor change right away, so
                // anchoredDrag can see it while the first block is still suspended.
                Snapshot.sendApplyNotifications()
                awaitCancellation()
            }
        }
        state.anchoredDrag("B") { inputs -> AnchoredDragInputsHandler(block, AnchoredDragOwner("scope"))(inputs as AnchoredDragInputs) }
        assertEquals(listOf("scope", first, "B", "scope", second, "B"), seen)
    }

    @Test
    fun elevationAnimatesToThePressedTargetAndSettles() = framed { clock ->
        val fab = FloatingActionButtonElevationAnimatable(6f, 12f, 8f, 10f)
        val press = PressInteraction.Press(Offset.Zero)
        fab.animateTo(press)
        assertEquals(DimensionValue(12f), fab.stateHolder.animatable.value)
        assertTrue(clock.millis >= 120)
        // A changed pressed elevation is snapped to, without frames.
        val before = clock.millis
        fab.middleValue = 16f
        // After the pressed value changes, settle snaps to 16 without drawing frames, as the
        // unchanged clock shows.
        fab.settle()
        assertEquals(DimensionValue(16f), fab.stateHolder.animatable.value)
        assertEquals(before, clock.millis)
        fab.animateTo(null)
        assertEquals(DimensionValue(6f), fab.stateHolder.animatable.value)
        assertTrue(clock.millis - before >= 150)
    }

    @Test
    fun buttonElevationAnimatesFromNoInteractionToAPressAndBack() = framed { clock ->
        val elevation = StateFlowHolder(2f)
        val last = MutableHolder(null)
        val press = PressInteraction.Press(Offset.Zero)
        // Enabled with a press, the value animates over at least 120 ms of frames, and the press
        // is stored as the last interaction.
        animateValueCoroutine(elevation, 8f, true, press, last)
        assertEquals(Scale(8f), elevation.animatable.value)
        assertTrue(clock.millis >= 120)
        assertSame(press, last.getValue())
        val pressed = clock.millis
        // Going back to no interaction takes at least 150 ms and clears the stored interaction.
        animateValueCoroutine(elevation, 2f, true, null, last)
        assertEquals(Scale(2f), elevation.animatable.value)
        assertTrue(clock.millis - pressed >= 150)
        assertNull(last.getValue())
    }

    @Test
    fun buttonElevationSnapsWhenDisabledAndKeepsTheInteraction() = framed {
        val elevation = StateFlowHolder(0f)
        val last = MutableHolder(null)
        val hovered = object : UiState {}
        val other = object : UiState {}
        // When disabled, the value jumps to the target and the interaction is still recorded.
        animateValueCoroutine(elevation, 4f, false, hovered, last)
        assertEquals(Scale(4f), elevation.animatable.value)
        assertSame(hovered, last.getValue())
        // The target equals the current value, so the stored interaction stays hovered.
        animateValueCoroutine(elevation, 4f, true, other, last)
        assertSame(hovered, last.getValue())
        // A new target animates, since it is enabled, and records the new interaction.
        animateValueCoroutine(elevation, 9f, true, other, last)
        assertEquals(Scale(9f), elevation.animatable.value)
        assertSame(other, last.getValue())
        // The interaction is forwarded to the source.
        val store = EventStore()
        val seen = mutableListOf<Interaction>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { store.interactions.collect { seen += it } }
        // The yield after the emit lets the already-subscribed collector receive the interaction.
        emitInteraction(store, other)
        yield()
        assertEquals(listOf<Interaction>(other), seen)
        collector.cancel()
    }

    @Test
    fun rippleFadesInOverItsDurations() = framed { clock ->
        val ripple = RippleAnimation()
        // The alpha reaches 1 within a clock window of 75 to 110 ms.
        AlphaAnimationRunner(ripple).run()
        assertEquals(1f, ripple.animatedAlpha.value)
        assertTrue(clock.millis in 75L..110L)
        // The radius run is timed from 96 ms and must end 225 to 260 ms later.
        fadeInRadius(ripple)
        assertEquals(1f, ripple.animatedRadiusPercent.value)
        assertTrue(clock.millis - 96 in 225L..260L)
        val alpha = Animatable(1f)
        // false moves the alpha to 0.8, and the following true call brings it back to 1.
        alphaUpdateCoroutine(alpha, false, tween(100))
        assertEquals(0.8f, alpha.value)
        alphaUpdateCoroutine(alpha, true, tween(100))
        assertEquals(1f, alpha.value)
        val second = RippleAnimation()
        // A new ripple's radius also reaches full size when animated on its own.
        animateRadiusPercent(second)
        assertEquals(1f, second.animatedRadiusPercent.value)
    }

    @Test
    fun focusStartsInputAndShowsTheSelectionEndBlurEndsItAndDeselects() = runBlocking {
        val platform = object : PlatformTextInputService {
            var started = 0
            var stopped = 0
            override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {
                started++
            }
            override fun stopInput() {
                stopped++
            }
            override fun showSoftwareKeyboard() {}
            override fun hideSoftwareKeyboard() {}
            override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {}
        }
        val shown = mutableListOf<Rect?>()
        val requester = object : we {
            override suspend fun bringIntoView(rect: Rect?) {
                shown += rect
            }
        }
        val value = TextFieldValue("hello", TextRange(2, 4))
        // Identity offset mapping, so the rect chosen for the selection end uses the original
        // index.
        val identity = object : Uc0 {
            override fun originalToTransformed(offset: Int) = offset
            override fun transformedToOriginal(offset: Int) = offset
        }
        val scope = object : Cr, CoroutineScope by this {}
        fun observer(state: GK0, selection: AK0, readOnly: Boolean) =
            CoreTextFieldFocusObserver(state, TK0(platform), true, readOnly, KK0(value), FS(), identity, selection, scope, requester)
        // Offset i maps to an 8-pixel-wide box starting at i * 8, so selection end 4 gives
        // Rect(32, 0, 40, 10).
        val state = GK0().apply { layoutResult = jL0(5, 10f) { Rect(it * 8f, 0f, it * 8f + 8f, 10f) } }
        val selection = AK0(value)
        val focus = observer(state, selection, false)
        focus.invoke(zK.Active)
        // A second focus state right after the first does not start another input session, as
        // started stays at 1.
        focus.invoke(zK.Captured)
        // The yield lets the launched bring-into-view run before shown is checked.
        yield()
        assertTrue(state.b())
        assertEquals(1, platform.started)
        assertEquals(listOf<Rect?>(Rect(32f, 0f, 40f, 10f)), shown)
        // Losing focus stops input once and collapses the selection (2, 4) to its end, 4.
        focus.invoke(zK.Inactive)
        assertFalse(state.b())
        assertEquals(1, platform.stopped)
        assertEquals(TextRange(4), selection.value.selection)
        // A read-only field takes focus without an input session.
        observer(GK0(), AK0(value), true).invoke(zK.Active)
        assertEquals(1, platform.started)
    }

    @Test
    fun rowWeightRejectsZeroAndNaNAndCapsInfinity() {
        val row = RowScopeModifiers.instance
        // A weight of zero and a NaN weight are both rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { row.weight(EmptyModifier.INSTANCE, 0f, true) }
        assertThrows(IllegalArgumentException::class.java) { row.weight(EmptyModifier.INSTANCE, Float.NaN, true) }
        // foldIn gathers the chain into a list, which must hold exactly one element, the weight
        // element.
        val element = row.weight(EmptyModifier.INSTANCE, Float.POSITIVE_INFINITY, false).foldIn(listOf<Modifier.Element>()) { l, e -> l + e }.single()
        val info = InspectorInfo()
        with(element as ModifierNodeElement<*>) { info.inspectableProperties() }
        // An infinite weight is stored as Float.MAX_VALUE, and fill reports the false that was
        // passed.
        assertEquals(mapOf("weight" to Float.MAX_VALUE, "fill" to false), info.properties.associate { it.name to it.value })
        val aligned = row.alignVertical(EmptyModifier.INSTANCE, UiAlignment.Bottom).foldIn(listOf<Modifier.Element>()) { l, e -> l + e }
        assertEquals("VerticalAlignElement", aligned.single().javaClass.simpleName)
    }

    @Test
    fun magnifierConverterAndSpringAndContentTransformDefaults() {
        val converter = SelectionMagnifier.DefaultTransform
        // Converting an Offset to a vector maps x and y to v1 and v2, and converting back restores
        // the Offset.
        assertEquals(AnimationVector2D(3f, 4f), converter.convertToVector(Offset(3f, 4f)))
        // Offset.Unspecified has NaN components, so the vector carries NaN too.
        assertTrue(converter.convertToVector(Offset.Unspecified).v2.isNaN())
        assertEquals(Offset(1f, 2f), converter.convertFromVector(AnimationVector2D(1f, 2f)))
        assertEquals(Offset(0.01f, 0.01f), SelectionMagnifier.DefaultPlacement.spec.visibilityThreshold)
        val transform = ContentTransform(fadeIn(), fadeOut())
        assertTrue(transform.sizeTransform.clip)
        // The default size transform clips and uses a spring with medium-low stiffness, whatever
        // the sizes are.
        val spec = transform.sizeTransform.createAnimationSpec(IntSize(1, 1), IntSize(2, 2)) as SpringSpec
        assertEquals(Spring.StiffnessMediumLow, spec.stiffness)
        assertEquals(0f, transform.targetContentZIndex.floatValue)
    }

    @Test
    fun valueSelectorBuildsByKind() {
        fun state(value: Any?) = object : sF0 {
            override val value = value
        }
        val function = object : Function1<Any?, Any?> {
            override fun invoke(p1: Any?) = p1
        }
        // Kinds 0 and 3 return different wrappers, each holding the state's function unchanged.
        assertSame(function, (ValueSelector(state(function), 0).invoke() as T00).a)
        assertSame(function, (ValueSelector(state(function), 3).invoke() as R10).a)
        val made = object : p00 {}
        // Kind 2 calls the stored function and returns what it produces.
        assertSame(made, ValueSelector(state(object : Function0<Any?> { override fun invoke() = made }), 2).invoke())
        // Kind 4 returns the stored value itself.
        assertEquals(true, ValueSelector(state(true), 4).invoke())
        val source = Rc0("x")
        // Kind 9 returns a new object with the same field value, not the source instance.
        val copy = ValueSelector(state(source), 9).invoke() as Rc0
        assertFalse(copy === source)
        assertEquals("x", copy.a)
    }
}
