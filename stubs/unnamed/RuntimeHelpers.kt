// Stand-in: RuntimeHelpers, an invented holder of Kotlin and Compose runtime helpers.
package unnamed

object RuntimeHelpers {
    @JvmStatic fun invalidApplier() = pU.J0()
    @JvmStatic fun listOf(elements: Array<out Any?>) = ComposeUtils.asListOf(elements)
    @JvmStatic fun throwOnFailure(result: Any?) = SuspendLambdaFrame.throwOnFailure(result)
    /** rememberPullRefreshState(refreshing, onRefresh). */
    @JvmStatic fun rememberRefreshState(refreshing: Boolean, onRefresh: Function0<*>, composer: co, changed: Int) = RefreshState(refreshing, onRefresh)

    /** Modifier.placeholder(visible, color, highlight): ComposableContent's placeholder body (kind 1), composed. */
    @JvmStatic fun placeholder(modifier: Modifier2, visible: Boolean, color: Any?, highlight: Any?) = ComposeUtils.shimmer(modifier, visible, color, highlight)
}
