// Stand-in: the Encrypted Client Hello classes of android.net.ssl (API 36). OkHttp 5's
// Android10Platform names them; Robolectric's SDK 35 lacks them, so the JVM verifier fails to load
// the platform and no HTTP call can be made. OkHttp calls them only on API 36 and later.
package android.net.ssl

import javax.net.ssl.SSLException

class InvalidEchDataException(message: String?) : Exception(message)

class EchConfigList private constructor(private val bytes: ByteArray) {
    fun toBytes(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic fun fromBytes(bytes: ByteArray): EchConfigList = EchConfigList(bytes.copyOf())
    }
}

class EchConfigMismatchException(message: String?, val publicHostname: String?, val retryConfigList: EchConfigList?) : SSLException(message)
