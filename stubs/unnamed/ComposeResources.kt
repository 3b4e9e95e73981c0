// Stand-in: Compose Multiplatform resources (components-resources) pieces under invented names:
// the resource reader's source and class-loader host, and its MissingResourceException.
package unnamed

/** The reader's resource environment (not read). */
interface ResourceSource

/** The class whose loader finds resources when the thread has none. */
object ResourceHost

/** org.jetbrains.compose.resources.MissingResourceException, with the whole message given. */
class MissingResourceException(message: String) : Exception(message)
