// Stand-in: ClientConfig, an invented name for Ktor's HttpClientConfig: whether a non-2xx
// response fails, and the plugins' configuration blocks by key.
package unnamed

class ClientConfig {
    var expectSuccess = false
    @JvmField val configurations = LinkedHashMap<Any?, Any?>()
}
