/*
 * Exercises a set of small runtime helpers through JUnit under Robolectric, so Android classes
 * such as Parcel, Looper and ContentResolver work in a plain JVM test. The helpers cover rule
 * evaluation for audience filters, HTTP body and header types built on Ktor, serializers and
 * descriptors built on kotlinx.serialization, parcel round trips and line reading from an okio
 * Buffer. Each test builds its own objects. The only state shared between tests is the value read
 * through `h11.j` and the single instance behind `SingleProvider`. Tests that touch suspending or
 * coroutine-based APIs run inside `runBlocking`.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class, io.ktor.utils.io.InternalAPI::class)

package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.util.Attributes
import io.ktor.util.date.GMTDate
import io.ktor.http.content.OutgoingContent
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteReadChannel
import java.math.BigDecimal
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.internal.JsonToStringWriter
import kotlinx.serialization.json.put
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Marker base type with no members, used as the polymorphic base class in the serializer test.
 */
interface Shape

/**
 * The serial name "square" becomes the value of the "type" discriminator in the encoded JSON.
 */
@Serializable @SerialName("square")
data class Square(val side: Int) : Shape

/**
 * Delegates every call to the built-in String serializer, but is a distinct object, so the cache
 * test can check identity with assertSame.
 */
object TextSerializer : KSerializer<String> by String.serializer()

@RunWith(RobolectricTestRunner::class)
class LibsATest {

    @Test fun attributionFlagsCarryNamesDefaultsAndProviderUri() {
        assertEquals("measurement.rb.attribution.dma_fix", AttributionFlags.attributionDmaFix.name)
        assertEquals(false, AttributionFlags.attributionDmaFix.defaultValue)
        assertEquals(true, AttributionFlags.attributionClient2.defaultValue)
        assertEquals(false, AttributionFlags.attributionFollowup1Service.defaultValue)
        assertEquals(
            "content://com.google.android.gms.phenotype/com.google.android.gms.measurement",
            AttributionFlags.attributionUuidGeneration.factory.uri.toString(),
        )
    }

    /**
     * The condition codes seen here are 2 (strictly less), 3 (strictly greater), 4 (equal) and 5
     * (inclusive range); any other code yields null.
     */
    @Test fun audienceFilterComparesNumbers() {
        fun num(value: String, condition: NumericCondition, epsilon: Double = 0.0) =
            AudienceFilterEvaluator.evaluateNumber(BigDecimal(value), condition, epsilon)
        val between = NumericCondition(5, min = "5", max = "10")
        // Both range ends are inclusive: 5 and 10 match, while 4.99 and 10.01 fall just outside.
        assertEquals(listOf(true, true, false, false), listOf("5", "10", "4.99", "10.01").map { num(it, between) })
        // A comparison value that cannot be parsed as a number gives null rather than false.
        assertNull(num("1", NumericCondition(2, "ten")))
        // A range condition with no max is incomplete, so it gives null.
        assertNull(num("1", NumericCondition(5, min = "1")))
        assertNull(num("1", NumericCondition(null, "1")))
        assertNull(num("1", NumericCondition(1, "1")))
        assertEquals(listOf(true, false), listOf("1", "2").map { num(it, NumericCondition(2, "2")) })
        assertEquals(listOf(true, false), listOf("3", "2").map { num(it, NumericCondition(3, "2")) })
        // Equality ignores scale, so 1.00 matches 1, which BigDecimal.equals alone would reject.
        assertEquals(true, num("1.00", NumericCondition(4, "1")))
        // With epsilon 0.5 equality is the open window (9, 11).
        assertEquals(listOf(true, false), listOf("10.9", "11").map { num(it, NumericCondition(4, "10"), 0.5) })
        // The long overload parses "+7" with its sign and compares it as 7.
        assertEquals(true, AudienceFilterEvaluator.evaluateLong(7, NumericCondition(4, "+7")))
        // With negation requested, true becomes false, while a null result stays null.
        assertEquals(false, AudienceFilterEvaluator.negate(true, true))
        assertNull(AudienceFilterEvaluator.negate(null, true))
    }

    @Test fun audienceFilterMatchesStrings() {
        val context = ExecutionContext2()
        // Codes seen here are 2 (regex), 3 (prefix), 4 (suffix), 5 (contains), 6 (exact) and 7
        // (membership in a list); matching ignores case unless caseSensitive is set.
        fun str(text: String?, condition: StringCondition) = AudienceFilterEvaluator.evaluateString(text, condition, context)
        assertEquals(true, str("Hello World", StringCondition(3, "hello")))
        assertEquals(false, str("Hello World", StringCondition(3, "hello", caseSensitive = true)))
        assertEquals(true, str("Hello World", StringCondition(4, "WORLD")))
        assertEquals(true, str("Hello World", StringCondition(5, "O W")))
        assertEquals(false, str("Hello World", StringCondition(6, "hello")))
        assertEquals(true, str("b", StringCondition(7, expressionList = listOf("a", "B"))))
        assertEquals(false, str("b", StringCondition(7, expressionList = listOf("a", "B"), caseSensitive = true)))
        // Regexes also ignore case by default, so [A-Z]+ matches "abc".
        assertEquals(true, str("abc123", StringCondition(2, "[A-Z]+\\d+")))
        // An invalid pattern yields null and logs the pattern once; the next line checks that
        // single log entry.
        assertNull(str("x", StringCondition(2, "(")))
        assertEquals("(", context.logChannel.entries.single().second)
        // A null input string, a missing expression or an unknown code 1 each give null.
        assertNull(str(null, StringCondition(6, "x")))
        assertNull(str("x", StringCondition(6)))
        assertNull(str("x", StringCondition(1, "x")))
    }

    @Test fun byteBodyRequestReplaysItsBody() = runBlocking {
        val client = HttpClient(OkHttp)
        // The call's response channel is empty, so any body the saved request returns must come
        // from its stored byte array.
        val origin = HttpClientCall(
            client,
            HttpRequestData(Url("http://localhost/"), HttpMethod.Get, Headers.Empty, EmptyContent, Job(), Attributes()),
            HttpResponseData(HttpStatusCode.OK, GMTDate(), Headers.Empty, HttpProtocolVersion.HTTP_1_1, ByteReadChannel.Empty, coroutineContext),
        )
        val saved = ByteBodyRequest(ScopeContext(client), RequestData(origin.request), Config(origin.response), "saved".toByteArray())
        // Reading the body twice gives the same text both times, so the stored bytes are replayed
        // on every read rather than consumed.
        assertEquals("saved", saved.body<String>())
        assertEquals("saved", saved.body<String>())
        // The saved request serves as its own call, so response.call points back to it.
        assertSame(saved, saved.response.call)
        assertEquals(HttpStatusCode.OK, saved.response.status)
        client.close()
    }

    @Test fun changeCountingObserverCountsNotifiedChanges() {
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        val uri = Uri.parse("content://flags.test/x")
        // The observer is registered for descendants (true), with a handler on the main looper.
        resolver.registerContentObserver(uri, true, ChangeCountingObserver(Handler(Looper.getMainLooper())))
        val before = h11.j.get()
        resolver.notifyChange(uri, null)
        // Robolectric queues the onChange callback on the main looper, so the count changes only
        // after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, h11.j.get())
    }

    @Test fun byteArrayBodyFallsBackToOctetStream() {
        // A null content type falls back to application/octet-stream; the length is the byte
        // count.
        val body: OutgoingContent.ByteArrayContent = ByteArrayBody(null, byteArrayOf(1, 2, 3))
        assertEquals(ContentType.Application.OctetStream, body.contentType)
        assertEquals(3L, body.contentLength)
        assertArrayEquals(byteArrayOf(1, 2, 3), body.bytes())
        val plain: OutgoingContent = ByteArrayBody(ContentType.Text.Plain, ByteArray(0))
        assertEquals(ContentType.Text.Plain, plain.contentType)
    }

    @Test fun classKeyedCacheComputesOncePerClass() {
        // Both cache kinds, 0 and 1, must show the same behaviour.
        for (kind in 0..1) {
            val asked = mutableListOf<Class<*>>()
            val cache = ClassKeyedCache(kind, object : Function1<KClass<*>, KSerializer<*>?> {
                override fun invoke(p1: KClass<*>) = TextSerializer.also { asked += p1.java }
            })
            assertSame(TextSerializer, cache.resolve(String::class))
            cache.resolve(String::class)
            cache.resolve(Square::class)
            // The factory ran only once for String despite two lookups, and in first-lookup order,
            // so the second lookup was served from the cache.
            assertEquals(listOf(String::class.java, Square::class.java), asked)
        }
    }

    @Test fun dataCollectionStatusIsAValue() {
        // Equality, hashing and toString cover all three fields, including the sampling rate.
        val a = DataCollectionStatus(CollectionState.COLLECTION_ENABLED, CollectionState.COLLECTION_SAMPLED, 0.5)
        val b = DataCollectionStatus(CollectionState.COLLECTION_ENABLED, CollectionState.COLLECTION_SAMPLED, 0.5)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, DataCollectionStatus(CollectionState.COLLECTION_ENABLED, CollectionState.COLLECTION_SAMPLED, 0.25))
        assertNotEquals(a, DataCollectionStatus(CollectionState.COLLECTION_DISABLED, CollectionState.COLLECTION_SAMPLED, 0.5))
        assertEquals(
            "DataCollectionStatus(performance=COLLECTION_ENABLED, crashlytics=COLLECTION_SAMPLED, sessionSamplingRate=0.5)",
            a.toString(),
        )
    }

    @Test fun dataUsagePolicyLoadsWithItsTiers() {
        // Checks both the set of constants and their declaration order.
        assertEquals(
            listOf("DEFAULT", "UNMETERED_ONLY", "UNMETERED_OR_DAILY", "FAST_IF_RADIO_AWAKE", "NEVER", "UNRECOGNIZED"),
            DataUsagePolicy.values().map { it.name },
        )
    }

    @Test fun defaultConfigsHoldTheDefaultFactory() {
        val factory = DefaultConfigs.defaultConfig.value as () -> Any?
        assertSame(DefaultValueLambda, factory)
        // Calling the default factory yields null.
        assertNull(factory())
    }

    @Test fun entryListMessageDynamicMethods() {
        val message = EntryListMessage()
        // Codes are MethodToInvoke ordinals plus one.
        assertEquals(1.toByte(), message.d(1))
        assertNull(message.d(2))
        assertTrue(message.d(3) is s31)
        // Code 4 builds a new instance on each call, while codes 6 and 7 return the same instance
        // every time.
        assertNotSame(message.d(4), message.d(4))
        assertTrue(message.d(5) is SZ0)
        assertSame(message.d(6), message.d(6))
        assertSame(message.d(7), message.d(7))
    }

    @Test fun headerValueParamIgnoresCase() {
        val param = HeaderValueParam("Charset", "UTF-8")
        // Both name and value compare without regard to case, and the hash code agrees, while
        // toString keeps the original spelling.
        assertEquals(HeaderValueParam("charset", "utf-8"), param)
        assertEquals(HeaderValueParam("charset", "utf-8").hashCode(), param.hashCode())
        assertNotEquals(HeaderValueParam("charset", "utf-16"), param)
        assertEquals("HeaderValueParam(name=Charset, value=UTF-8, escapeValue=false)", param.toString())
    }

    @Test fun immutableArrayListReadsOnlyItsSlice() {
        // The first argument is the logical size, so the third array slot stays hidden.
        val list = ImmutableArrayList(2, arrayOf("a", "b", "c"))
        assertEquals(listOf("a", "b"), list)
        assertEquals("b", list[1])
        // Index checks use the logical size, not the backing array length.
        assertThrows(IndexOutOfBoundsException::class.java) { list[2] }
        assertThrows(IndexOutOfBoundsException::class.java) { list[-1] }
        assertThrows(UnsupportedOperationException::class.java) { list.add("d") }
        val copy = arrayOfNulls<Any>(3)
        // Returns 2, the number of elements written from offset zero; slots past them are left as
        // they were.
        assertEquals(2, list.copyIntoArray(copy))
        assertArrayEquals(arrayOf<Any?>("a", "b", null), copy)
        assertTrue(ImmutableArrayList.EMPTY.isEmpty())
    }

    @Test fun jsonDynamicValueAndModelSerializerEncode() {
        val value = object : JsonDynamicValue() {
            override fun toJsonElement() = JsonPrimitive(42)
        }
        // The serializer encodes whatever toJsonElement returns, so the output is the bare number
        // 42.
        assertEquals("42", Json.encodeToString(JsonDynamicValue.Companion.serializer(), value))
        assertEquals(ep0::class, JsonDynamicValue::class.java.getAnnotation(Serializable::class.java)!!.with)
        val model = buildJsonObject { put("id", 7) }
        @Suppress("UNCHECKED_CAST")
        val serializer = SerializerProvider().serializer() as KSerializer<Any>
        // The provided serializer writes a JsonObject model as a plain JSON object.
        assertEquals("""{"id":7}""", Json.encodeToString(serializer, model))
    }

    @Test fun nativeSessionControllerDefersUntilComponentIsAvailable() {
        val outerDeferred = Jf0()
        val outer = NativeSessionController(outerDeferred)
        // Before any component is supplied, calls answer with the empty session and false instead
        // of failing.
        assertSame(NativeSessionController.EMPTY_SESSION, outer.getSessionFileProvider("s1"))
        assertFalse(outer.hasCrashDataForCurrentSession())
        assertFalse(outer.hasCrashDataForSession("s1"))
        val data = StaticSessionData()
        // Recorded and replayed once the native component arrives.
        outer.prepareNativeSession("s1", "gen", 5L, data)
        // The component is itself deferred: the open call reaches the final one through it.
        val innerDeferred = Jf0()
        val inner = NativeSessionController(innerDeferred)
        outerDeferred.set(object : Provider { override fun get() = inner })
        // The outer controller's delegate holds the inner controller as soon as it is provided.
        assertSame(inner, outer.delegate.get())
        // The inner controller has no component yet, so it still answers with the empty session.
        assertSame(NativeSessionController.EMPTY_SESSION, outer.getSessionFileProvider("s1"))
        val opened = mutableListOf<List<Any>>()
        innerDeferred.set(object : Provider {
            override fun get() = object : CrashlyticsNativeComponent {
                override fun getSessionFileProvider(sessionId: String) = MissingNativeSessionFileProvider()
                override fun hasCrashDataForCurrentSession() = true
                override fun hasCrashDataForSession(sessionId: String) = true
                override fun prepareNativeSession(sessionId: String, generator: String, startedAtSeconds: Long, data: StaticSessionData) {
                    opened += listOf(sessionId, generator, startedAtSeconds, data)
                }
            }
        })
        // The prepare call made before either component existed reached the final component
        // exactly once, with its original arguments.
        assertEquals(listOf(listOf("s1", "gen", 5L, data)), opened)
        // Every call reaches the final component, which is no controller.
        assertTrue(outer.hasCrashDataForCurrentSession() && outer.hasCrashDataForSession("s1"))
        assertNotSame(NativeSessionController.EMPTY_SESSION, outer.getSessionFileProvider("s1"))
    }

    @Test fun normalizedKeyMapIgnoresKeyCase() {
        val map = NormalizedKeyMap()
        map["Content-Type"] = "text/plain"
        // Lookups ignore key case.
        assertEquals("text/plain", map["content-type"])
        assertTrue(map.containsKey("CONTENT-TYPE"))
        map["content-type"] = "application/json"
        assertEquals(1, map.size)
        // Overwriting under a different case keeps the first-inserted spelling of the key.
        assertEquals(setOf("Content-Type"), map.keys.toSet())
        assertEquals("Content-Type" to "application/json", (map.entries.single() as Map.Entry<*, *>).let { it.key to it.value })
        assertTrue(map.keys.contains("content-TYPE"))
        // A non-String key is simply not contained; no exception is raised.
        assertFalse(map.containsKey(1))
        val other = NormalizedKeyMap().apply { putAll(mapOf("CONTENT-TYPE" to "application/json")) }
        // Two such maps are equal when their keys differ only in case, yet such a map is not equal
        // to a plain map with the same content.
        assertEquals(other, map)
        assertNotEquals(map, mapOf("Content-Type" to "application/json"))
        // Storing a null value throws NullPointerException.
        assertThrows(NullPointerException::class.java) { (map as MutableMap<String, Any?>)["x"] = null }
        assertEquals("application/json", map.remove("CONTENT-type"))
        assertTrue(map.isEmpty())
    }

    @Test fun nullableDescriptorMarksTheOriginalNullable() {
        val base = object : Zy0 {
            override fun b() = "Game"
            override fun c() = iz0(StructureKind.CLASS)
            override fun d() = 1
            override fun e(i: Int) = "id"
            override fun h(i: Int) = emptyList<Annotation>()
            override fun i(i: Int): Zy0 = this
            override fun j(i: Int) = false
            override fun a(name: String) = if (name == "id") 0 else -3
        }
        val nullable = NullableDescriptor(base)
        // The serial name gets a trailing "?", and only the wrapper reports nullable.
        assertEquals("Game?", nullable.serialName)
        assertTrue(nullable.isNullable)
        assertFalse(base.isNullable)
        assertEquals(StructureKind.CLASS, nullable.kind)
        assertEquals(0, nullable.getElementIndex("id"))
        // The serial names are collected from the element names of the base descriptor, here the
        // single element "id".
        assertEquals(setOf("id"), nullable.serialNames)
        assertEquals(NullableDescriptor(base), nullable)
        // Equality is decided by the wrapped descriptor, and the hash code is the base hash
        // multiplied by 31.
        assertEquals(base.hashCode() * 31, nullable.hashCode())
        // The library sees it as nullable already and does not wrap it again.
        assertSame(nullable, nullable.nullable)
    }

    @Test fun optionalQuoteWriterQuotesOnlyWhenAsked() {
        fun print(quoted: Boolean): String {
            val out = JsonToStringWriter()
            OptionalQuoteWriter(out, quoted).printQuoted("a\"b")
            return out.toString()
        }
        // When quoting is on, the text is wrapped in quotes and the inner quote is escaped. When
        // it is off, the raw text is written.
        assertEquals("\"a\\\"b\"", print(true))
        assertEquals("a\"b", print(false))
    }

    @Test fun parcelableSettingsSurviveAParcel() {
        val parcel = Parcel.obtain()
        ParcelableSettings(7, true, false, 100, 3).writeToParcel(parcel, 0)
        // Rewinding is needed before reading, because writing leaves the position at the end.
        parcel.setDataPosition(0)
        val back = ParcelableSettings.CREATOR.createFromParcel(parcel)
        assertEquals(listOf<Any>(7, true, false, 100, 3), listOf(back.id, back.enabled, back.visible, back.count, back.level))
        // Reading consumed every written byte, so writes and reads use the same fields in the same
        // order.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test fun polymorphicSerializerDescribesAndEncodesItsBase() {
        @Suppress("UNCHECKED_CAST")
        val serializer = PolymorphicSerializer(Shape::class) as KSerializer<Any>
        val descriptor = serializer.descriptor
        // The descriptor is built once and cached, so repeated access returns the same instance.
        assertSame(descriptor, serializer.descriptor)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", descriptor.serialName)
        assertEquals(PolymorphicKind.OPEN, descriptor.kind)
        // Element 1, the value slot, carries the same polymorphic serial name as the whole
        // descriptor.
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", descriptor.getElementDescriptor(1).serialName)
        assertTrue(serializer.toString().startsWith("kotlinx.serialization.PolymorphicSerializer(baseClass: interface unnamed.Shape"))
        val json = Json { serializersModule = SerializersModule { polymorphic(Shape::class) { subclass(Square::class) } } }
        val shapes = serializer
        // Subclasses are resolved through the module, and the "type" discriminator holds the
        // subclass's serial name.
        assertEquals("""{"type":"square","side":2}""", json.encodeToString(shapes, Square(2)))
        assertEquals(Square(3), json.decodeFromString(shapes, """{"type":"square","side":3}"""))
    }

    @Test fun singleProviderGivesOneService() {
        val service = SingleProvider.instance.get()
        assertTrue(service is Service)
        // Repeated get calls return the same service instance.
        assertSame(service, SingleProvider.instance.get())
    }

    @Test fun switchingCollectorDecodesWithTheReceivedConverter() = runBlocking {
        val received = mutableListOf<Any?>()
        // The channel holds a JSON string literal, and decoding it as String should give its
        // contents.
        val collector = SwitchingCollector(FlowCollector { received += it }, Charsets.UTF_8, typeInfo<String>(), ByteReadChannel("\"hi\""), 0)
        // Emitting a converter makes the collector decode the channel with it and forward the
        // result downstream.
        collector.emit(KotlinxSerializationConverter(Json))
        assertEquals(listOf<Any?>("hi"), received)
    }

    @Test fun taskCompletionHandlerFlushesBeforeResultAndFailsFast() {
        val flushes = java.util.concurrent.atomic.AtomicInteger()
        val tracker = object : TaskTracker { override fun flushBlocking() { flushes.incrementAndGet() } }
        val report = TaskResult()
        val done = TaskCallback()
        TaskCompletionHandler(tracker, done, true, report).onComplete(null)
        // On success with flushing enabled, the tracker is flushed once and the prepared report
        // becomes the callback's result.
        assertSame(report, done.result)
        assertEquals(1, flushes.get())
        // With the flag false there is no flush, so the count stays at 1.
        TaskCompletionHandler(tracker, TaskCallback(), false, report).onComplete(null)
        val failed = TaskCallback()
        val error = IllegalStateException("send failed")
        TaskCompletionHandler(tracker, failed, true, report).onComplete(error)
        // A failure sets the exception, leaves the result null and skips the flush.
        assertSame(error, failed.exception)
        assertNull(failed.result)
        assertEquals(1, flushes.get())
    }

    @Test fun utf8LinesReadsLinesEndedByCrLfOrLf() {
        val buffer = Buffer().writeUtf8("héllo\r\nnext\nrest")
        // The index of the newline is passed in; a preceding carriage return is dropped and
        // multi-byte characters decode whole.
        assertEquals("héllo", Utf8Lines.readLine(buffer, buffer.indexOf('\n'.code.toByte())))
        assertEquals("next", Utf8Lines.readLine(buffer, buffer.indexOf('\n'.code.toByte())))
        // Each readLine consumes up to and including the newline, leaving the final unterminated
        // text in the buffer.
        assertEquals("rest", buffer.readUtf8())
        // The hex digit table uses lowercase letters.
        assertEquals("0123456789abcdef", String(Utf8Lines.HEX_DIGIT_BYTES))
    }
}
