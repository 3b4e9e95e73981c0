// Stand-in: RuntimeHelpers, an invented holder of Kotlin and Compose runtime helpers.
package unnamed

object RuntimeHelpers {
    @JvmStatic fun invalidApplier() = pU.J0()
    @JvmStatic fun listOf(elements: Array<out Any?>) = ComposeUtils.asListOf(elements)
    @JvmStatic fun throwOnFailure(result: Any?) = SuspendLambdaFrame.throwOnFailure(result)
    /** rememberPullRefreshState(refreshing, onRefresh). */
    @JvmStatic fun rememberRefreshState(refreshing: Boolean, onRefresh: Function0<*>, composer: co, changed: Int) = RefreshState(refreshing, onRefresh)
}
