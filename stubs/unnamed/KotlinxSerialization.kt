// Stand-in: kotlinx.serialization pieces under R8 and invented names (SerialDescriptor and
// SerialKind, the class-keyed serializer caches, a generated serializer). Each hands on to, or is,
// the real kotlinx.serialization type.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import java.lang.ref.SoftReference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** SerialDescriptor under R8's member names; the real members hand on to them. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface Zy0 : SerialDescriptor {
    fun b(): String
    fun c(): iz0
    fun d(): Int
    fun e(i: Int): String
    fun h(i: Int): List<Annotation>
    fun i(i: Int): Zy0
    fun j(i: Int): Boolean
    fun g(): Boolean = false
    fun a(name: String): Int
    override val serialName: String get() = b()
    override val kind: SerialKind get() = c().kind
    override val elementsCount: Int get() = d()
    override val isNullable: Boolean get() = g()
    override fun getElementName(index: Int) = e(index)
    override fun getElementAnnotations(index: Int) = h(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = i(index)
    override fun isElementOptional(index: Int) = j(index)
    override fun getElementIndex(name: String) = a(name)
}

/** SerialKind (a sealed class, so held rather than extended). */
data class iz0(@JvmField val kind: SerialKind)

/** kotlinx.serialization.internal.CacheEntry. */
class CachedEntry(@JvmField val value: KSerializer<*>?)

/** kotlinx.serialization.internal.MutableSoftReference. */
class SoftCache {
    @JvmField @Volatile var ref: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrSet(factory: Function0<Any?>): Any? {
        ref.get()?.let { return it }
        return factory().also { ref = SoftReference(it) }
    }
}

/** kotlinx.serialization.internal.ClassValueReferences; R8 left an unused int argument. */
class ClassValueMap(@Suppress("UNUSED_PARAMETER") unused: Int) : ClassValue<SoftCache>() {
    override fun computeValue(type: Class<*>) = SoftCache()
}

/** A generated `$$serializer` whose model class is not in the source: a JSON object model. */
object ModelSerializer : KSerializer<JsonObject> by JsonObject.serializer()

/** JsonDynamicValue's serializer: writes the element the value gives; it cannot be read back. */
object ep0 : KSerializer<JsonDynamicValue> {
    override val descriptor = JsonElement.serializer().descriptor
    override fun serialize(encoder: Encoder, value: JsonDynamicValue) =
        encoder.encodeSerializableValue(JsonElement.serializer(), value.toJsonElement())
    override fun deserialize(decoder: Decoder): JsonDynamicValue =
        throw SerializationException("JsonDynamicValue is abstract and cannot be decoded")
}

/** JsonDynamicValue.Companion. */
class Wo0 {
    fun serializer(): KSerializer<JsonDynamicValue> = ep0
}
