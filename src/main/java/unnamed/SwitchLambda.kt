/*
 * invoke dispatches on kind: kinds 0, 1, 3, 5, 6 and 12 go to onCompletion, kinds 14, 16 and 18 to
 * buildDescriptor, kinds 15 and 17 to elementDescription, and the rest run inline. Each kind casts
 * captured and the argument to its own expected types, so pairing a kind with the wrong captured
 * value throws at the cast.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Lambda

// Several small lambdas share this class; `kind` picks the body that runs.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 15 reads from the StructDescriptor's elementDescriptors array; any other kind, 17
     * through invoke, asks EnumDescriptor.getElementDescriptor. The text is the element name, a
     * colon and space, then its serial name, e.g. name id with serial name kotlin.Int gives "id:
     * kotlin.Int"; i must be a valid element index.
     */
    fun elementDescription(i: Int): String {
        when (kind) {
            15 -> {
                val descriptor = captured as StructDescriptor
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName()
            }
            else -> {
                val descriptor = captured as EnumDescriptor
                return descriptor.elementNames[i] + ": " + descriptor.getElementDescriptor(i).serialName()
            }
        }
    }

    /**
     * Kind 14 adds a string "type" element and a contextual "value" element named after the base
     * class, e.g. Polymorphic<Shape>; kind 16 only copies annotations; any other kind, 18 through
     * invoke, adds first, second and third elements from the three serializers.
     */
    fun buildDescriptor(builder: SerialDescriptorBuilder) {
        when (kind) {
            14 -> {
                builder.addElement("type", StringSerializerObject.descriptor)
                val serializer = captured as PolymorphicHolder
                builder.addElement(
                    "value",
                    DescriptorBuilders.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassRef).simpleName() + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<Descriptor>(),
                        EmptyBuilder.INSTANCE,
                    ),
                )
                builder.annotations = serializer.annotations
            }
            16 -> {
                builder.annotations = (captured as ModuleHolder).annotations
            }
            else -> {
                val triple = captured as SerializerTriple
                builder.addElement("first", triple.firstSerializer.descriptor)
                builder.addElement("second", triple.secondSerializer.descriptor)
                builder.addElement("third", triple.thirdSerializer.descriptor)
            }
        }
    }

    fun onCompletion(e: Throwable?) {
        when (kind) {
            0 -> (captured as Resource).close()
            // A null captured resource is skipped.
            1 -> (captured as OptionalResource?)?.close()
            3 -> {
                val job = (captured as JobHolder).job as CompletableTask
                // Kind 3 completes the job normally when e is null, and otherwise moves it to
                // completing with a FailedState wrapping e.
                if (e == null) {
                    (job as TaskSupport).complete()
                } else {
                    (job as TaskSupport).makeCompleting(FailedState(e, false))
                }
            }
            5 -> ((captured as Sink) as SinkImpl).fail(e)
            6 -> {
                // Kind 6 sends a failure result only when e is non-null; a null e sends nothing.
                if (e != null) {
                    (captured as ChannelHolder).channel.trySend(ResultUtils.createFailure(e))
                }
            }
            12 -> (captured as Disposer).dispose()
            else -> {
                captured!!
                throw NullPointerException()
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> { onCompletion(o as Throwable?); return Unit }
            1 -> { onCompletion(o as Throwable?); return Unit }
            2 -> {
                val config = o as ResponseValidatorConfig
                // Copies expectSuccess from the captured client config and appends a new
                // ResponseCheck, so each call adds one more validator.
                config.expectSuccess = (captured as ClientConfig).expectSuccess
                val check = ResponseCheck(2, null)
                config.responseValidators.add(check)
                return Unit
            }
            3 -> { onCompletion(o as Throwable?); return Unit }
            4 -> {
                // Each number is narrowed to a byte and its ByteFormat.toHex text appended to the
                // captured builder, so successive calls accumulate in it.
                val byteValue = (o as Number).toByte()
                (captured as StringBuilder).append(ByteFormat.toHex(byteValue))
                return Unit
            }
            5 -> { onCompletion(o as Throwable?); return Unit }
            6 -> { onCompletion(o as Throwable?); return Unit }
            // An identity check makes a collection that contains itself print "(this Collection)"
            // instead of recursing.
            7 -> return if (o === (captured as CollectionBase)) "(this Collection)" else o.toString()
            8 -> {
                val entry = o as Map.Entry<*, *>
                val map = captured as MapBase
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are compared by identity with the map, so a self-reference prints
                // "(this Map)"; an entry a to 1 gives "a=1".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            9 -> {
                val projection = o as TypeProjection
                captured as TypeImpl
                val variance = projection.variance
                var text: String
                // A null variance marks a star projection. Ordinals 0, 1 and 2 render as the bare
                // type, "in T" and "out T"; TypeImpl types use render(true), others toString().
                if (variance == null) {
                    text = "*"
                } else {
                    val type = projection.type
                    val typeImpl = type as? TypeImpl
                    text = typeImpl?.render(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> {}
                        1 -> text = "in " + text
                        2 -> text = "out " + text
                        else -> throw UnmatchedBranchException(0)
                    }
                }
                return text
            }
            10 -> {
                (o as Number).toInt()
                captured!!
                throw NullPointerException()
            }
            // Kind 11 returns the slice of the captured text covered by the inclusive range, e.g.
            // "kotlin" with 1..3 gives "otl".
            11 -> return (captured as CharSequence).substring(o as IntRange)
            12 -> { onCompletion(o as Throwable?); return Unit }
            14 -> { buildDescriptor(o as SerialDescriptorBuilder); return Unit }
            15 -> return elementDescription((o as Number).toInt())
            16 -> { buildDescriptor(o as SerialDescriptorBuilder); return Unit }
            17 -> return elementDescription((o as Number).toInt())
            18 -> { buildDescriptor(o as SerialDescriptorBuilder); return Unit }
            19 -> {
                // Kind 19 only checks that the argument is a list and returns the captured holder
                // itself.
                o as List<*>
                return captured as ValueHolder
            }
            else -> {
                // Any other kind expects an IOException and marks the captured disk cache as
                // having had an I/O error.
                o as IOException
                val emptyBytes = ByteArrays.EMPTY
                (captured as DiskCache).hadIoError = true
                return Unit
            }
        }
    }
}
