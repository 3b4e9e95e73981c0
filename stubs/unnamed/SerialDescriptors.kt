// Stand-in: kotlinx.serialization's descriptor internals under invented names, whose builder and
// toString lambdas are SwitchLambda's kinds 14 to 18: the class-descriptor builder
// (SerialDescriptorBuilder over ClassSerialDescriptorBuilder), buildSerialDescriptor
// (DescriptorBuilders, ContextualKind, EmptyBuilder), StringSerializer's descriptor, the polymorphic
// and object serializers' annotations (PolymorphicHolder, ModuleHolder), TripleSerializer
// (SerializerTriple), and plugin-generated class and enum descriptors (StructDescriptor, EnumDescriptor).
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlin.reflect.KClass

typealias Descriptor = SerialDescriptor
typealias PolymorphicHolder = PolymorphicSerializer
typealias ClassRef = KClass<*>

/** KClass.simpleName, called as a function. */
fun KClass<*>.simpleName(): String? = simpleName

/** SerialDescriptor.serialName, called as a function. */
fun SerialDescriptor.serialName(): String = serialName

val PolymorphicSerializer.annotations: List<Annotation> get() = _annotations

/** ClassSerialDescriptorBuilder: element is addElement here. */
class SerialDescriptorBuilder(private val real: ClassSerialDescriptorBuilder) {
    var annotations: List<Annotation> by real::annotations
    fun addElement(name: String, descriptor: Descriptor) = real.element(name, descriptor)
}

object StringSerializerObject {
    val descriptor = String.serializer().descriptor
}

object ContextualKind {
    val INSTANCE: SerialKind = SerialKind.CONTEXTUAL
}

/** buildSerialDescriptor's default builder, which adds nothing. */
object EmptyBuilder : (ClassSerialDescriptorBuilder) -> Unit {
    val INSTANCE get() = this
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}

object DescriptorBuilders {
    fun buildSerialDescriptor(name: String, kind: SerialKind, typeParameters: Array<Descriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit) =
        kotlinx.serialization.descriptors.buildSerialDescriptor(name, kind, *typeParameters, builder = builder)
}

/** ObjectSerializer: its object and the annotations of its descriptor (built by SwitchLambda kind 16). */
class ModuleHolder(serialName: String, private val instance: Any, @JvmField val annotations: List<Annotation>) : KSerializer<Any> {
    override val descriptor = buildSerialDescriptor(serialName, StructureKind.OBJECT) { SwitchLambda(16, this@ModuleHolder).invoke(SerialDescriptorBuilder(this)) }
    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeStructure(descriptor) {}
    /**
     * Gives back the object without reading any element index. The library's ObjectSerializer also
     * checks that the structure is empty and throws a SerializationException for any index but
     * DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) { instance }
}

/** TripleSerializer: kotlin.Triple as a class of three elements (described by SwitchLambda kind 18). */
class SerializerTriple(
    @JvmField val firstSerializer: KSerializer<Any?>, @JvmField val secondSerializer: KSerializer<Any?>, @JvmField val thirdSerializer: KSerializer<Any?>,
) : KSerializer<Triple<Any?, Any?, Any?>> {
    override val descriptor = buildClassSerialDescriptor("kotlin.Triple") { SwitchLambda(18, this@SerializerTriple).invoke(SerialDescriptorBuilder(this)) }

    override fun serialize(encoder: Encoder, value: Triple<Any?, Any?, Any?>) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, firstSerializer, value.first)
        encodeSerializableElement(descriptor, 1, secondSerializer, value.second)
        encodeSerializableElement(descriptor, 2, thirdSerializer, value.third)
    }

    /**
     * Elements are taken strictly in turn: the first index decoded goes with firstSerializer,
     * whatever it is. The library's TripleSerializer matches each decoded index to its element,
     * takes any order and throws a SerializationException when an element is missing.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        val a = decodeSerializableElement(descriptor, decodeElementIndex(descriptor), firstSerializer)
        val b = decodeSerializableElement(descriptor, decodeElementIndex(descriptor), secondSerializer)
        Triple(a, b, decodeSerializableElement(descriptor, decodeElementIndex(descriptor), thirdSerializer))
    }
}

/** PluginGeneratedSerialDescriptor's shape: named elements, printed "name(a: A, b: B)" with [kind]'s SwitchLambda. */
abstract class NamedElementsDescriptor(override val serialName: String, @JvmField val elementNames: Array<String>, private val printKind: Int) : SerialDescriptor {
    override val elementsCount get() = elementNames.size
    override fun getElementName(index: Int) = elementNames[index]
    /**
     * An unknown name gives -1 here, the same value as CompositeDecoder.DECODE_DONE.
     * PluginGeneratedSerialDescriptor answers CompositeDecoder.UNKNOWN_NAME instead.
     */
    override fun getElementIndex(name: String) = elementNames.indexOf(name)
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun isElementOptional(index: Int) = false
    override fun toString() = (0 until elementsCount).joinToString(", ", "$serialName(", ")") { SwitchLambda(printKind, this).invoke(it) as String }
}

class StructDescriptor(serialName: String, elementNames: Array<String>, @JvmField val elementDescriptors: Array<Descriptor>) :
    NamedElementsDescriptor(serialName, elementNames, 15) {
    override val kind: SerialKind get() = StructureKind.CLASS
    override fun getElementDescriptor(index: Int) = elementDescriptors[index]
}

class EnumDescriptor(serialName: String, elementNames: Array<String>) : NamedElementsDescriptor(serialName, elementNames, 17) {
    override val kind: SerialKind get() = SerialKind.ENUM
    override fun getElementDescriptor(index: Int) = buildSerialDescriptor("$serialName.${elementNames[index]}", StructureKind.OBJECT)
}
