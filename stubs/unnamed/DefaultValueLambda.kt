// Stand-in: the R8 singleton lambda that DefaultConfigs holds as its default-value factory (like
// `staticCompositionLocalOf { null }`): it gives no value until one is provided.
package unnamed

object DefaultValueLambda : rY(0), fM {
    override fun invoke(): Any? = null
}
