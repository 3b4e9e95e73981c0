package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes each received value and passes the result on:
 *   mode == 0 → the value is a [BodyConverter]
 *   otherwise → the value is a [DefaultBodyDecoder]
 */
class SwitchingCollector(
    private val next: FlowCollector<Any?>,
    private val charset: Charset,
    private val config: TargetTypeInfo,
    private val scope: BodyChannel,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // mode is fixed at construction, so every value must be of the matching type or the cast
        // throws ClassCastException.
        val converted = when (mode) {
            0 -> (value as BodyConverter).convert(charset, config, scope)
            else -> (value as DefaultBodyDecoder).decode(charset, config, scope)
        }
        // Any exception from decoding reaches the emitter before anything is forwarded.
        next.emit(converted)
    }
}
