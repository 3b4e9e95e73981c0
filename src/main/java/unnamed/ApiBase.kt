/*
 * Rewrites request URLs for both Ktor and OkHttp clients, so that when the property is set, the
 * original host becomes the first path segment under the base. The property is read on every
 * request, so setting or clearing it affects later requests. Requests already aimed at the base's
 * host and port pass through untouched, which keeps a rewritten request from being rewritten a
 * second time.
 */
package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import io.ktor.http.encodedPath
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The setting that sends every request of the app's HTTP clients to a stand-in server instead of
 * the real host: with -Dludi.api.base=http://127.0.0.1:8080, https://api.rawg.io/api/games?page=2
 * goes to http://127.0.0.1:8080/api.rawg.io/api/games?page=2. Unset, requests are left alone.
 */
object ApiBase {
    const val PROPERTY = "ludi.api.base"

    /**
     * A blank value counts as unset, and trailing slashes are dropped, so a base with or without a
     * final slash behaves the same.
     */
    fun current(): String? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/')

    /** Applies the setting to a Ktor client (any engine). */
    fun HttpClientConfig<*>.routeToApiBase() {
        install(createClientPlugin("ApiBase") {
            onRequest { request, _ ->
                val base = Url(current() ?: return@onRequest)
                val url = request.url
                if (url.host == base.host && url.port == base.port) return@onRequest
                // Only the scheme, host and port come from the base; any path in the base is not
                // kept. The request's query parameters stay as they are.
                val path = "/" + url.host + url.encodedPath
                url.protocol = base.protocol
                url.host = base.host
                url.port = base.port
                url.encodedPath = path
            }
        })
    }

    /** Applies the setting to an OkHttp client. */
    fun OkHttpClient.Builder.routeToApiBase(): OkHttpClient.Builder = addInterceptor { chain ->
        val request = chain.request()
        // A value that is not a valid HTTP URL makes toHttpUrl throw IllegalArgumentException
        // inside the interceptor, failing that request.
        val base = current()?.toHttpUrl()
        if (base == null || (request.url.host == base.host && request.url.port == base.port)) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
                .encodedPath("/" + request.url.host + request.url.encodedPath).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
