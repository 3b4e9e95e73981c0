// Stand-in: okio.Buffer (a final class) under R8's name Qe, handing on to a real Buffer, and
// kotlin.text.Charsets under R8's name Ri.
@file:Suppress("ClassName")

package unnamed

import java.nio.charset.Charset
import okio.Buffer

class Qe(@JvmField val buffer: Buffer) {
    fun g(pos: Long): Byte = buffer[pos]
    fun I(byteCount: Long, charset: Charset): String = buffer.readString(byteCount, charset)
    fun k(byteCount: Long) = buffer.skip(byteCount)
}

object Ri {
    @JvmField val a: Charset = Charsets.UTF_8
}
