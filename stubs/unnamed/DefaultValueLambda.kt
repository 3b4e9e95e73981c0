// Stand-in: the R8 singleton lambda that DefaultConfigs holds as its default-value factory (like
// `staticCompositionLocalOf { null }`): it gives no value until one is provided.
package unnamed

import kotlin.jvm.internal.Lambda

object DefaultValueLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = null
}
