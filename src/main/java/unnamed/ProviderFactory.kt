/*
 * Builds one dependency per index as a zero-argument function. Indices 0 to 5 build the games
 * repository, three proto data-store wrappers, their combined mutator and the preferences store,
 * and any other index builds GamesViewModel. Composite objects get their parts from the parent
 * component's _scoped map, keyed by type name, and pass a new ProviderFactory whose index builds
 * that part. The chain runs: view model needs 0, 4 and 5; mutator needs 1, 2 and 3; repository
 * needs two AppComponentProvider factories.
 */
package unnamed

import me.tatarka.inject.internal.ScopedComponent

/**
 * The receiver gives access to the parent component. The index alone picks the object that is
 * built.
 */
class ProviderFactory(val receiver: InjectScope, val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        val receiver = this.receiver
        when (this.index) {
            0 -> {
                // Index 0 takes its dependencies from the app component's AppComponentProvider,
                // not from this factory.
                val component = receiver.parent.component
                // This throws ClassCastException if the parent component is not a ScopedComponent.
                val scoped = component as ScopedComponent
                val dataSource = scoped._scoped.get(
                    "com.exampledev.ludi.shared.core.network.datasources.`internal`.RAWGDataSource",
                    AppComponentProvider(29, component)
                ) as RAWGDataSource
                val crashReporting = scoped._scoped.get(
                    "com.exampledev.ludi.shared.core.CrashReporting",
                    AppComponentProvider(1, component)
                ) as CrashReporting
                return DefaultGamesRepository(dataSource, crashReporting)
            }
            // Indices 1 to 3 wrap stores that AppComponent makes from the component's context.
            // Each direct call builds a new wrapper.
            1 -> return UserFavoriteGamesDataStore(AppComponent.userFavoriteGamesStore(receiver.parent.component.context))
            2 -> return FollowedNewsDataSourcesDataStore(AppComponent.followedNewsDataSourcesStore(receiver.parent.component.context))
            3 -> return UserFavoriteGenresDataStore(AppComponent.userFavoriteGenresStore(receiver.parent.component.context))
            4 -> {
                // The key must be the exact type-name string, because a differently spelled key is
                // looked up as a separate entry.
                val favoriteGamesStore = ((receiver.parent.component as ScopedComponent)._scoped.get(
                    "com.exampledev.ludi.shared.ui.datastore.UserFavoriteGamesDataStore",
                    ProviderFactory(receiver, 1)
                ) as UserFavoriteGamesDataStore).dataStore
                // The parent is read once and reused for the next two lookups.
                val parent = receiver.parent
                val followedNewsStore = ((parent.component as ScopedComponent)._scoped.get(
                    "com.exampledev.ludi.shared.ui.datastore.FollowedNewsDataSourcesDataStore",
                    ProviderFactory(receiver, 2)
                ) as FollowedNewsDataSourcesDataStore).dataStore
                val favoriteGenresStore = ((parent.component as ScopedComponent)._scoped.get(
                    "com.exampledev.ludi.shared.ui.datastore.UserFavoriteGenresDataStore",
                    ProviderFactory(receiver, 3)
                ) as UserFavoriteGenresDataStore).dataStore
                return DefaultProtoDataStoreMutator(favoriteGamesStore, followedNewsStore, favoriteGenresStore)
            }
            // Index 5 returns the preferences store itself, not a wrapper.
            5 -> return AppComponent.preferencesDataStore(receiver.parent.component.context)
            else -> {
                // Any index outside 0 to 5, such as 6 or -1, ends up here.
                val repository = (receiver.parent.component as ScopedComponent)._scoped.get(
                    "com.exampledev.ludi.shared.core.repository.GamesRepository",
                    ProviderFactory(receiver, 0)
                ) as GamesRepository
                val parent = receiver.parent
                val mutator = (parent.component as ScopedComponent)._scoped.get(
                    "com.exampledev.ludi.shared.ui.datastore.ProtoDataStoreMutator",
                    ProviderFactory(receiver, 4)
                ) as ProtoDataStoreMutator
                // The key names the full generic type, but the result is cast only to the raw
                // DataStore.
                val preferences = (parent.component as ScopedComponent)._scoped.get(
                    "androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>",
                    ProviderFactory(receiver, 5)
                ) as DataStore
                return GamesViewModel(repository, mutator, preferences)
            }
        }
    }
}
