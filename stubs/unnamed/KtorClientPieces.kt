// Stand-in: Ktor client internals under invented names that the merged lambda classes reach: the
// headers merging (HeaderAppender into a HeadersBuilder), plugin installation (the
// client's attributes with getOrCreate, ElementKey/ScopeKeys = PLUGIN_INSTALLED_LIST, ScopeKey,
// ScopeValue = Attributes, ScopeWrapper over HttpClientPlugin) and the default response
// validation (ResponseValidatorConfig = HttpCallValidatorConfig, ResponseCheck).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlin.coroutines.Continuation

/** appendAll(name, values) into the builder ([kind]: R8's index). */
class HeaderAppender(kind: Int, private val builder: HeadersBuilder) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) = builder.appendAll(name, values)
}

class ElementKey(@JvmField val key: AttributeKey<Attributes>)

object ScopeKeys {
    /** PLUGIN_INSTALLED_LIST (internal); keys are equal by name and type. */
    @JvmField val registryKey = ElementKey(AttributeKey<Attributes>("ApplicationPluginRegistry"))
}

/** Attributes(concurrent = true), as the installed-plugins registry. */
class ScopeValue(real: Attributes = Attributes(concurrent = true)) : Attributes by real

/** The factory of the installed-plugins registry. */
object ScopeKey : () -> ScopeValue {
    override fun invoke() = ScopeValue()
}

/** A client's attributes; getOrCreate is computeIfAbsent with a factory, the registry seen as a ScopeValue. */
class ScopeAttributes(private val real: Attributes) : Attributes by real {
    fun getOrCreate(key: ElementKey, factory: Any?): ScopeValue =
        real.computeIfAbsent(key.key) { (factory as () -> Attributes)() }.let { it as? ScopeValue ?: ScopeValue(it) }
}

/** HttpClientPlugin; install takes the client first. */
class ScopeWrapper(private val plugin: HttpClientPlugin<*, *>) {
    fun getKey(): AttributeKey<Any> = plugin.key as AttributeKey<Any>
    fun prepare(block: Function1<Any?, Any?>): Any = (plugin as HttpClientPlugin<Any, Any>).prepare(block as Any.() -> Unit)
    fun install(scope: ScopeContext, prepared: Any) = (plugin as HttpClientPlugin<Any, Any>).install(prepared, scope.client)
}

class ResponseValidatorConfig {
    var expectSuccess = false
    val responseValidators = mutableListOf<suspend (HttpResponse) -> Unit>()
}

/** The default response validator: a 3xx, 4xx or 5xx response throws Ktor's exception for it ([kind]: R8's index). */
class ResponseCheck(kind: Int, completion: Continuation<*>?) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        val status = response.status.value
        // Unlike Ktor's default validator, this does not check the request's expectSuccess flag,
        // so every 3xx, 4xx or 5xx response throws. For example, a 404 always gives
        // ClientRequestException.
        if (status < 300) return
        val text = response.bodyAsText()
        throw when (status) {
            in 300..399 -> RedirectResponseException(response, text)
            in 400..499 -> ClientRequestException(response, text)
            in 500..599 -> ServerResponseException(response, text)
            else -> ResponseException(response, text)
        }
    }
}
