// Stand-in: ComposeUtils, an invented holder of R8 outlines and Compose helpers (listOf, Result
// failure, invalidApplier...).
package unnamed

object ComposeUtils {
    @JvmStatic fun invalidApplier() = pU.J0()
    @JvmStatic fun asListOf(elements: Array<out Any?>): List<Any?> = listOf(*elements)

    /** kotlin.ResultKt.createFailure: the failure a continuation is resumed with. */
    @JvmStatic fun wrapException(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** Ktor's ByteReadChannel(ByteArray). */
    @JvmStatic fun toReadBuffer(bytes: ByteArray): io.ktor.utils.io.ByteReadChannel = io.ktor.utils.io.ByteReadChannel(bytes)
}
