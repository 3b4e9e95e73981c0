/*
 * Tests of the article DAO, the local data source and the paging factory, run on an in-memory
 * SQLite database built through the same wrapper chain the app uses. Later tests drive the
 * multi-purpose lambda and mapper classes (SwitchLambda, MultiLambda, DispatchLambda,
 * SwitchingContinuationMapper) one case number at a time. Each case gets a receiver and an
 * argument, and the test checks the side effect or returned value. JUnit creates a new instance
 * for every test method, so each test gets a fresh, empty database and dao.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.Logger as KermitLogger
import com.mr3y.ludi.datastore.model.*
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.events.EventDefinition
import io.ktor.http.HeadersBuilder
import io.ktor.http.HeadersImpl
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import java.io.Closeable
import java.io.IOException
import java.time.Duration
import java.time.ZonedDateTime
import java.util.AbstractMap.SimpleEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsDbTest {
    /** The database as the DI graph builds it (AppComponentProvider, id 21), in memory. */
    private val database = DatabaseWrapper(
        DatabaseImpl(
            SqlHelperHolder(
                RequerySQLiteOpenHelperFactory().create(SqlConfig(ApplicationProvider.getApplicationContext(), null, SqlCallback(SqlMigrations(), emptyArray()), false)),
                null, 20, null,
            ),
            TableAdapter(EnumMapper(ColumnValue.values())),
        ),
    ).database as k50
    private val dao = database.b

    /**
     * Only days 1 to 9 give a valid date, because the day is spliced in as a single digit after 0.
     */
    private fun at(day: Int) = ZonedDateTime.parse("2024-03-0${day}T10:00:00+01:00")
    /**
     * link defaults to the title. The link is the key that a repeated insert replaces on.
     */
    private fun row(title: String, type: String, day: Int, link: String = title) =
        ArticleEntity(title, "<p>$title</p>", ArticleSource.GameSpot, "https://example.test/$link", null, null, "Ann", at(day), type)
    /**
     * Unwraps each row's title text for comparison.
     */
    private fun List<Any>.titles() = map { (it as ArticleEntity).title.text }

    @Test fun daoInsertsReplacesOnItsKeyDeletesAndPagesByTypeNewestFirst() = runBlocking {
        for ((title, day) in listOf("Old" to 1, "New" to 3, "Mid" to 2)) dao.insertArticle(row(title, "news", day))
        dao.insertArticle(row("Review", "reviews", 1))
        // Same link as Old, so this row replaces Old instead of adding a fourth news row.
        dao.insertArticle(row("Old again", "news", 1, link = "Old"))
        // Listed newest first: New (day 3), Mid (day 2), Old again (day 1). The review is excluded
        // by its type.
        assertEquals(listOf("New", "Mid", "Old again"), dao.queryByType("news", 10, 0).executeAsList().titles())
        // Limit 1 with offset 1 skips New and returns Mid alone.
        assertEquals(listOf("Mid"), dao.queryByType("news", 1, 1).executeAsList().titles())
        dao.deleteByType("news")
        // deleteByType removed only the news rows, so the review is the single row left across
        // both types.
        assertEquals(listOf("Review"), (dao.queryByType("news", 9, 0).executeAsList() + dao.queryByType("reviews", 9, 0).executeAsList()).titles())
    }

    @Test fun kind5BindsTheNineColumnsKind6ReadsBack() = runBlocking {
        val full = ArticleEntity(ArticleTitle("T"), "d", ArticleSource.Eurogamer, "https://e.test/1", "c", "i.png", "a", at(4), "reviews")
        val sparse = ArticleEntity(ArticleTitle("S"), null, ArticleSource.PCGamer, "https://e.test/2", null, null, null, null, "reviews")
        dao.insertArticle(full)
        dao.insertArticle(sparse)
        // A fully filled row and a row with every optional column null both read back equal. The
        // dated row comes first.
        assertEquals(listOf(full, sparse), dao.queryByType("reviews", 5, 0).executeAsList())
    }

    @Test fun entitiesDaoSavesMappedArticlesInPlaceOfAType() = runBlocking {
        val source = LocalDataSource(database, Dispatchers.IO)
        dao.insertArticle(row("Stale", "news", 1))
        // Saving a type replaces every existing row of that type, so Stale must be gone
        // afterwards.
        source.saveArticles(setOf(NewsArticle("guid-1", "Fresh", ArticleSource.PCGamer, "c.png", "https://p.test/a", "Bo", "desc", at(2))), "news", NewsEntityMapper)
        val review = ReviewArticle(ArticleSource.GameSpot, ArticleTitle("R"), "d", "i.png", "body", "https://g.test/r", "Cy", at(3))
        source.saveArticles(setOf(review), "reviews", ReviewEntityMapper)
        // The guid is not stored. The remaining news fields land in the columns that the expected
        // entity shows.
        assertEquals(listOf(ArticleEntity("Fresh", "desc", ArticleSource.PCGamer, "https://p.test/a", null, "c.png", "Bo", at(2), "news")), dao.queryByType("news", 5, 0).executeAsList())
        // Mapping the stored review row back must give a ReviewArticle equal to the saved one.
        assertEquals(review, EntityToReviewArticle.instance.invoke(dao.queryByType("reviews", 5, 0).executeAsOne()))
    }

    @Test fun contentFeedFactoryPagesNewsAndReviewsAndSearches() = runBlocking {
        for (day in 1..5) dao.insertArticle(row("News $day", "news", day))
        dao.insertArticle(row("Zelda review", "reviews", 1))
        dao.insertArticle(row("Mario review", "reviews", 2))
        val repository = ArticleSyncRepository(RssFeedDataSource(HttpClient(OkHttp)), LocalDataSource(database, Dispatchers.IO), AppLogger(KermitLogger))
        // Builds a paging source for a query and kind, then loads one page of size 2: a refresh
        // when key is null, otherwise an append starting at key.
        suspend fun page(query: String?, kind: Int, key: Int?) = (ContentFeedFactory(repository, query, kind).invoke() as PagingSource<Int, Any>).load(
            if (key == null) PagingSource.LoadParams.Refresh(null, 2, false) else PagingSource.LoadParams.Append(key, 2, false),
        ) as PagingSource.LoadResult.Page
        // A refresh over the 5 news rows gives News 5 and News 4, with next key 2 and 3 rows after
        // them.
        val first = page(null, 1, null)
        // Appending from key 4 reaches the last row, News 1, so the next key is null.
        val last = page(null, 1, 4)
        // The search matches regardless of case (zelda finds Zelda review) and leaves 0 rows after
        // it.
        val found = page("zelda", 0, null)
        assertEquals(listOf("News 5", "News 4", "News 1", "Zelda review"), (first.data + last.data + found.data).titles())
        assertEquals(listOf(2, 3, null, 0), listOf(first.nextKey, first.itemsAfter, last.nextKey, found.itemsAfter))
        // A query of only spaces counts as no query and lists every review, newest first.
        assertEquals(listOf("Mario review", "Zelda review"), page("  ", 0, null).data.titles())
        val feed = ContentFeedFactory(repository, null, 1).invoke() as PagingSource<*, *>
        // An insert into the table must invalidate a source already created, so paging reloads
        // with the new row.
        dao.insertArticle(row("News 6", "news", 6))
        assertTrue(feed.invalid)
    }

    // The merged classes: one test per library purpose.

    @Test fun switchLambdaPrintsCollectionsMapsTypesAndBytes() {
        // A collection that contains itself. Printing it must show (this Collection) instead of
        // recursing forever.
        val list = object : CollectionBase() {
            override val size get() = 2
            override fun iterator() = listOf<Any?>("a", this).iterator()
        }
        val string = TypeImpl(String::class, emptyList(), false)
        // A nullable Map type with invariant, star, in and out arguments, rendered with Java class
        // names.
        val type = TypeImpl(Map::class, listOf(KTypeProjection.invariant(string), KTypeProjection.STAR, KTypeProjection.contravariant(string), KTypeProjection.covariant(string)), true)
        val hex = StringBuilder()
        // 300's low byte is 0x2c and 10 is 0x0a, so appending both gives 2c0a.
        for (byte in listOf(300, 10)) SwitchLambda(4, hex).invoke(byte)
        // Case 11 applied to 1..3 on hello returns ell, the characters at indexes 1 to 3.
        assertEquals(
            listOf("[a, (this Collection)]", "{(this Map)=1, k=(this Map)}", "java.util.Map<java.lang.String, *, in java.lang.String, out java.lang.String>?", "2c0a", "ell"),
            listOf(list.toString(), MapBaseSelf().toString(), type.render(false), hex.toString(), SwitchLambda(11, "hello").invoke(1..3)),
        )
    }

    @Test fun switchLambdaBuildsSerialDescriptors() {
        val polymorphic = (PolymorphicSerializer(String::class) as KSerializer<*>).descriptor
        val triple = SerializerTriple(Int.serializer() as KSerializer<Any?>, String.serializer() as KSerializer<Any?>, Boolean.serializer() as KSerializer<Any?>)
        // A polymorphic descriptor's first element is named type, and the second element's serial
        // name wraps the base class.
        assertEquals(listOf("type", "kotlinx.serialization.Polymorphic<String>"), listOf(polymorphic.getElementName(0), polymorphic.getElementDescriptor(1).serialName))
        // Triple, class and enum descriptors print their serial name followed by each element's
        // name and serial name.
        assertEquals(
            listOf("kotlin.Triple(first: kotlin.Int, second: kotlin.String, third: kotlin.Boolean)", "S(a: kotlin.String)", "E(A: E.A, B: E.B)"),
            listOf(triple.descriptor, StructDescriptor("S", arrayOf("a"), arrayOf(String.serializer().descriptor)), EnumDescriptor("E", arrayOf("A", "B"))).map { it.toString() },
        )
    }

    @Test fun switchLambdaCompletesJobsChannelsResourcesAndValidation() = runBlocking {
        var closed = 0
        // Both the Closeable and the DisposableHandle get closed, giving closed = 2.
        SwitchLambda(0, Closeable { closed++ }).invoke(null)
        SwitchLambda(12, DisposableHandle { closed++ }).invoke(null)
        val (done, failed) = Job() to Job()
        // A null cause completes the job normally; an exception cancels it.
        SwitchLambda(3, JobHolder(TaskSupport(done))).invoke(null)
        SwitchLambda(3, JobHolder(TaskSupport(failed))).invoke(IOException("x"))
        val sink = SinkImpl()
        // The sink's channel is closed with the cause, so receive throws cut.
        SwitchLambda(5, sink).invoke(IOException("cut"))
        val holder = ChannelHolder()
        // The first value received from the holder's channel is expected to be a failed Result
        // carrying lost.
        for (e in listOf(null, IOException("lost"))) SwitchLambda(6, holder).invoke(e)
        val cache = DiskCache()
        SwitchLambda(13, cache).invoke(IOException())
        val config = ResponseValidatorConfig()
        // Applying the client config copies expectSuccess into the validator config and adds
        // exactly one response validator.
        SwitchLambda(2, ClientConfig().apply { expectSuccess = true }).invoke(config)
        assertTrue(done.isCompleted && !done.isCancelled && failed.isCancelled && cache.hasErrors && config.expectSuccess)
        assertEquals(listOf(2, 1, "cut", "lost"), listOf(closed, config.responseValidators.size, runCatching { sink.channel.receive() }.exceptionOrNull()?.message, (holder.channel.receive() as Result<*>).exceptionOrNull()?.message))
    }

    @Test fun multiLambdaSetsFuturesAndRunsLifecycleEffects() {
        val done = Resumer(Waiter(), "tag")
        val result = done.waiter!!.future
        // Completing with the deferred's value 5 sets the waiter's future to 5 and clears both tag
        // and waiter.
        MultiLambda(done, 0, ResultSource(CompletableDeferred(5))).invoke(null)
        val cancelled = Resumer(Waiter())
        val future = cancelled.waiter!!.future
        // A CancellationException cancels the future instead of giving it a value.
        MultiLambda(cancelled, 0, null).invoke(CancellationException())
        assertTrue(result.get() == 5 && done.completed && done.tag == null && done.waiter == null && future.isCancelled)

        // The parent's lifecycle is held at CREATED so the child binding can be checked against
        // it.
        val parent = object : Connection {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }
        }
        val screen = ServiceBinding(parent)
        // The effect raises the child to RESUMED and adds one observer to the parent. Disposing
        // drops the child back to CREATED and removes that observer.
        val effect = MultiLambda(screen, 1, Bundle()).invoke(DisposableEffectScope()) as DisposableResult
        assertEquals(listOf(Lifecycle.State.RESUMED, 1), listOf(screen.lifecycle.currentState, parent.lifecycle.observerCount))
        effect.dispose()
        assertEquals(listOf(Lifecycle.State.CREATED, 0), listOf(screen.lifecycle.currentState, parent.lifecycle.observerCount))
        // Case 2 calls its first function when the effect starts and the second when it is
        // disposed.
        val calls = mutableListOf<String>()
        (MultiLambda(object : Function0<Any?> { override fun invoke() = calls.add("start") }, 2, object : Function0<Any?> { override fun invoke() = calls.add("stop") }).invoke(DisposableEffectScope()) as DisposableResult).dispose()
        // Case 3 removes the listed names when disposed, which leaves only b.
        val registered = Registrar().apply { addAll(listOf("a", "b", "c")) }
        (MultiLambda(registered, 3, listOf("a", "c")).invoke(DisposableEffectScope()) as DisposableResult).dispose()
        assertEquals(listOf("start", "stop", "b"), calls + registered)
    }

    @Test fun multiLambdaAndDispatchLambdaSetSemanticsAndFollowLinks() {
        val texts = SemanticsSource({ a, b, c -> "$a|$b|$c" }, "card", "idle", "busy", "done", { "game $it" }, { "text $it" })
        // Runs one case against a fresh SemanticsConfig and returns the values it set.
        fun semantics(kind: Int, first: Any?, second: Any?) = SemanticsConfig().also { MultiLambda(first, kind, second).invoke(it) }.values
        val item = object : ItemData {
            // The CDATA wrapper and the surrounding spaces are stripped, so the content
            // description starts with News.
            override val title = ArticleTitle("<![CDATA[ News ]]>")
            override val subtitle: String? = null
            override val type = ButtonState.Idle
        }
        var clicked = false
        val card = semantics(11, texts, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) { clicked = true } })
        val state = object : MutableValueState { override var value: Any? = ButtonState.Done; override fun component1() = value; override fun component2(): (Any?) -> Unit = { value = it } }
        // The click action reports success and calls the click callback.
        assertTrue((card[SemanticsActions.OnClick] as AccessibilityAction<() -> Boolean>).action!!() && clicked)
        // Case 13 marks a game item as a heading.
        assertTrue(SemanticsProperties.Heading in semantics(13, texts, GameItem(1, "Doom", "", 4f)))
        // The null subtitle becomes the empty middle part of News||Idle. The Done state maps to
        // the done text, and the plain string goes through the text formatter.
        assertEquals(
            listOf(listOf("News||Idle"), "done", listOf("text x"), listOf("card")),
            listOf(semantics(10, item, texts)[SemanticsProperties.ContentDescription], semantics(12, texts, state)[SemanticsProperties.StateDescription],
                semantics(15, texts, "x")[SemanticsProperties.ContentDescription], card[SemanticsProperties.ContentDescription]),
        )
        val tags = mutableListOf<Any?>()
        val text = AnnotatedString.Builder("ab").apply { addStringAnnotation("URL", "u", 1, 2) }.toAnnotatedString()
        // The URL annotation covers offset 1 only, so offset 0 adds nothing and offset 1 yields u.
        for (offset in 0..1) MultiLambda(AnnotatedContent(text), 14, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = tags.add(p1) }).invoke(offset)
        assertEquals(listOf<Any?>("u"), tags)

        val rich = RichTextState(listOf(SelectionEntry("see "), SelectionEntry("here", kind = LinkSpan("https://x.test/a"))))
        // Eight boxes, each 10 px wide: x = 15 falls on a character of see, and x = 65 on a
        // character of here, which carries the link.
        rich.layoutState.value = TextLayoutInfo(Style(text = TextLayoutInfo.Text("see here")), (0 until 8).map { BoundsRect(it * 10f, 0f, it * 10f + 10f, 20f) })
        // Packs x into the high 32 bits and y = 5 into the low 32 bits of the position.
        fun at(x: Float) = TimestampHolder((x.toRawBits().toLong() shl 32) or 5f.toRawBits().toLong())
        assertEquals(listOf(false, true), listOf(15f, 65f).map { DispatchLambda(22, rich).invoke(at(it)) })
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Only the tap on the link starts an activity, which opens the link's URL. The tap on
        // plain text starts none, so no second activity is queued.
        for (x in listOf(15f, 65f)) MultiLambda(rich, 4, Launcher(activity)).invoke(at(x))
        assertEquals(Uri.parse("https://x.test/a"), shadowOf(activity).nextStartedActivity.data)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun multiLambdaLaysOutPagedRowAndReducesState() = runBlocking {
        fun game(id: Long) = Game(id, "G$id", "g$id", null, null, "", null, null, 0, null, null, null, emptyList(), emptyList(), emptyList())
        val items = CacheOwner(emptyFlow(), Dispatchers.Unconfined)
        // Builds a lazy list scope through case 9 and returns the intervals it added.
        val row = { LazyListScopeImpl().also { MultiLambda(items, 9, object : Function3<Any?, Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?, p3: Any?) = Unit }).invoke(it) }.intervals }
        // With no data yet there is still one interval, and its content is a KeyedLambda.
        assertTrue(row().single().content is KeyedLambda)
        val idle = LoadState.NotLoading(false)
        items.collectFrom(PagingData.from(listOf(game(7), game(9)), LoadStates(idle, idle, idle)))
        val loaded = row().single()
        // After loading, the interval holds 2 items. Item 0's key is its id, 7, and item 1's
        // content type is game.
        assertEquals(listOf(2, 7L, "game"), listOf(loaded.count, loaded.key!!(0), loaded.contentType!!(1)))
        val data = ScreenData(emptyList())
        // Case 8 replaces the screen data in each state with data and keeps the other fields, such
        // as p.
        assertEquals(listOf(StateA(data), StateB(data, "p")), listOf(StateA(ScreenData(listOf(1))), StateB(ScreenData(listOf(2)), "p")).map { MultiLambda(data, 8, data).invoke(it) })
    }

    @Test fun multiLambdaMergesHeadersRaisesCancelledResponsesAndReleases() {
        val builder = HeadersBuilder()
        // The base headers and the content's headers are merged into builder.
        MultiLambda(HeadersImpl(mapOf("A" to listOf("1"))), 17, object : OutgoingContent.NoContent() { override val headers = headersOf("B", "2") }).invoke(builder)
        val client = HttpClient(OkHttp)
        val raised = mutableListOf<Any?>()
        client.monitor.subscribe(HttpResponseCancelled as EventDefinition<Any?>) { raised += it }
        // Only the completion with an exception raises HttpResponseCancelled with the response;
        // the null completion raises nothing.
        for (e in listOf(null, IOException())) MultiLambda(ScopeContext(client), 16, "response").invoke(e)
        var ran = false
        val post = Runnable { ran = true }
        // The case removes the post from the handler, so idling 1 s leaves ran false.
        MultiLambda(HandlerHost(Handler(Looper.getMainLooper()).apply { postDelayed(post, 10) }), 18, post).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sink = SinkImpl()
        // Sends sent into the sink's channel, where tryReceive finds it.
        MultiLambda(sink, 19, "sent").invoke(null)
        var released = false
        // A failure releases the queued call.
        MultiLambda(SynchronizedList(), 20, QueuedCall { released = true }).invoke(IOException())
        assertEquals(mapOf("A" to listOf("1"), "B" to listOf("2")), builder.build().entries().associate { it.key to it.value })
        assertEquals(listOf<Any?>("response", false, true, "sent"), raised + listOf(ran, released, sink.channel.tryReceive().getOrNull()))
    }

    @Test fun dispatchLambdaDrivesLayersAlignmentLinesDrawingAndFonts() {
        val params = GraphicsLayerParams().apply { translationX = 0.5f; rotationX = 3f; clip = true; compositingStrategy = 1 }
        val scope = LayerPropertyScope()
        DispatchLambda(0, params).invoke(scope)
        val first = scope.changeFlags
        scope.changeFlags = 0
        DispatchLambda(0, params).invoke(scope)
        // The first pass sets a flag for each property in the expected set. A second pass with
        // identical params sets nothing, so the flags record only changes.
        assertEquals(listOf(1 or 2 or 4 or 8 or 16 or 32 or 64 or 128 or 256 or 4096 or 8192 or 16384 or 32768, 0), listOf(first, scope.changeFlags))

        val line = ObjectKey(::minOf)
        val node = AttachedNode()
        val ownerInner = NodeLayer(node)
        val inner = NodeLayer(node, NodeLayer(node, ownerInner, mapOf(line to 7), 5), position = 3)
        var refreshed = false
        fun entry(layer: NodeLayer, counters: NodeCounters = NodeCounters()) = object : SnapshotEntry {
            override fun isActive() = true
            override fun counters() = counters
            override fun refresh() { refreshed = true }
            override fun innerNode() = layer
        }
        val writer = SnapshotWriter(entry(ownerInner))
        // The writer is expected to record 12 for the line and to refresh the entry marked dirty.
        DispatchLambda(5, writer).invoke(entry(inner, NodeCounters().apply { dirty = true; lineCounts[line] = 10 }))
        assertTrue(writer.results == mapOf(line to 12) && refreshed)

        val color = mutableStateOf(1)
        val drawn = mutableListOf<DrawTarget>()
        // The draw block reads color, so changing it and sending apply notifications must
        // invalidate the layer.
        val layer = NodeLayer(AttachedNode(AndroidOwner(SnapshotObserver()))).apply { drawBlock = { color.value; drawn += it } }
        val detached = NodeLayer(AttachedNode())
        val canvas = object : DrawTarget {}
        for (target in listOf(layer, detached)) DispatchLambda(7, target).invoke(canvas)
        color.value = 2
        Snapshot.sendApplyNotifications()
        // Only the attached layer draws onto the canvas. The layer built with no owner is marked
        // drawDeferred instead.
        assertTrue(drawn == listOf(canvas) && layer.invalidated && !layer.drawDeferred && detached.drawDeferred)
        // The font request comes back with its family set to null and every other field kept.
        assertEquals(ApplyRequest(null, 400, 0, 1, "k"), DispatchLambda(11, ApplyFunction { ApplyResult(it) }).invoke(ApplyRequest("serif", 400, 0, 1, "k")))
    }

    @Test fun dispatchLambdaCompletesAwaitersStoresAndChannels() = runBlocking {
        val results = mutableListOf<Any?>()
        val pending = PendingRequest(1f).apply { callback = object : ErrorCallback { override fun complete(result: Any?) { results += result } } }
        // The failure reaches the callback as a failed Result, and the callback is then cleared.
        DispatchLambda(3, pending).invoke(IOException("gone"))
        assertTrue(pending.callback == null && (results.single() as Result<*>).exceptionOrNull() is IOException)
        for (handle in 1..2) DispatchLambda(9, ContinuationHandle(Continuation(EmptyCoroutineContext) { results += handle })).invoke(null)
        var closed = false
        // Reading resource.value creates the lazy resource, so there is something to close.
        val store = ChannelHolder(resource = lazy { ResourceHandle { closed = true } }).apply { resource.value }
        // The failure closes the resource and completes deferred with a wrapper whose final
        // exception is disk.
        DispatchLambda(12, store).invoke(IOException("disk"))
        val cached = SuspendHolder()
        // Publishes null into the holder's state, where the replay cache keeps it.
        DispatchLambda(14, cached).invoke(null)
        val sink = ResultSink()
        DispatchLambda(15, sink).invoke(null)
        // Sends the Available state through the producer. close then ends the flow so that toList
        // can return.
        val states = callbackFlow<Any?> { DispatchLambda(27, ConnectionProducer(this)).invoke(ConnectionState.Available); close(); awaitClose() }.toList()
        val client = HttpClient(OkHttp)
        // The failure cancels the client, so isActive turns false.
        DispatchLambda(28, ScopeContext(client)).invoke(IOException())
        assertTrue(closed && sink.isCompleted && !client.isActive && (store.deferred.getCompleted() as ExceptionWrapper).finalException.message == "disk")
        assertEquals(listOf(listOf(1), listOf(null), listOf(ConnectionState.Available)), listOf(results.drop(1), (cached.state as StateSource).replayCache, states))
    }

    @Test fun dispatchLambdaInstallsKtorPlugins() {
        val client = HttpClient(OkHttp)
        var configured: Any? = null
        val config = ClientConfig().apply { configurations[UserAgent.key] = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) { configured = p1 } } }
        DispatchLambda(1, ScopeWrapper(UserAgent)).invoke(ScopeContext(client, config))
        // The configure function stored under the plugin's key must run with a UserAgentConfig,
        // and the plugin's key must appear in the client's plugin registry attribute.
        assertTrue(configured is UserAgentConfig && UserAgent.key in client.attributes[AttributeKey<Attributes>("ApplicationPluginRegistry")])
    }

    @Test fun dispatchLambdaRunsScreenTransitionsAndKeyedDisposal() {
        var disposed = false
        (DispatchLambda(8, TransitionOwner { disposed = true }).invoke(DisposableEffectScope()) as DisposableResult).dispose()
        val spec = tween<Float>()
        // Case 20 builds a fade-in and fade-out transform with the given spec.
        val fade = DispatchLambda(20, spec).invoke(object : TransitionScope {}) as ContentTransform
        assertTrue(disposed && fade.targetContentEnter == fadeIn(spec) && fade.initialContentExit == fadeOut(spec))
        // Keys that start with the tab's key match, and other keys do not.
        assertEquals(listOf(true, false), listOf("${DiscoverTab.key}:model", "other").map { DispatchLambda(19, DiscoverTab).invoke(it) })
        var entriesDisposed = 0
        val keyed = DispatchLambda(4, IndexedCollection(listOf("a", "b", "c"), 2))
        // The test expects a to be kept, c and z to be removed, and both removed entries to be
        // disposed, giving 2.
        assertEquals(listOf(false, true, true, 2), listOf("a", "c", "z").map { keyed.invoke(SimpleEntry(it, DisposableEntry { entriesDisposed++ })) } + entriesDisposed)
    }

    /**
     * Runs one mapper case on value and returns everything it emitted.
     */
    private suspend fun mapped(case: Int, value: Any?) = mutableListOf<Any?>().also { out ->
        SwitchingContinuationMapper(object : ValueCollector { override suspend fun emit(value: Any?) { out += value } }, case).emit(value)
    }

    @Test fun mapperMapsStoreStatesSettingsAndDataStoreModelsToItems() = runBlocking {
        // A failed state rethrows its own exception, and mapping the initial state is an error.
        assertEquals("bad", runCatching { mapped(0, FailedState(IOException("bad"))) }.exceptionOrNull()?.message)
        assertTrue(runCatching { mapped(0, InitialState) }.exceptionOrNull() is IllegalStateException)
        // A source name that matches no known source is rejected.
        assertTrue(runCatching { mapped(12, FollowedNewsDataSources(listOf(FollowedNewsDataSource("x", "Nope")))) }.exceptionOrNull() is IllegalArgumentException)
        val models = listOf(
            FollowedNewsDataSources(listOf(FollowedNewsDataSource("GameSpot news", "GameSpot"))),
            UserFavouriteGames(listOf(UserFavouriteGame(3, "Doom", "t.png", 4.5f))),
            UserFavouriteGenres(listOf(UserFavouriteGenre(4, "RPG", "rpg", 9, "g.png"))),
        )
        val items = listOf(listOf(NewsSourceItem("GameSpot news", "GameSpot", ArticleSource.GameSpot)), listOf(GameItem(3, "Doom", "t.png", 4.5f)), listOf(GenreItem(4, "RPG", "rpg", 9, "g.png")))
        // Cases 9 to 14 map the three models in turn, chosen by (it - 9) % 3, and each emits a
        // single item.
        assertEquals(items + items, (9..14).map { mapped(it, models[(it - 9) % 3]).single() })
        // A data state gives its value. The preferences give Dark settings. Empty preferences
        // offer every theme mode with SystemDefault selected. ValueBox(null) and case 16 with null
        // emit nothing, and ValueBox(1) emits 1.
        assertEquals(
            listOf("v", AppSettings(ThemeMode.Dark, true, false), ThemeSelection(ThemeMode.values().toSet(), ThemeMode.SystemDefault, true), 1),
            mapped(0, DataState("v")) + mapped(5, preferencesOf(PreferenceKeys.themeNameKey to "Dark", PreferenceKeys.flagBKey to false)) +
                mapped(15, emptyPreferences()) + mapped(2, ValueBox(null)) + mapped(2, ValueBox(1)) + mapped(16, null),
        )
    }

    @Test fun mapperMapsPagingFlowsAndSizes() = runBlocking {
        val holder = FlowHolder(FlowHolder.Updates(flowOf(listOf(1, 2))), FlowHolder.Receivers("ui", "hint"))
        // Case 1 wraps the holder's flow together with its context and closes the holder.
        val data = mapped(1, holder).single() as ContextualFlow
        assertEquals(listOf<Any?>(listOf(1, 2)), data.flow.toList())
        // After collection, the cached function returns the last list.
        assertTrue(holder.closed && data.cached!!() == listOf(1, 2) && data.context == "ui")
        val rows = ContextualFlow(flowOf(listOf(row("Hello", "news", 1))), "ui", "hint")
        // Cases 6, 7 and 8 map the same row to a news, a review and a new-release article.
        val articles = (6..8).map { ((mapped(it, rows).single() as ContextualFlow).flow.single() as List<*>).single()!! }
        assertEquals(listOf("Hello", ReviewArticle::class, NewReleaseArticle::class), listOf((articles[0] as NewsArticle).title, articles[1]::class, articles[2]::class))
        // Sizes round to whole pixels, and infinity or Int.MAX_VALUE becomes undefined. A width
        // that rounds to 0 (0.3f, or 0) emits nothing, and an unspecified size becomes
        // SizeSpec.unspecified.
        assertEquals(
            listOf(SizeSpec(FixedDimension(100), Dimensions.undefined), SizeSpec.unspecified, SizeSpec(FixedDimension(50), Dimensions.undefined)),
            mapped(3, PackedSize(PackedSize.of(100.4f, Float.POSITIVE_INFINITY))) + mapped(3, PackedSize(PackedSize.of(0.3f, 20f))) +
                mapped(3, PackedSize(PackedSize.unspecified)) + mapped(4, PackedIntSize(PackedIntSize.of(50, Int.MAX_VALUE))) + mapped(4, PackedIntSize(PackedIntSize.of(0, 5))),
        )
    }

    @Test fun mapperRoundsAComposeSizesHalvesUp() = runBlocking {
        // Halves round up: 2.5 becomes 3 and 10.5 becomes 11.
        assertEquals(listOf(SizeSpec(FixedDimension(3), FixedDimension(11))), mapped(3, PackedSize(PackedSize.of(2.5f, 10.5f))))
    }

    @Test fun suspendingContinuationReentersTheMappersEmit() {
        val gate = CompletableDeferred<Unit>()
        val out = mutableListOf<Any?>()
        val mapper = SwitchingContinuationMapper(object : ValueCollector { override suspend fun emit(value: Any?) { gate.await(); out += value } }, 16)
        var completed: Result<Any?>? = null
        val frame = SuspendingContinuation(mapper, Continuation(EmptyCoroutineContext) { completed = it })
        // The collector waits on gate, so invokeSuspend returns COROUTINE_SUSPENDED without
        // emitting anything.
        assertEquals(COROUTINE_SUSPENDED, mapper.invokeSuspend("v", frame))
        // The frame's context has no dispatcher, so completing the gate resumes it on this thread.
        // The value is collected and the outer continuation receives success before complete
        // returns.
        gate.complete(Unit)
        assertEquals(listOf("v", Result.success(Unit)), out + completed)
    }

    /** A map holding itself as a key and as a value (its entries are not hashed). */
    private class MapBaseSelf : MapBase() {
        /**
         * A new two-entry set is built on each access: self mapped to 1, and k mapped to self,
         * which prints as {(this Map)=1, k=(this Map)}.
         */
        override val entries: Set<Map.Entry<Any?, Any?>> get() = object : AbstractSet<Map.Entry<Any?, Any?>>() {
            override val size get() = 2
            override fun iterator() = listOf(SimpleEntry<Any?, Any?>(this@MapBaseSelf, 1), SimpleEntry<Any?, Any?>("k", this@MapBaseSelf)).iterator()
        }
    }
}
