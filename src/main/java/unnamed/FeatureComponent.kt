/*
 * Serves the screen model from this component's own one-slot scoped cache, keyed by the type name
 * and backed by a provider bound to this component. The logger is served instead from the cache of
 * the component two levels up.
 */
package unnamed

import cafe.adriel.voyager.core.model.ScreenModel

class FeatureComponent(parent: HostActivityComponent) : NewsFeatureComponent(parent), ScopeOwner {
    val scope = ScopedInstanceCache(1)

    override fun scopedInstances(): ScopedInstanceCache = scope

    override fun provideScreenModel(): ScreenModel =
        scope.get("cafe.adriel.voyager.core.model.ScreenModel", NewsComponentProvider(this, 4)) as ScreenModel

    companion object {
        // The logger is kept in the scope of the host component's parent
        @JvmStatic
        fun provideLogger(dt: FeatureComponent): Logger {
            // Two parent hops are taken, and the cast throws ClassCastException unless that
            // ancestor implements ScopeOwner.
            val graph = dt.parent.parent as ScopeOwner
            return graph.scopedInstances().get(
                "com.mr3y.ludi.shared.core.Logger",
                NewsComponentProvider(dt, 6),
            ) as Logger
        }
    }
}
