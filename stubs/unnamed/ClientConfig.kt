// Stand-in: Ktor's HttpClientConfig (a final class) under the name ClientConfig, as an HttpClient {}
// block fills it: whether a non-2xx response fails, the plugins' configuration blocks by key, and
// (LambdaDispatch kind 23) the engine block and the plugins installed, in order; applyTo hands them
// to a real HttpClientConfig.
package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpClientPlugin
import kotlin.jvm.internal.Lambda

class ClientConfig {
    var expectSuccess = false
    @JvmField val configurations = LinkedHashMap<Any?, Any?>()
    @JvmField var engineConfig: Lambda<Any?> = NoEngineConfig
    private val plugins = ArrayList<Pair<ClientPlugin, Function1<Any?, Any?>>>()

    fun install(plugin: ClientPlugin, configure: Function1<Any?, Any?>) {
        plugins.add(plugin to configure)
    }

    @Suppress("UNCHECKED_CAST")
    fun applyTo(config: HttpClientConfig<*>) {
        (config as HttpClientConfig<HttpClientEngineConfig>).engine { (engineConfig as Function1<Any?, Any?>).invoke(this) }
        for ((plugin, configure) in plugins) config.install(plugin.plugin as HttpClientPlugin<Any, Any>) { configure(this) }
    }

    private object NoEngineConfig : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = Unit
    }
}
