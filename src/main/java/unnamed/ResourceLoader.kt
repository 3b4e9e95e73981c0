package unnamed

import java.io.ByteArrayOutputStream
import java.io.File

class ResourceLoader(
    private val path: String,
    private val source: ResourceSource,
    private val onLoaded: (ByteArray) -> Any?,
) {
    suspend fun read(): Any? {
        val cl = Thread.currentThread().contextClassLoader ?: ResourceHost::class.java.classLoader
        var stream = cl.getResourceAsStream(path)
        if (stream == null) {
            // Only paths whose parent directory is named "font" are retried under "assets/".
            val isFont = File(path).parentFile?.name == "font"
            if (isFont) {
                stream = cl.getResourceAsStream("assets/$path")
            }
            if (stream == null) {
                throw MissingResourceException("Missing resource with path: $path")
            }
        }
        // available() is only an estimate, so it just sizes the buffer; the loop reads until read
        // returns -1. The stream is closed once read, also when a read fails, before onLoaded runs.
        val bytes = stream.use {
            val baos = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read = stream.read(buffer)
            while (read >= 0) {
                baos.write(buffer, 0, read)
                read = stream.read(buffer)
            }
            baos.toByteArray()
        }
        return onLoaded(bytes)
    }
}
