/*
 * Drives the Discover tab. Search text and filter selections become a GamesQuery, which
 * DefaultDiscoverPagingFactory and DefaultGamesRepository turn into a paged flow of games.
 * SearchPresenter combines the text, read as a Compose snapshot flow, with filtersState. It drops
 * repeated queries, switches to a new pager on each change and caches pages in its screen-model
 * scope. DiscoverScreenUi draws the search field, the optional filter chips and the paged list.
 * Edits reach the presenter through seven PresenterFunctionRef actions indexed 0 to 6.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

/** RAWG's games, page by page. */
interface GamesRepository {
    /**
     * The default config asks for 20 items per page and 20 on the first load. Callers that pass
     * their own config replace both.
     */
    fun queryGames(query: GamesQuery, config: PagingConfig = PagingConfig(pageSize = 20, initialLoadSize = 20)): Flow<PagingData<Game>>
}

class DefaultGamesRepository(private val dataSource: RAWGDataSource, private val crashReporting: CrashReporting) : GamesRepository {
    /**
     * Each call makes a new Pager. Its factory builds a fresh GamesPagingSource whenever the pager
     * needs one, so no paging source is shared between queries.
     */
    override fun queryGames(query: GamesQuery, config: PagingConfig) =
        Pager(config) { GamesPagingSource(dataSource, query, crashReporting) }.flow
}

/** What features share app-wide: the page settings of the games lists. */
class LudiSharedState {
    /**
     * Same 20-and-20 values as the repository's default, so both ways of calling page alike.
     */
    val pagingConfig = PagingConfig(pageSize = 20, initialLoadSize = 20)
}

interface DiscoverPagingFactory {
    fun games(query: GamesQuery): Flow<PagingData<Game>>
}

class DefaultDiscoverPagingFactory(private val repository: GamesRepository, private val sharedState: LudiSharedState) : DiscoverPagingFactory {
    /**
     * Always passes the shared config, so the repository's default is never used on this path.
     */
    override fun games(query: GamesQuery) = repository.queryGames(query, sharedState.pagingConfig)
}

/** A store Discover filters by (Store in the Java files). */
data class GameStore(@JvmField val id: Int, @JvmField val label: String) : Store

/** The selected filters; copy(filters, platforms, stores, tags, mask) is data-class copy$default (bits 2, 4, 6 clear: given). */
data class SearchFilters(@JvmField val platforms: List<Platform>, @JvmField val stores: List<GameStore>, @JvmField val tags: List<Tag>) {
    companion object {
        /**
         * A set bit keeps the current field and a clear bit takes the argument. For example, mask
         * 80 (16 + 64) keeps stores and tags and takes the given platforms. The cast does not
         * check elements, and a null argument whose bit is clear throws.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(filters: SearchFilters, platforms: List<*>?, stores: List<*>?, tags: List<*>?, mask: Int) = SearchFilters(
            if (mask and 4 != 0) filters.platforms else platforms as List<Platform>,
            if (mask and 16 != 0) filters.stores else stores as List<GameStore>,
            if (mask and 64 != 0) filters.tags else tags as List<Tag>,
        )
    }
}

data class SearchUiState(val filters: SearchFilters, val games: Flow<PagingData<Game>>, val showFilters: Boolean) {
    /**
     * For example, mask 3 keeps filters and games and takes the given showFilters. With bit 0
     * clear, a null filters throws at !!.
     */
    companion object {
        /** copy$default: bit 0 keeps filters, bit 1 games, bit 2 showFilters. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: SearchUiState, filters: SearchFilters?, games: Any?, showFilters: Boolean, mask: Int) = SearchUiState(
            if (mask and 1 != 0) state.filters else filters!!,
            if (mask and 2 != 0) state.games else games as Flow<PagingData<Game>>,
            if (mask and 4 != 0) state.showFilters else showFilters,
        )
    }
}

/**
 * The ids are what reach GamesQuery when a chip is selected; the labels only appear on the chips.
 * STORES and TAGS follow the same pattern.
 */
val PLATFORMS = listOf(Platform(4, "PC"), Platform(187, "PlayStation 5"), Platform(186, "Xbox Series S/X"),
    Platform(7, "Nintendo Switch"), Platform(21, "Android"), Platform(3, "iOS"))
val STORES = listOf(GameStore(1, "Steam"), GameStore(11, "Epic Games"), GameStore(3, "PlayStation Store"), GameStore(5, "GOG"), GameStore(8, "Google Play"))
val TAGS = listOf(Tag(31, "Singleplayer"), Tag(7, "Multiplayer"), Tag(79, "Free to Play"), Tag(118, "Story Rich"))

/** Discover's view model: the games matching the search text and filters (PresenterFunctionRef updates them). */
class SearchPresenter(pagingFactory: DiscoverPagingFactory) : ScopedScreenModel() {
    /** The search text (PresenterFunctionRef writes it as an Object). */
    @JvmField val searchQuery = mutableStateOf<Any?>("")
    // Starts with all three lists empty, so the first query has no filters. combine reads it as a
    // flow, and uiState reads its value cast to SearchFilters.
    @JvmField val filtersState = vF0(SearchFilters(emptyList(), emptyList(), emptyList()))

    // A blank text becomes a null search, so "   " asks for all games. distinctUntilChanged skips
    // equal GamesQuery values. flatMapLatest drops the old pager when a new query arrives.
    // cachedIn keeps loaded pages for as long as screenModelScope lives.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val games = combine(snapshotFlow { searchQuery.value as String }, filtersState) { text, filters ->
        filters as SearchFilters
        GamesQuery(text.ifBlank { null }, filters.platforms.map { it.id }, filters.stores.map { it.id }, filters.tags.map { it.id })
    }.distinctUntilChanged().flatMapLatest { pagingFactory.games(it) }.cachedIn(screenModelScope)

    // games is the one cached flow for the presenter's lifetime. uiState starts with the current
    // filters and with the filters hidden.
    var uiState by mutableStateOf(SearchUiState(filtersState.value as SearchFilters, games, false))

    fun toggleFilters() {
        // Only the flag flips; the filters and the games flow are carried over unchanged.
        uiState = uiState.copy(showFilters = !uiState.showFilters)
    }
}

typealias DiscoverViewModel = SearchPresenter

@Composable
fun DiscoverScreenUi(presenter: SearchPresenter) {
    val state = presenter.uiState
    val games = state.games.collectAsLazyPagingItems()
    // The seven actions are built once per presenter. Action 0 takes the text, and each filter row
    // gets an add and a remove action, e.g. 3 and 4 for stores.
    val actions = remember(presenter) { (0..6).map { PresenterFunctionRef(it, presenter) } }
    Column(Modifier.fillMaxSize()) {
        // The field shows the presenter's text cast to String and hands each edit to action 0.
        TextField(presenter.searchQuery.value as String, { actions[0](it) }, Modifier.fillMaxWidth(), label = { Text("Search games") })
        TextButton(presenter::toggleFilters) { Text(if (state.showFilters) "Hide filters" else "Filters") }
        if (state.showFilters) {
            FilterRow(PLATFORMS, state.filters.platforms, { it.label }, actions[1], actions[2])
            FilterRow(STORES, state.filters.stores, { it.label }, actions[3], actions[4])
            FilterRow(TAGS, state.filters.tags, { it.name }, actions[5], actions[6])
        }
        LazyColumn {
            // Errors of the first load show above the rows, and errors while appending pages show
            // below them.
            loadStateItem(games.loadState.refresh, games)
            // Rows are keyed by game id, so they keep their identity across loads. A null item is
            // a placeholder that has not loaded yet and draws nothing.
            items(games.itemCount, games.itemKey { it.id }) { index ->
                games[index]?.let { game ->
                    Column(Modifier.padding(16.dp, 8.dp)) {
                        // A missing name falls back to the slug, which is never null.
                        Text(game.name ?: game.slug, style = MaterialTheme.typography.subtitle1)
                        // A null rating shows "-", and a null platform list an empty string, e.g.
                        // "★ 4.5 · PC, Nintendo Switch".
                        Text("★ ${game.rating ?: "-"} · " + game.platforms.orEmpty().joinToString { it.name }, style = MaterialTheme.typography.caption)
                    }
                }
            }
            loadStateItem(games.loadState.append, games)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T> FilterRow(options: List<T>, selected: List<T>, label: (T) -> String, add: Function1<Any?, Any?>, remove: Function1<Any?, Any?>) {
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        options.forEach { option ->
            val isSelected = option in selected
            // Tapping a selected chip calls remove, and tapping an unselected one calls add.
            FilterChip(isSelected, { (if (isSelected) remove else add).invoke(option) }, Modifier.padding(4.dp)) { Text(label(option)) }
        }
    }
}

/** A failed load shows its error and a retry. */
fun androidx.compose.foundation.lazy.LazyListScope.loadStateItem(state: LoadState, items: LazyPagingItems<*>) {
    // Only an Error state adds an item. Loading and NotLoading add nothing, so no spinner is drawn
    // here.
    if (state is LoadState.Error) item {
        Column(Modifier.padding(16.dp)) {
            Text("Couldn't load games: ${state.error.message}", color = MaterialTheme.colors.error)
            Button(items::retry) { Text("Retry") }
        }
    }
}
