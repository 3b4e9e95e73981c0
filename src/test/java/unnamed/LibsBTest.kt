/*
 * Robolectric tests that each drive one helper from the app's libraries and check only its
 * observable results. The helpers covered are accessibility and saved-state helpers, lifecycle and
 * emoji start-up, drawable and image options, palette colour picking, paging collection,
 * class-path resources, HTML rendering of styled spans, and index-threshold flow collection. Tests
 * share no state except the assertThrows and item helpers. Tests that touch process-wide state
 * (the main looper, the EmojiCompat singleton, the thread's context class loader) idle it or put
 * it back before they finish. Suspending APIs are called through runBlocking, so every test stays
 * synchronous.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.contentcapture.ViewNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.asImageBitmap
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric supplies working Bundle, Looper, Bitmap and View classes, so these tests run on the
 * plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class LibsBTest {
    /**
     * Returns the caught throwable so a test can check its message. T is reified because `e is T`
     * must test the real type at run time. A throwable of any other type is rethrown unchanged, so
     * the test fails with its actual cause.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit): T {
        try { block() } catch (e: Throwable) { if (e is T) return e; throw e }
        // JUnit's fail is declared void, so the extra throw lets the compiler accept a function
        // that returns no T; it is reached only when block finished without throwing.
        fail("expected ${T::class.simpleName}"); throw AssertionError()
    }

    @Test fun accessibilityHelperSetsAndReadsStateDescription() {
        val node = AccessibilityNodeInfo()
        // Round-trips a state description through the helper and reads it back as text.
        AccessibilityNodeInfoHelper.setStateDescription(node, "half full")
        assertEquals("half full", AccessibilityNodeInfoHelper.getStateDescription(node).toString())
        // The helper is expected to return a platform RangeInfo whose current value is the last
        // argument, 4 within the range 0 to 10.
        val range = AccessibilityNodeInfoHelper.createRangeInfo(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT, 0f, 10f, 4f)
        assertEquals(4f, (range as AccessibilityNodeInfo.RangeInfo).current)
    }

    @Test fun viewStructureExtrasAreTheStructuresOwnBundle() {
        val structure = ViewNode.ViewStructureImpl(View(ApplicationProvider.getApplicationContext()))
        // Writing through one getStructureExtras call and reading through a second one passes only
        // if both calls return the same Bundle held by the structure, not a new one each time.
        ViewStructureExtras.getStructureExtras(structure).putInt("k", 7)
        assertEquals(7, ViewStructureExtras.getStructureExtras(structure).getInt("k"))
    }

    @Test fun savedStateRegistryHandsOutRestoredStateOnceAndRejectsDuplicateKeys() {
        val registry = SavedStateRegistry()
        // Until isRestored is set, asking for any key must throw IllegalStateException.
        assertThrows<IllegalStateException> { registry.consumeRestoredStateForKey("a") }
        registry.isRestored = true
        registry.restoredState = Bundle().apply {
            putBundle("a", Bundle().apply { putInt("x", 1) }); putBundle("b", Bundle())
        }
        // A restored entry is handed out once: reading a again returns null because the first read
        // removed it.
        assertEquals(1, registry.consumeRestoredStateForKey("a")!!.getInt("x"))
        assertNull(registry.consumeRestoredStateForKey("a"))
        registry.consumeRestoredStateForKey("b")
        // Once the last key, b, has been consumed, the whole restoredState is dropped to null
        // rather than left as an empty Bundle.
        assertNull(registry.restoredState)

        val first = StateSaver { Bundle() }
        registry.registerSavedStateProvider("k", first)
        registry.registerSavedStateProvider("j", StateSaver { Bundle() })
        // A second registration under k must fail with IllegalArgumentException and leave the
        // first provider in place, so components still maps k to first and holds exactly two
        // entries.
        assertThrows<IllegalArgumentException> { registry.registerSavedStateProvider("k", StateSaver { Bundle() }) }
        assertSame(first, registry.components.getEntry("k")!!.value)
        assertEquals(2, registry.components.size)
    }

    @Test fun guardedTaskRunsOnceAndAgainAfterAFailure() = runBlocking {
        // runs counts calls to execute. The first call throws, the second succeeds and the third
        // is skipped, which gives 2. A failure must therefore not mark the task as done.
        var runs = 0
        val task = object : GuardedTask() {
            override suspend fun execute() { if (++runs == 1) throw IllegalStateException("first") }
        }
        // runBlocking is nested because assertThrows takes a plain lambda, not a suspending one.
        assertThrows<IllegalStateException> { runBlocking { task.runGuarded() } }
        task.runGuarded()
        task.runGuarded()
        assertEquals(2, runs)
        // Both the failed run and the successful run must leave the mutex unlocked; otherwise a
        // later runGuarded would suspend on lock.
        assertFalse(task.mutex.isLocked)
    }

    @Test fun itemRecyclerClearsPayloadsIntoItsPool() {
        val recycler = ItemRecycler(object : Nq0 {})
        val ops = arrayListOf(UpdateOp().apply { payload = "x" }, UpdateOp().apply { payload = "y" })
        val list = ArrayList<Any>(ops)
        // The list holds both ops as plain Any. Recycling must empty the list and push every op
        // into the pool.
        recycler.recycleUpdateOpsAndClearList(list)
        assertTrue(list.isEmpty())
        // The pool hands ops back last in, first out, so ops[1], recycled last, comes out first.
        assertSame(ops[1], recycler.pool.acquire())
        assertSame(ops[0], recycler.pool.acquire())
        // Recycling clears each payload, so a reused op carries no data from its earlier use.
        assertTrue(ops.all { it.payload == null })
        // hasPendingUpdates looks at pendingUpdates only: it turns true once an op is added there,
        // and postponedList does not count.
        assertFalse(recycler.hasPendingUpdates())
        recycler.pendingUpdates.add(ops[0])
        assertTrue(recycler.hasPendingUpdates())
        recycler.postponedList.add(ops[1])
        // With one postponed op left at its default fields, findPositionOffset(5, 0) is expected
        // to return 5 unchanged.
        assertEquals(5, recycler.findPositionOffset(5, 0))
    }

    @Test fun drawableStateCopiesOnlyTheClipBounds() {
        val state = DrawableState(ResourceHolder())
        state.clipBounds = Rect(1, 2, 3, 4)
        state.fillColor = ColorStateList.valueOf(0xff00ff00.toInt())
        state.alpha = 90
        // The copy constructor must give the copy its own Rect equal to the source's clip bounds.
        // fillColor and resourceHolder are shared by reference, and alpha is carried over.
        val copy = DrawableState(state)
        assertEquals(state.clipBounds, copy.clipBounds)
        assertNotSame(state.clipBounds, copy.clipBounds)
        assertSame(state.fillColor, copy.fillColor)
        assertSame(state.resourceHolder, copy.resourceHolder)
        assertEquals(90, copy.alpha)
        // A source with no clip bounds yields a copy whose clipBounds is still null, not an empty
        // Rect.
        assertNull(DrawableState(DrawableState(ResourceHolder())).clipBounds)
        // newDrawable returns a drawable already marked dirty whose constantState is the very
        // state it came from. That state reports no changing configurations.
        val drawable = copy.newDrawable() as DrawableImpl
        assertTrue(drawable.stateDirty)
        assertSame(copy, drawable.constantState)
        assertEquals(0, copy.changingConfigurations)
    }

    @Test fun emojiInitTaskLoadsOnlyAConfiguredEmojiCompat() {
        var loads = 0
        // Runs before any EmojiCompat is installed and must neither throw nor load anything.
        EmojiInitTask().run()
        val config = object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loads++ }) {}
        // With the manual load strategy, init alone triggers no metadata load. The counter
        // therefore stays 0 until EmojiInitTask runs and causes exactly one load.
        EmojiCompat.init(config.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL))
        try {
            assertEquals(0, loads)
            EmojiInitTask().run()
            assertEquals(1, loads)
        } finally {
            // Resets the process-wide EmojiCompat singleton so later tests again start with none
            // installed.
            EmojiCompat.reset(null as EmojiCompat?)
        }
    }

    @Test fun resumeTrackerResumesOnceThenCancelsThePendingPause() {
        val tracker = ResumeTracker()
        // The first resume moves the tracker's lifecycle straight to RESUMED.
        tracker.activityResumed()
        assertEquals(Lifecycle.State.RESUMED, tracker.lifecycle.currentState)
        // A main-looper Handler is swapped in so that Robolectric's shadow looper decides when the
        // delayed pause runs.
        tracker.handler = Handler(Looper.getMainLooper())
        tracker.resumedCounter = 0
        // Sets up a pending pause with the counter at 0. The resume that follows must cancel it,
        // so after idling 1 s, past the 700 ms delay, the state is still RESUMED.
        tracker.handler.postDelayed(tracker.delayedPauseRunnable, 700)
        tracker.activityResumed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.RESUMED, tracker.lifecycle.currentState)
        tracker.resumedCounter = 0
        // With no resume in between, the same runnable fires after 700 ms and moves the lifecycle
        // down to CREATED.
        tracker.handler.postDelayed(tracker.delayedPauseRunnable, 700)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, tracker.lifecycle.currentState)
        // A resume after a completed pause must bring the lifecycle back to RESUMED.
        tracker.activityResumed()
        assertEquals(Lifecycle.State.RESUMED, tracker.lifecycle.currentState)
    }

    @Test fun imageOptionsCompareCachePoliciesByIdentity() {
        val policy = object : CachePolicy {}
        // Builds options that differ only in memory cache policy and transition factory; every
        // other argument is fixed.
        fun options(memoryCachePolicy: CachePolicy?, transitionFactory: TransitionFactory?) = ImageOptions(null, null, ScaleValue.FIT, null, null, null, null,
            transitionFactory, PrecisionValue.EXACT, Bitmap.Config.ARGB_8888, true, null, memoryCachePolicy, null, null)
        // Two separate NoneTransitionFactory instances compare equal. The policy is one shared
        // instance, so it does not break equality here.
        assertEquals(options(policy, NoneTransitionFactory()), options(policy, NoneTransitionFactory()))
        assertEquals(options(policy, null).hashCode(), options(policy, null).hashCode())
        // A second anonymous policy object is unequal, because cache policies compare by identity.
        assertNotEquals(options(policy, null), options(object : CachePolicy {}, null))
        val other = options(policy, object : TransitionFactory {})
        // A different factory type gives the same hash code but unequal options, so hashCode must
        // not depend on the transition factory.
        assertEquals(options(policy, NoneTransitionFactory()).hashCode(), other.hashCode())
        assertNotEquals(options(policy, NoneTransitionFactory()), other)
    }

    @Test fun colorSwatchStatePicksTheMostPopulousValidSwatch() = runBlocking {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // 70 of the 100 pixels are opaque red and 30 are opaque blue, so red is the most populous
        // swatch.
        bitmap.setPixels(IntArray(100) { if (it < 70) 0xffff0000.toInt() else 0xff0000ff.toInt() }, 0, 10, 0, 0, 10, 10)
        val key = SourceImage(bitmap.asImageBitmap())
        // The filter accepts every swatch. Gray is the fallback for both the colour and the
        // foreground colour.
        val any = ColorSwatchState(Color.Gray, Color.Gray, 4, Dispatchers.Default, { true }, { maximumColorCount = 4 })
        any.applySwatch(key)
        assertEquals(Color.Red, any.colorState.value)
        // Red wins, and Black is the foreground colour expected on top of it.
        assertEquals(Color.Black, any.foregroundColorState.value)
        // The bitmap is repainted green, but the same key is applied again. The colour stays Red
        // because the test expects an already applied key to keep its earlier result.
        bitmap.eraseColor(0xff00ff00.toInt())
        any.applySwatch(key)
        assertEquals(Color.Red, any.colorState.value)

        val notRed = ColorSwatchState(Color.Gray, Color.Gray, 0, Dispatchers.Default, { it.rgb != 0xffff0000.toInt() }, {})
        // The 70 red / 30 blue pixels are restored before the filtered states read the same
        // bitmap.
        bitmap.setPixels(IntArray(100) { if (it < 70) 0xffff0000.toInt() else 0xff0000ff.toInt() }, 0, 10, 0, 0, 10, 10)
        notRed.applySwatch(key)
        // With red rejected by the filter, blue (30 pixels) is the most populous valid swatch, and
        // White is its foreground.
        assertEquals(Color.Blue, notRed.colorState.value)
        assertEquals(Color.White, notRed.foregroundColorState.value)
        val none = ColorSwatchState(Color.Gray, Color.Cyan, 0, Dispatchers.Default, { false }, {})
        // When the filter rejects every swatch, both colours fall back to the constructor's
        // values, Gray and Cyan.
        none.applySwatch(key)
        assertEquals(Color.Gray, none.colorState.value)
        assertEquals(Color.Cyan, none.foregroundColorState.value)
    }

    @Test fun dispatcherSwitchActionCollectsPagingDataOnTheGivenContext() = runBlocking {
        val threads = mutableSetOf<String>()
        fun owner() = object : CacheOwner(flowOf(PagingData.from(listOf<Any>("a", "b"))), EmptyCoroutineContext) {
            // Records the thread that presents each paging event.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) { threads += Thread.currentThread().name }
        }
        val here = owner()
        // With EmptyCoroutineContext the collection stays on the caller's thread, and both items
        // end up readable through peek.
        DispatcherSwitchAction(EmptyCoroutineContext, here).run()
        assertEquals(listOf("a", "b"), (0 until here.size).map { here.peek(it) })
        assertEquals(setOf(Thread.currentThread().name), threads)
        threads.clear()
        val pool = Executors.newSingleThreadExecutor { Thread(it, "paging") }
        val there = owner()
        // The single-thread pool names its thread paging. Every event must be presented there,
        // while the two items still reach the owner.
        DispatcherSwitchAction(pool.asCoroutineDispatcher(), there).run()
        // The assertions below read the results directly, so run must already have finished
        // presenting both items when it returns.
        pool.shutdown()
        assertEquals(2, there.size)
        assertEquals(setOf("paging"), threads)
    }

    @Test fun prefetchSharesThePagersIndexedEmissions() = runBlocking {
        val source = object : PagingSource<Int, String>() {
            override fun getRefreshKey(state: PagingState<Int, String>) = null
            override suspend fun load(params: LoadParams<Int>) = LoadResult.Page<Int, String>(listOf("a"), null, null)
        }
        // A pager over a source that always returns the single item a.
        val owner = PrefetchOwner(Pager(PagingConfig(1)) { source })
        // prefetch keeps collecting the pager and never finishes on its own. It therefore runs as
        // a child job that is cancelled below; otherwise runBlocking would never return.
        val job = launch { prefetch(owner) }
        // Waits at most 5 s for the first value published to owner's state. That value is expected
        // to be index 0 wrapping a PagingData.
        val first = withTimeout(5000) { (owner.state as StateSource).first() } as IndexedItem
        job.cancel()
        assertEquals(0, first.index)
        assertTrue(first.value is PagingData<*>)
    }

    @Test fun resourceLoaderReadsClassPathResourcesAndFontsUnderAssets() = runBlocking {
        val dir = Files.createTempDirectory("res").toFile()
        File(dir, "files").mkdirs(); File(dir, "files/a.txt").writeText("abc")
        File(dir, "assets/font").mkdirs(); File(dir, "assets/font/f.ttf").writeBytes(byteArrayOf(1, 2))
        val thread = Thread.currentThread()
        val saved = thread.contextClassLoader
        // A class loader with no parent sees only the temp directory, so lookups cannot fall back
        // to the test's own class path.
        thread.contextClassLoader = URLClassLoader(arrayOf(dir.toURI().toURL()), null)
        try {
            val source = object : ResourceSource {}
            // A plain path is read as it stands. A font path is looked up under assets/, where the
            // file was actually written.
            assertEquals("abc", ResourceLoader("files/a.txt", source) { String(it) }.read())
            assertEquals(listOf<Byte>(1, 2), ResourceLoader("font/f.ttf", source) { it.toList() }.read())
            // A path that exists nowhere raises MissingResourceException, with the full path in
            // its message.
            val e = assertThrows<MissingResourceException> { runBlocking { ResourceLoader("files/f.ttf", source) { it }.read() } }
            assertEquals("Missing resource with path: files/f.ttf", e.message)
            // The stream is closed once read.
            var closed = false
            // Answers every name with a one-byte stream whose close() is recorded, so the path
            // itself does not matter here.
            thread.contextClassLoader = object : ClassLoader(null) {
                override fun getResourceAsStream(name: String) = object : ByteArrayInputStream(byteArrayOf(7)) {
                    override fun close() { closed = true }
                }
            }
            assertEquals(listOf<Byte>(7), ResourceLoader("files/b.bin", source) { it.toList() }.read())
            assertTrue(closed)
        } finally {
            // Putting back the original loader and deleting the temp directory run even on
            // failure, so later tests on this thread are unaffected.
            thread.contextClassLoader = saved
            dir.deleteRecursively()
        }
    }

    @Test fun resourceItemsAreEqualByPath() {
        val item = ResourceItem("drawable/a.xml")
        // Equality and hash code follow the path. toString also lists the qualifiers, which are
        // empty here.
        assertEquals(item, ResourceItem("drawable/a.xml"))
        assertEquals(item.hashCode(), ResourceItem("drawable/a.xml").hashCode())
        assertNotEquals(item, ResourceItem("drawable/b.xml"))
        assertEquals("ResourceItem(qualifiers=[], path=drawable/a.xml)", item.toString())
    }

    @Test fun urlTagsAreAllEqual() {
        val tag = UrlTag("link")
        // Every UrlTag equals UrlTag.URL and has the same hash, whatever its name. name keeps the
        // given text, and toString is the fixed Url.
        assertEquals(UrlTag.URL, tag)
        assertEquals(UrlTag.URL.hashCode(), tag.hashCode())
        assertEquals("link", tag.name)
        assertEquals("Url", tag.toString())
        // The plain string Url is not equal to a tag, even though it matches the tag's toString.
        assertNotEquals(tag, "Url")
    }

    @Test fun resourceIdTablesAreAscending() {
        for (ids in listOf(ResourceIds.COLOR_STATE_LIST_ITEM, ResourceIds.FONT_FAMILY, ResourceIds.FONT_FAMILY_FONT)) {
            // Comparing each table with its sorted copy catches any entry out of ascending order.
            assertEquals(ids.sorted(), ids.toList())
        }
    }

    @Test fun htmlRendererNestsALinkInABoldSpanAndEscapes() {
        val root = SelectionEntry("a<b", TextStyleSpec(fontWeight = FontWeight.Bold))
        // The link URL holds &, = and double quotes so that attribute escaping can be checked.
        root.children += SelectionEntry("go", kind = LinkSpan("q?a=1&b=\"2\""))
        root.children += SelectionEntry("x()", kind = CodeSpan())
        root.children += SelectionEntry("plain")
        // A styled child with no text must add nothing, not even an empty span.
        root.children += SelectionEntry("", TextStyleSpec(fontWeight = FontWeight.Light))
        // Bold becomes font-weight 700. Text and the href are HTML-escaped (< to &lt;, & to &amp;,
        // " to &quot;), the link opens with target _blank, the code span becomes a code element,
        // and the children appear inside the parent's span in order.
        assertEquals("<span style=\"font-weight: 700;\">a&lt;b<a href=\"q?a=1&amp;b=&quot;2&quot;\" target=\"_blank\">go</a>" +
            "<code>x()</code>plain</span>", HtmlSpanRenderer.toHtml(root))
        // A styled entry with no text renders as the empty string.
        assertEquals("", HtmlSpanRenderer.toHtml(SelectionEntry("", TextStyleSpec(fontWeight = FontWeight.Bold))))
        // The tag table maps strong to the shared BOLD style object itself.
        assertSame(TagStyles.BOLD, HtmlSpanRenderer.TAGS["strong"])
    }

    @Test fun htmlRendererWritesEveryStylePropertyAsCss() {
        // The shadow offset packs 1f into the high 32 bits and 2f into the low 32 bits, which
        // renders as 1px 2px.
        val style = TextStyleSpec(Color.Red.value.toLong(), TextUnits.sp(12f), FontWeight(450), FontStyleValue(1),
            TextUnits.pack(0.5f, 0x200000000L), BaselineShiftValue(0.25f), Color.Black.value.toLong(), DecorationMask(3),
            ShadowSpec(Color.Blue.value.toLong(), (1f.toRawBits().toLong() shl 32) or 2f.toRawBits().toLong(), 3f))
        // Every property becomes CSS. Colours become rgba with alpha 1, 12 sp becomes 12px, weight
        // 450 stays numeric, style 1 is italic, a shift of 0.25 becomes 25%, and decoration mask 3
        // writes both underline and line-through.
        assertEquals("<span style=\"color: rgba(255, 0, 0, 1); font-size: 12px; font-weight: 450; font-style: italic; " +
            "letter-spacing: 0.5em; baseline-shift: 25%; background: rgba(0, 0, 0, 1); text-decoration: underline line-through; " +
            "text-shadow: 1px 2px 3px rgba(0, 0, 255, 1);\">t</span>", HtmlSpanRenderer.toHtml(SelectionEntry("t", style)))
        // Style 0 is written as normal, a shift of -0.5 as the keyword sub rather than a
        // percentage, and mask 4 as none.
        val sub = TextStyleSpec(fontStyle = FontStyleValue(0), baselineShift = BaselineShiftValue(-0.5f), textDecoration = DecorationMask(4))
        assertEquals("<span style=\"font-style: normal; baseline-shift: sub; text-decoration: none;\">t</span>",
            HtmlSpanRenderer.toHtml(SelectionEntry("t", sub)))
    }

    @Test fun linkSpansAreEqualByUrl() {
        val link = LinkSpan("https://a.test/x")
        assertEquals(LinkSpan("https://a.test/x"), link)
        // The hash code is exactly the URL string's hash, so equality and hashing depend on the
        // URL alone.
        assertEquals("https://a.test/x".hashCode(), link.hashCode())
        assertNotEquals(LinkSpan("https://a.test/y"), link)
        // Text typed at either edge of a link is not taken into the link.
        assertFalse(link.acceptNewTextInTheEdges)
        // Every link returns the one shared LINK style holder, and that style is underlined.
        assertSame(StyleHolder.LINK, link.getStyle())
        assertEquals(DecorationMask.UNDERLINE, link.getStyle().style.textDecoration)
    }

    @Test fun transitionValuesEqualForTheSameViewAndValues() {
        val view = View(ApplicationProvider.getApplicationContext())
        val a = TransitionValues(view).apply { values["alpha"] = 1f }
        val b = TransitionValues(view).apply { values["alpha"] = 1f; targetedTransitions.add(Any()) }
        // Equality looks at the view and values only. b's extra targeted transition does not
        // change equality or the hash code.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        // The same values on a different view are unequal.
        assertNotEquals(a, TransitionValues(View(ApplicationProvider.getApplicationContext())).apply { values["alpha"] = 1f })
        // toString prints hashCode in hex, then the view, then each value on an indented line.
        assertEquals("TransitionValues@${Integer.toHexString(a.hashCode())}:\n    view = $view\n    values:    alpha: 1.0\n", a.toString())
    }

    /**
     * Wraps one index and value the way the paging source publishes them.
     */
    private fun item(index: Int, value: Any?) = IndexedItem(IndexedValue(index, value))

    @Test fun thresholdCollectionForwardsOnlyIncreasingIndexesUntilTheEnd() = runBlocking {
        val holder = SuspendHolder()
        val shared = holder.state as StateSource
        // All values are published before collection starts, so the test relies on StateSource
        // keeping them for a late collector.
        for ((i, v) in listOf(0 to "a", 1 to "b", 1 to "b2", 0 to "a2", 3 to "d")) shared.emit(item(i, v))
        // null marks the end: item 4 after it is never forwarded, even though its index is higher.
        shared.emit(null)
        shared.emit(item(4, "e"))
        val out = mutableListOf<Any?>()
        FlowCollector<Any?> { out += it }.collectWithThreshold(holder)
        // b2 and a2 are dropped because their indexes, 1 and 0, are not above the last forwarded
        // index, 1. d (index 3) passes.
        assertEquals(listOf("a", "b", "d"), out)
    }

    @Test fun thresholdCollectorKeepsTheIndexWhenDownstreamFails() = runBlocking {
        val holder = IntHolder().apply { value = 5 }
        val out = mutableListOf<Any?>()
        var failing = true
        val collector = ThresholdCollector(holder) { if (failing) { failing = false; throw IllegalStateException() }; out += it }
        // Index 5 equals the stored threshold, so it is dropped without calling downstream.
        collector.emit(item(5, "same"))
        // Index 6 passes the threshold, but downstream throws. The threshold must stay 5 so that
        // the same index can be delivered again.
        assertThrows<IllegalStateException> { runBlocking { collector.emit(item(6, "x")) } }
        assertEquals(5, holder.value)
        // The retry of index 6 now reaches downstream, and only after delivery does the threshold
        // rise to 6.
        collector.emit(item(6, "y"))
        assertEquals(listOf<Any?>("y"), out)
        assertEquals(6, holder.value)
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    @Test fun initialRefreshEmitterEmitsWhetherAnInitialRefreshIsAsked() = runBlocking {
        val out = mutableListOf<Any?>()
        fun mediator(action: RemoteMediator.InitializeAction) = object : RemoteMediator<Int, String>() {
            override suspend fun initialize() = action
            override suspend fun load(loadType: LoadType, state: PagingState<Int, String>) = MediatorResult.Success(true)
        }
        InitialRefreshEmitter(null) { out += it }.emit()
        InitialRefreshEmitter(mediator(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)) { out += it }.emit()
        InitialRefreshEmitter(mediator(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH)) { out += it }.emit()
        // With no mediator the emitter sends false. LAUNCH_INITIAL_REFRESH sends true and
        // SKIP_INITIAL_REFRESH sends false, one value per emit call, in call order.
        assertEquals(listOf<Any?>(false, true, false), out)
    }

    @Test fun loadImageCoroutineSetsThePainterUpAndMapsTheResult() = runBlocking {
        // Every option except precision is left null, so the values that loadImageCoroutine fills
        // in can be seen.
        fun defined(precision: PrecisionValue?) = ImageOptions(null, null, null, null, null, null, null, null, precision, null, null, null, null, null, null)
        val painter = AsyncPainter(LoaderImpl { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888) }, ContentScale.Inside)
        val success = loadImageCoroutine(LoadRequest(defined(null)), painter) as SuccessImage
        // The loader returns a 4x3 bitmap, so the success painter reports an intrinsic size of 4
        // by 3.
        assertEquals(Size(4f, 3f), success.painter.intrinsicSize)
        val sent = success.result.request
        // The request sent out targets the given painter and uses the same painter as its size
        // resolver.
        assertSame(painter, sent.target!!.painter)
        assertSame(painter, (sent.defined.sizeResolver as PainterTarget).painter)
        // ContentScale.Inside maps to scale FIT. When no precision is given, INEXACT is filled in.
        assertEquals(ScaleValue.FIT, sent.defined.scale)
        assertEquals(PrecisionValue.INEXACT, sent.defined.precision)

        val failing = AsyncPainter(LoaderImpl { throw java.io.IOException("offline") }, ContentScale.Crop)
        // The loader throws, so the result is an ErrorImage. Its painter draws the request's red
        // error drawable and it keeps the thrown exception.
        val error = loadImageCoroutine(LoadRequest(defined(PrecisionValue.EXACT), ColorDrawable(0xffff0000.toInt())), failing) as ErrorImage
        assertEquals(Color.Red, (error.painter as ColorPainter).color)
        assertEquals("offline", error.result.throwable.message)
        // ContentScale.Crop maps to FILL, while a precision set to EXACT is kept rather than
        // replaced.
        assertEquals(ScaleValue.FILL, error.result.request.defined.scale)
        assertEquals(PrecisionValue.EXACT, error.result.request.defined.precision)
        // Without an error drawable, the error painter is null.
        assertNull((loadImageCoroutine(LoadRequest(defined(null)), failing) as ErrorImage).painter)
    }
}
