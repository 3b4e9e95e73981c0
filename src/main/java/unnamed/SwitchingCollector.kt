package unnamed

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes each received value and passes the result on:
 *   mode == 0 → the value is a [ContentConverter]
 *   otherwise → the value is a [KotlinxSerializationExtension]
 */
class SwitchingCollector(
    private val next: FlowCollector<Any?>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: ByteReadChannel,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // mode is fixed at construction, so every value must be of the matching type or the cast
        // throws ClassCastException.
        val converted = when (mode) {
            0 -> (value as ContentConverter).deserialize(charset, typeInfo, body)
            else -> (value as KotlinxSerializationExtension).deserialize(charset, typeInfo, body)
        }
        // Any exception from decoding reaches the emitter before anything is forwarded.
        next.emit(converted)
    }
}
