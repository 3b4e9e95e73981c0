/*
 * Exercises the program's Compose-facing pieces under Robolectric: a restartable render lambda
 * driven through a test Composer, font and paragraph value types, key codes, a graphics-layer
 * scope's change mask, a snapshot-tracking flow, a bit-set emitter, a frame callback, pager saver
 * round trips and a view-to-window matrix. Each test builds its own inputs and checks results only
 * through public calls, so the tests share no state and run in any order. The slot helper adapts a
 * one-argument lambda to the two-argument function shape that the composable slots here take.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ComposeRuntimeTest {
    /**
     * The first argument is cast to co and the second is ignored, so a slot invoked with anything
     * other than a co fails with ClassCastException.
     */
    private fun slot(body: (co) -> Unit) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? = body(p1 as co)
    }

    @Test
    fun renderRestartLambdaComposesItsSlotsAndRestartsWithUpdatedFlags() {
        // Incremented by the Recorded modifier's handler, so it counts clicks that reach the box.
        var clicks = 0
        // The leading slot counts its compositions in a remembered slot.
        val counter = slot { c ->
            c.startReplaceableGroup(7)
            var box = c.rememberedValue()
            // Only the first pass finds h2.P and stores a fresh array; later passes get that same
            // array back, so the recorded count climbs 1, 2, 3 across the three compositions
            // below.
            if (box === h2.P) box = IntArray(1).also { c.updateRememberedValue(it) }
            c.record("runs ${++(box as IntArray)[0]}", null)
            c.endGroup(false)
        }
        // The box gets a clickable modifier, a content slot that records "Hello" and the counting
        // slot; the trailing 32 is the incoming changed flag that the restart check later expects
        // as 17.
        val lambda = RenderRestartLambda(
            EmptyModifier.INSTANCE.then(Recorded(null) { clicks++ }), 0f, 0L, 0L, 0L, slot { it.record("Hello", null) },
            null, 0f, null, null, 0, true, counter, null, 32, 0,
        )
        val composer = Composer()
        // The counting slot records before the content, so the order of texts shows the order in
        // which the slots run.
        composer.compose { lambda.invoke(it, 0) }
        assertEquals(listOf("runs 1", "Hello"), composer.texts())
        composer.click("Hello")
        assertEquals(1, clicks)
        // The restart block is a RenderRestartLambda whose flags went through updateChangedFlags:
        // "different" (32) becomes "same" (16) plus the force bit.
        val scope = composer.scopes().first { it.updateBlock is RenderRestartLambda }
        assertEquals(17, (scope.updateBlock as RenderRestartLambda).changedBits)
        // Invalidating the scope recomposes at once here, since the next assertion already sees
        // the second run without calling recompose.
        scope.invalidate()
        assertEquals(listOf("runs 2", "Hello"), composer.texts())
        // The restart block is the same lambda with unchanged flags, so every restart passes 17
        // again.
        assertEquals(17, (scope.updateBlock as RenderRestartLambda).changedBits)
        composer.recompose()
        assertEquals(listOf("runs 3", "Hello"), composer.texts())
        // The box's modifier is clickable, so every text inside it clicks the box.
        composer.click("runs 3")
        assertEquals(2, clicks)
        // A click on text that no node records is rejected with IllegalStateException instead of
        // being ignored.
        assertThrows(IllegalStateException::class.java) { composer.click("absent") }
    }

    @Test
    fun motionDefaultsWrapsMotionContentUnderItsKey() {
        // The spec wraps the shared MotionContent block under a fixed key and is not tracked.
        val spec = MotionDefaults.defaultSpec
        assertEquals(-789684408, spec.key)
        assertFalse(spec.tracked)
        assertSame(MotionContent, spec.block)
        val composer = Composer()
        composer.compose { spec.invoke(it, 0) }
        // Composing it records no text but leaves exactly one restart scope behind.
        assertTrue(composer.texts().isEmpty())
        assertEquals(1, composer.scopes().size)
    }

    @Test
    fun fontWeightRangeOrderAndEquality() {
        // Both ends of the range are inclusive: 0 and 1001 are rejected, 1 and 1000 are kept as
        // given.
        val low = assertThrows(IllegalArgumentException::class.java) { FontWeight(0) }
        assertEquals("Font weight can be in range [1, 1000]. Current value: 0", low.message)
        assertThrows(IllegalArgumentException::class.java) { FontWeight(1001) }
        assertEquals(1, FontWeight(1).weight)
        assertEquals(1000, FontWeight(1000).weight)
        // Weights sort by their numeric value, so Black, Thin, Normal comes out Thin, Normal,
        // Black.
        assertEquals(listOf(FontWeight.Thin, FontWeight.Normal, FontWeight.Black), listOf(FontWeight.Black, FontWeight.Thin, FontWeight.Normal).sorted())
        assertEquals(FontWeight(600), FontWeight.SemiBold)
        assertEquals(FontWeight(600).hashCode(), FontWeight.SemiBold.hashCode())
        // The two names share one instance, not merely two equal values.
        assertSame(FontWeight.SemiBold, FontWeight.W600)
        assertEquals("FontWeight(weight=700)", FontWeight.Bold.toString())
    }

    /**
     * Int.MIN_VALUE fills the direction and hyphens positions, which the toString check below
     * prints as Unspecified.
     */
    private fun paragraph(align: Int, lineHeight: Long, indent: TextIndent? = null) =
        ParagraphStyle(align, Int.MIN_VALUE, lineHeight, indent, null, null, 0, Int.MIN_VALUE, null as TextMotion?)

    @Test
    fun paragraphStyleEqualityMergeAndLineHeightCheck() {
        val style = paragraph(3, TextUnits.sp(20f), TextIndent())
        assertEquals(style, paragraph(3, TextUnits.sp(20f), TextIndent()))
        assertEquals(style.hashCode(), paragraph(3, TextUnits.sp(20f), TextIndent()).hashCode())
        assertNotEquals(style, paragraph(3, TextUnits.sp(21f), TextIndent()))
        // A style with no indent differs from one holding an empty TextIndent, so null and an
        // empty indent are not interchangeable.
        assertNotEquals(style, paragraph(3, TextUnits.sp(20f)))
        val negative = assertThrows(IllegalStateException::class.java) { paragraph(3, TextUnits.sp(-1f)) }
        assertEquals("lineHeight can't be negative (-1.0)", negative.message)
        // NaN fails the same check as a negative height.
        assertThrows(IllegalStateException::class.java) { paragraph(3, TextUnits.sp(Float.NaN)) }
        // Mask 4 leaves the line height unset, and 1 the alignment.
        val masked = ParagraphStyle(3, 0, TextUnits.sp(-5f), null, null, null, 0, 0, 5)
        // Mask 5 is 1 or 4, so both masked values are skipped and the negative -5 sp line height
        // never reaches the check.
        assertTrue(TextUnits.isUnspecified(masked.lineHeight))
        assertEquals(Int.MIN_VALUE, masked.textAlign)
        // Merging keeps this style's values where the other leaves them unset.
        assertSame(style, style.merge(null))
        // When the other style sets nothing, merge returns this exact instance rather than a copy.
        assertSame(style, style.merge(paragraph(Int.MIN_VALUE, TextUnits.UNSPECIFIED)))
        // Only the line height is set in the other style, so 30 sp replaces 20 sp while alignment
        // 3 and the indent stay.
        assertEquals(paragraph(3, TextUnits.sp(30f), TextIndent()), style.merge(paragraph(Int.MIN_VALUE, TextUnits.sp(30f))))
        assertEquals(
            "ParagraphStyle(textAlign=Center, textDirection=Unspecified, lineHeight=20.0.sp, textIndent=null, " +
                "platformStyle=null, lineHeightStyle=null, lineBreak=LineBreak(strategy=Strategy.Unspecified, strictness=Strictness.Unspecified, " +
                "wordBreak=WordBreak.Unspecified), hyphens=Unspecified, textMotion=null)",
            paragraph(3, TextUnits.sp(20f)).toString(),
        )
    }

    @Test
    fun keyCodesAreComposeKeys() {
        // Each KeyCodes constant must equal the keyCode of the matching Compose Key, so the two
        // can be compared directly.
        assertEquals(Key.A.keyCode, KeyCodes.A)
        assertEquals(Key.Enter.keyCode, KeyCodes.ENTER)
        assertEquals(Key.Backspace.keyCode, KeyCodes.DEL)
        assertEquals(Key.Delete.keyCode, KeyCodes.FORWARD_DEL)
        assertEquals(Key.Paste.keyCode, KeyCodes.PASTE)
        assertEquals(Key.MoveEnd.keyCode, KeyCodes.MOVE_END)
    }

    @Test
    fun mutableBoxStyleRecordsOnlyChangedProperties() {
        // A setter marks its bit in mutatedFields only when the new value differs from the current
        // one, so writing the current values leaves the mask at 0.
        val style = ReusableGraphicsLayerScope()
        style.setScaleX(0f)
        style.setSpotShadowColor(0L)
        style.setShape(null)
        assertEquals(0, style.mutatedFields)
        style.setScaleX(2f)
        style.setAlpha(0.5f)
        style.setTranslationY(3f)
        style.setShadowElevation(1f)
        style.setAmbientShadowColor(5L)
        style.setTransformOrigin(7L)
        style.setShape(object : PA0 {})
        // Traced bit per property: scaleX 0x1, alpha 0x4, translationY 0x10, shadowElevation 0x20,
        // ambientShadowColor 0x40, transformOrigin 0x1000, shape 0x2000.
        assertEquals(0x1 or 0x4 or 0x10 or 0x20 or 0x40 or 0x1000 or 0x2000, style.mutatedFields)
        // a() and n() on the scope answer from whatever density object is assigned here.
        style.density = object : My {
            override fun a() = 2f
            override fun n() = 1.5f
        }
        assertEquals(2f, style.a())
        assertEquals(1.5f, style.n())
    }

    @Test
    fun changeTrackingCollectorReEmitsWhenAReadStateChanges() = runBlocking {
        val read = mutableIntStateOf(1)
        val unread = mutableIntStateOf(0)
        var runs = 0
        val seen = ArrayList<Int>()
        // UNDISPATCHED starts collecting before the loop below, so the first value 1 / 2 = 0 is
        // read before any state changes.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            flow { trackChanges { runs++; read.intValue / 2 } }.collect { seen += it }
        }
        // Each change is applied in its own mutable snapshot, and the yield lets the collector
        // react before the next change.
        for (change in listOf({ read.intValue = 2 }, { read.intValue = 3 }, { unread.intValue = 5 }, { read.intValue = 4 })) {
            Snapshot.withMutableSnapshot(change)
            yield()
        }
        job.cancel()
        // 3 / 2 equals the last value and is not emitted again; the unread state runs nothing.
        assertEquals(listOf(0, 1, 2), seen)
        // Four runs: the first read plus one for each change to read; the change to unread
        // triggers none.
        assertEquals(4, runs)
    }

    @Test
    fun bitSetEmitterYieldsExactlyTheSetIds() {
        // Traced: the array gives 3 and 7 first; 0b101 sets bits 0 and 2 at base 10, giving 10 and
        // 12; 1 shl 2 sets bit 2 one word higher, 10 + 64 + 2 = 76.
        assertEquals(listOf(3, 7, 10, 12, 76), emitBits(BitSetHolder(1L shl 2, 0b101L, 10, intArrayOf(3, 7))).toList())
        // The sign bit of each word is its bit 63, so base 0 gives 63 and 63 + 64 = 127.
        assertEquals(listOf(63, 127), emitBits(BitSetHolder(Long.MIN_VALUE, Long.MIN_VALUE, 0, null)).toList())
        assertTrue(emitBits(BitSetHolder(0L, 0L, 5, null)).none())
    }

    @Test
    fun frameDispatcherResumesWithTheBlockResultOrFailure() {
        var result: Result<Any?>? = null
        val continuation = Continuation<Any?>(EmptyCoroutineContext) { result = it }
        // doFrame hands the frame time to the block and resumes the continuation with its result:
        // 5000 / 1000 = 5.
        FrameDispatcher(ResumableCallback(continuation)) { nanos: Any? -> (nanos as Long) / 1000 }.doFrame(5000L)
        assertEquals(5L, result!!.getOrNull())
        // A throwing block does not escape doFrame; the continuation is resumed with the failure
        // instead.
        FrameDispatcher(ResumableCallback(continuation)) { _: Any? -> throw IllegalStateException("boom") }.doFrame(1L)
        assertEquals("boom", result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun useCurrentNodeTellsTheCurrentNodeItIsReused() {
        var reused = 0
        val node = object : ComposeNodeLifecycleCallback {
            override fun onReuse() { reused++ }
            override fun onDeactivate() {}
            override fun onRelease() {}
        }
        val applier = object : NodeApplier {
            override fun current() = node
        }
        // The applier's current node gets exactly one onReuse call per execute.
        UseCurrentNode.instance.execute(object : OperationArguments {}, applier, object : SlotTableWriter {}, object : RememberTracker {})
        assertEquals(1, reused)
    }

    @Test
    fun pagerStateSavesAndRestoresPageOffsetAndCount() {
        // The restored list is read as page, offset and page count, in that order.
        val restored = ListItemMapper.toItem.invoke(listOf(3, 0.25f, 7)) as PagerState
        assertEquals(3, restored.scrollPosition.currentPage)
        // Saving writes the same three values back, so save and restore round-trip.
        assertEquals(listOf(3, 0.25f, 7), ListSaver.INSTANCE.invoke(null, restored))
        assertEquals(Unit, ListItemMapper.ignoring.invoke(object : IgnoredItem {}))
        // The page count is read lazily, so a short list fails only when it is asked for.
        val short = ListItemMapper.toItem.invoke(listOf(1, 0f)) as PagerState
        assertThrows(IndexOutOfBoundsException::class.java) { short.pageCount }
    }

    @Test
    fun onboardingPagerSaverSavesAndRestoresAMovedPagerThroughListSaverAndListItemMapper() {
        // The pager's saver pairs ListSaver for saving with ListItemMapper.toItem for restoring.
        val saver = PagerState.SAVER_HOLDER.saver()
        assertSame(ListSaver.INSTANCE, saver.a)
        assertSame(ListItemMapper.toItem, saver.b)
        val pager = PagerStateInitializer(0, 0f).invoke() as PagerState
        // Moving the page through its state holder is what the save must capture.
        pager.scrollPosition.currentPageState.intValue = 2
        val saved = with(saver) { bv0(saver, pager).save(pager) }
        val restored = saver.restore(saved!!) as PagerState
        // The restore brings back page 2 together with a page count of 3.
        assertEquals(listOf(2, 3), listOf(restored.scrollPosition.currentPage, restored.pageCount))
    }

    @Test
    fun longStateRecordCopiesItsValue() {
        val record = LongStateRecord(5L)
        // create gives a new record with the same value; assign copies another record's value into
        // this one.
        assertEquals(5L, (record.create() as LongStateRecord).value)
        record.assign(LongStateRecord(9L))
        assertEquals(9L, record.value)
    }

    @Test
    fun uninitializedValueGetterSavesTheValueOrRejectsNull() {
        // The save function reports whether it got a SaverScope and the value; restore returns its
        // input unchanged.
        val saver = zv0({ scope, value -> listOf(scope is SaverScope, value) }, { it })
        // The getter runs the save function with a SaverScope, giving [true, 4].
        assertEquals(listOf(true, 4), UninitializedValueGetter(bv0(saver, 4)).invoke())
        val missing = assertThrows(IllegalArgumentException::class.java) { UninitializedValueGetter(bv0(saver, null)).invoke() }
        assertEquals("Value should be initialized", missing.message)
    }

    @Test
    fun calculateMatrixToWindowApi29GivesTheViewToWindowTransform() {
        // Laid out at left 5 and top 7 and shifted 10 along x, so the window position is (15, 7).
        val view = View(RuntimeEnvironment.getApplication())
        view.layout(5, 7, 50, 50)
        view.translationX = 10f
        val matrix = FloatArray(16)
        CalculateMatrixToWindowApi29().calculateMatrixToWindow(view, matrix)
        // A column-major 4x4 matrix: the translation sits in entries 12 and 13.
        assertEquals(15f, matrix[12])
        assertEquals(7f, matrix[13])
        // Entry 0 stays 1 because the view is not scaled.
        assertEquals(1f, matrix[0])
    }

    @Test
    fun smallValueTypes() {
        // Equal fields give equal events and hashes; changing only deviceId breaks equality.
        assertEquals(RotaryScrollEvent(1f, 2f, 3L, 4), RotaryScrollEvent(1f, 2f, 3L, 4))
        assertEquals(RotaryScrollEvent(1f, 2f, 3L, 4).hashCode(), RotaryScrollEvent(1f, 2f, 3L, 4).hashCode())
        assertNotEquals(RotaryScrollEvent(1f, 2f, 3L, 4), RotaryScrollEvent(1f, 2f, 3L, 5))
        assertEquals(
            "RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=2.0,uptimeMillis=3,deviceId=4)",
            RotaryScrollEvent(1f, 2f, 3L, 4).toString(),
        )
        assertEquals(listOf("Paragraph", "Span", "VerbatimTts", "Url", "String"), AnnotationType.values().map { it.name })
        assertEquals(1, LayoutDirection.Rtl.ordinal)
        // The easing applies its function directly: 0.5 * 0.5 = 0.25.
        assertEquals(0.25f, FloatEasing { it * it }.transform(0.5f))
        assertEquals("FontFamily.Default", DefaultFontFamily().toString())
        // A ValueSource can be used wherever a Compose State is expected.
        val source: androidx.compose.runtime.State<Any?> = object : ValueSource {
            override val value: Any? get() = 3
        }
        assertEquals(3, source.value)
    }
}
