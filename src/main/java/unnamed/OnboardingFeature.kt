/*
 * Runs the onboarding flow. DefaultProtoDataStoreMutator reads and edits three proto DataStores:
 * followed sources, favourite games and favourite genres. OnBoardingViewModel exposes these
 * alongside a searchable paged list of games, and OnboardingScreen renders everything in one list.
 * Each toggle goes from CheckRow through a view-model method, launched in the screen model scope,
 * into updateData; the stores' flows then push the new state back to the screen. Finish only
 * writes a flag to a preferences store, since every other choice is saved as soon as it is
 * toggled.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.mr3y.ludi.datastore.model.FollowedNewsDataSource
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.datastore.model.UserFavouriteGame
import com.mr3y.ludi.datastore.model.UserFavouriteGames
import com.mr3y.ludi.datastore.model.UserFavouriteGenre
import com.mr3y.ludi.datastore.model.UserFavouriteGenres
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class UserFavoriteGamesDataStore(val dataStore: DataStore<UserFavouriteGames>)
class FollowedNewsDataSourcesDataStore(val dataStore: DataStore<FollowedNewsDataSources>)
class UserFavoriteGenresDataStore(val dataStore: DataStore<UserFavouriteGenres>)

/** The onboarding choices kept in DataStore; an unreadable store reads as empty (FavouritesSeedLambda). */
interface ProtoDataStoreMutator {
    val followedNewsDataSources: Flow<FollowedNewsDataSources>
    val favoriteGames: Flow<UserFavouriteGames>
    val favoriteGenres: Flow<UserFavouriteGenres>
    suspend fun setFollowed(source: FollowedNewsDataSource, followed: Boolean)
    suspend fun setFavorite(game: UserFavouriteGame, favorite: Boolean)
    suspend fun setFavorite(genre: UserFavouriteGenre, favorite: Boolean)
}

@Suppress("UNCHECKED_CAST")
class DefaultProtoDataStoreMutator(
    private val favoriteGamesStore: DataStore<UserFavouriteGames>,
    private val followedNewsStore: DataStore<FollowedNewsDataSources>,
    private val favoriteGenresStore: DataStore<UserFavouriteGenres>,
) : ProtoDataStoreMutator {
    /**
     * catch only sees failures of the store's own data flow, not failures thrown by whoever
     * collects these properties.
     */
    override val followedNewsDataSources = followedNewsStore.data.catch { runWith(5, this as FlowCollector<Any?>, it) }
    override val favoriteGames = favoriteGamesStore.data.catch { runWith(3, this as FlowCollector<Any?>, it) }
    override val favoriteGenres = favoriteGenresStore.data.catch { runWith(2, this as FlowCollector<Any?>, it) }

    override suspend fun setFollowed(source: FollowedNewsDataSource, followed: Boolean) {
        // updateData runs the transform on the current value and writes the result as one step.
        // Unfollowing removes every entry whose type matches, so all duplicates of that type go.
        followedNewsStore.updateData { current ->
            if (followed) ensureSource(current, source) else current.copy(newsDataSource = current.newsDataSource.filter { it.type != source.type })
        }
    }

    override suspend fun setFavorite(game: UserFavouriteGame, favorite: Boolean) {
        // Any entry with the same id is removed first, and the game is appended only when favorite
        // is true. Marking twice therefore keeps a single entry. Example: ids [7, 3], favouriting
        // 7 gives [3, 7].
        favoriteGamesStore.updateData { it.copy(favGame = it.favGame.filter { g -> g.id != game.id } + listOfNotNull(game.takeIf { favorite })) }
    }

    override suspend fun setFavorite(genre: UserFavouriteGenre, favorite: Boolean) {
        // Genres follow the same remove-then-append by id as games.
        favoriteGenresStore.updateData { it.copy(favGenre = it.favGenre.filter { g -> g.id != genre.id } + listOfNotNull(genre.takeIf { favorite })) }
    }
}

/**
 * The key's name is what sits in the stored preferences, so renaming it makes existing stores read
 * as not completed.
 */
val OnboardingCompleted = booleanPreferencesKey("onboarding_completed")

/** Onboarding: follow news sources, search games and mark favourites, pick genres, finish. */
class OnBoardingViewModel(
    private val gamesRepository: GamesRepository,
    private val mutator: ProtoDataStoreMutator,
    private val preferences: DataStore<androidx.datastore.preferences.core.Preferences>,
) : ScopedScreenModel() {
    // Backed by Compose state, so the snapshotFlow below sees every edit of the search field.
    val searchQuery = mutableStateOf("")

    // snapshotFlow emits only when the text really changes, and flatMapLatest then drops the
    // previous query's paging flow. A blank query is sent as null, so spaces alone search with no
    // term, just like an empty field. cachedIn sits after flatMapLatest so the cache covers the
    // combined flow.
    @OptIn(ExperimentalCoroutinesApi::class)
    val games: Flow<PagingData<Game>> = snapshotFlow { searchQuery.value }
        .flatMapLatest { gamesRepository.queryGames(GamesQuery(searchQuery = it.ifBlank { null })) }
        .cachedIn(screenModelScope)

    val followedSources = mutator.followedNewsDataSources
    val favoriteGames = mutator.favoriteGames
    val favoriteGenres = mutator.favoriteGenres

    // The screen decides whether a source is followed by comparing each entry's type with
    // source.name, so the entry's type must come out as the source's name.
    fun follow(source: ArticleSource, followed: Boolean) = screenModelScope.launch {
        mutator.setFollowed(FollowedNewsDataSource(source.label, source.name), followed)
    }

    fun favorite(game: Game, favorite: Boolean) = screenModelScope.launch {
        // A missing name becomes an empty string and a missing rating 0, so those fields of the
        // stored entry are never null.
        mutator.setFavorite(UserFavouriteGame(game.id, game.name.orEmpty(), game.imageUrl, game.rating ?: 0f), favorite)
    }

    fun favorite(genre: GenreEntity, favorite: Boolean) = screenModelScope.launch {
        // A missing games count becomes 0 and a missing image URL an empty string.
        mutator.setFavorite(UserFavouriteGenre(genre.id, genre.name, genre.slug, genre.gamesCount ?: 0, genre.imageUrl.orEmpty()), favorite)
    }

    // edit is a read-modify-write on the preferences, so the store's other keys are kept.
    fun finish() = screenModelScope.launch { preferences.edit { it[OnboardingCompleted] = true } }
}

typealias GamesViewModel = OnBoardingViewModel

@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, viewModel: OnBoardingViewModel) {
    // The empty initial values show until each store first emits, so nothing appears checked at
    // first.
    val followed by viewModel.followedSources.collectAsState(FollowedNewsDataSources())
    val favoriteGames by viewModel.favoriteGames.collectAsState(UserFavouriteGames())
    val favoriteGenres by viewModel.favoriteGenres.collectAsState(UserFavouriteGenres())
    val games = viewModel.games.collectAsLazyPagingItems()
    Scaffold(modifier, bottomBar = {
        Button({ viewModel.finish() }, Modifier.fillMaxWidth().padding(16.dp)) { Text("Finish") }
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { Heading("Follow news sources") }
            items(ArticleSource.entries) { source ->
                val isFollowed = followed.newsDataSource.any { it.type == source.name }
                CheckRow(source.label, isFollowed) { viewModel.follow(source, !isFollowed) }
            }
            item {
                Heading("Favourite games")
                TextField(viewModel.searchQuery.value, { viewModel.searchQuery.value = it }, Modifier.fillMaxWidth(), label = { Text("Search games") })
            }
            loadStateItem(games.loadState.refresh, games)
            // Items that are not loaded yet are null and render nothing, so they take no space in
            // the list.
            items(games.itemCount) { index ->
                games[index]?.let { game ->
                    val isFavorite = favoriteGames.favGame.any { it.id == game.id }
                    CheckRow(game.name ?: game.slug, isFavorite) { viewModel.favorite(game, !isFavorite) }
                }
            }
            item { Heading("Favourite genres") }
            // Genres come only from the games loaded so far, with duplicates removed by id. The
            // list is empty until the first page arrives, grows as pages load, and changes
            // whenever a search changes the games.
            items(games.itemSnapshotList.items.flatMap { it.genres }.distinctBy { it.id }) { genre ->
                val isFavorite = favoriteGenres.favGenre.any { it.id == genre.id }
                CheckRow(genre.name, isFavorite) { viewModel.favorite(genre, !isFavorite) }
            }
        }
    }
}

@Composable
private fun Heading(text: String) = Text(text, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.h6)

/** A labelled checkbox row; tapping it toggles. */
@Composable
private fun CheckRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    // toggleable makes the whole row the click target; the Checkbox gets a null onCheckedChange,
    // so it only shows the state and never takes a second click.
    Row(Modifier.fillMaxWidth().toggleable(checked) { onToggle() }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}
