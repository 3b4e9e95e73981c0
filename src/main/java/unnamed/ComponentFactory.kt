/*
 * Builds objects by kind: kind 1 yields a DefaultGamesRepository, kind 0 a
 * DefaultDiscoverPagingFactory, and any other kind a DiscoverViewModel. Each dependency is fetched
 * with getOrCreate under a class-name key, passing a new factory that can build it, so a view
 * model pulls a paging factory (kind 0), which pulls a repository (kind 1).
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComponentFactory(
    @JvmField val component: ComponentHolder,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val root = component.graph.root
                // The repository is kept in the root's scoped cache, while the paging factory in
                // the last branch comes from this component's instanceCache.
                val repository = (root as ScopeOwner).scopedCache()
                    .getOrCreate("com.mr3y.ludi.shared.core.repository.GamesRepository", ComponentFactory(component, 1)) as GamesRepository
                val app = component.graph.root as AppComponent
                // Shared state is read through the AppComponent's scopedCache field, with an
                // AppFactory of kind 3 as its builder.
                val sharedState = app.scopedCache
                    .getOrCreate("com.mr3y.ludi.shared.LudiSharedState", AppFactory(app, 3)) as LudiSharedState
                return DefaultDiscoverPagingFactory(repository, sharedState)
            }
            1 -> {
                val root = component.graph.root
                val owner = root as ScopeOwner
                // Data source and crash reporting share the root cache, built by
                // AppComponentProvider kinds 7 and 9.
                val dataSource = owner.scopedCache()
                    .getOrCreate("com.mr3y.ludi.shared.core.network.datasources.`internal`.RAWGDataSource", AppComponentProvider(7, root)) as RAWGDataSource
                val crashReporting = owner.scopedCache()
                    .getOrCreate("com.mr3y.ludi.shared.core.CrashReporting", AppComponentProvider(9, root)) as CrashReporting
                return DefaultGamesRepository(dataSource, crashReporting)
            }
            else -> return DiscoverViewModel(
                component.instanceCache
                    .getOrCreate("com.mr3y.ludi.shared.ui.presenter.DiscoverPagingFactory", ComponentFactory(component, 0)) as DiscoverPagingFactory
            )
        }
    }
}
