/*
 * Wires and shows the News feature. NewsComponentProvider builds a NewsViewModel from app-scoped
 * objects, and NewsScreen renders it as tabbed, paged lists. The view model's init collects the
 * followed-sources store and, on every change, re-syncs all three feeds into the database and
 * records the ones that failed in failedSyncs. Each feed's Pager reads from the database, so the
 * screen shows whatever the latest sync stored. The sync and the paging share only the database
 * and the screen model scope.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab as MaterialTab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import io.ktor.client.HttpClient
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The News feature's component (kotlin-inject's abstract component; FeatureComponent is the generated one). */
abstract class NewsFeatureComponent(parent: HostActivityComponent) : ComponentHolder(parent)

/** The News component's provider lambda: 4 the view model, 6 the app's logger. */
class NewsComponentProvider(private val component: FeatureComponent, private val id: Int) : Function0<Any?> {
    /**
     * For every id except 6 this builds a new repository and a new view model on each call; only
     * the HTTP client, the DAO and the followed-sources store come from the app's scoped holder.
     */
    override fun invoke(): Any? {
        val app = component.parent.parent
        // This returns before any lookup, so asking for the logger never touches the client, the
        // DAO or the store.
        if (id == 6) return AppComponentProvider(3, app).invoke()
        val client = ScopedLookup.get(6, app, app._scoped, "io.ktor.client.HttpClient") as HttpClient
        val local = ScopedLookup.get(23, app, app._scoped, "com.mr3y.ludi.shared.core.database.dao.ArticleEntitiesDao") as LocalDataSource
        // The followed sources' store under ProviderFactory's key: one DataStore per file.
        val followed = app._scoped.get("com.exampledev.ludi.shared.ui.datastore.FollowedNewsDataSourcesDataStore", ProviderFactory(component, 2))
        val repository = ArticleSyncRepository(RssFeedDataSource(client), local, FeatureComponent.provideLogger(component))
        return NewsViewModel(repository, (followed as FollowedNewsDataSourcesDataStore).dataStore)
    }
}

// kotlin-inject's generated KClass<Component>.create(parent) of the graph's feature components, and
// the name NewsTab's lookup gives its fifth component; it is the News component again.
@JvmName("createDeals") fun KClass<DealsComponent>.create(parent: HostActivityComponent) = DealsComponent(parent)
@JvmName("createDiscover") fun KClass<DiscoverComponent>.create(parent: HostActivityComponent) = DiscoverComponent(parent)
/**
 * Unlike its neighbours, which call their own class's constructor, this one builds a
 * FeatureComponent and returns it as the abstract type.
 */
@JvmName("createNews") fun KClass<NewsFeatureComponent>.create(parent: HostActivityComponent): NewsFeatureComponent = FeatureComponent(parent)
@JvmName("createOnboarding") fun KClass<OnboardingComponent>.create(parent: HostActivityComponent) = OnboardingComponent(parent)
typealias FifthGraphScreenModel = NewsViewModel
typealias FifthGraphComponent = NewsFeatureComponent

/** Voyager's LocalNavigator and its currentOrThrow. */
object ScreenNavigation {
    val localNavigator get() = LocalNavigator

    /**
     * The unchecked cast assumes local is the navigator's composition local; currentOrThrow throws
     * when no Navigator is provided above the caller.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun current(local: Any): Any = (local as ProvidableCompositionLocal<Navigator?>).currentOrThrow
}

typealias ScreenNavigator = Navigator

/** The navigator a screen navigates with ([kind]: R8's merged-lambda index). */
class NavigatorActions(@JvmField val navigator: ScreenNavigator, @JvmField val kind: Int)

/** NewsTab's icon, built on first use. */
var upcomingIcon: ImageVector? = null

/** The three feeds of the followed sources. */
enum class NewsFeed(val label: String) { News("News"), Reviews("Reviews"), NewReleases("New releases") }

/**
 * Syncs the feeds of the followed sources into the database whenever they change, and lists each
 * feed from the database, newest first, page by page. SettingsViewModel is its other name.
 */
class NewsViewModel(@JvmField val repository: ArticleRepository, followedSources: DataStore<FollowedNewsDataSources>) : ScopedScreenModel() {
    /**
     * The cast runs at construction, so passing any other ArticleRepository fails here with a
     * ClassCastException rather than at the first sync.
     */
    private val articles = repository as ArticleSyncRepository
    /**
     * Starts empty, so no feed shows the failure line until the first sync has finished.
     */
    private val failed = MutableStateFlow(emptySet<NewsFeed>())

    /** The feeds whose last sync failed. */
    val failedSyncs: StateFlow<Set<NewsFeed>> = failed

    /**
     * Each Pager flow is created once per view model and cached in its scope, so switching tabs
     * reuses pages that are already loaded instead of starting over.
     */
    val feeds: Map<NewsFeed, Flow<PagingData<ArticleEntity>>> = mapOf(
        NewsFeed.News to pages { ContentFeedFactory(articles, null, 1).invoke() },
        NewsFeed.Reviews to pages { ContentFeedFactory(articles, null, 0).invoke() },
        NewsFeed.NewReleases to pages {
            // Unlike the other two feeds, which go through ContentFeedFactory, this one builds its
            // source straight from the DAO with a limit/offset query over the "new_releases" type.
            val dao = (articles.articleEntitiesDao.database as k50).b
            ut.f(KeyQuery(dao, "new_releases"), dao, articles.articleEntitiesDao.dispatcher) { limit, offset -> dao.queryByType("new_releases", limit, offset) }
        },
    )

    /**
     * The three syncs run one after another inside setOfNotNull, so a later feed waits for the
     * earlier ones. A feed enters the set when its call returns false, or, for new releases,
     * anything but true, null included.
     */
    init {
        // collectLatest cancels a sync that is still running when the followed sources change
        // again, so failed only receives the outcome for the latest set; a cancelled pass leaves
        // the previous value in place.
        screenModelScope.launch {
            // An unreadable store (or an unknown source) syncs nothing and fails every feed.
            followedSources.data.map { followed -> followed.newsDataSource.map { Source.valueOf(it.type) }.toSet() to true }
                .catch { emit(emptySet<Source>() to false) }
                .collectLatest { (sources, read) ->
                    failed.value = setOfNotNull(
                        NewsFeed.News.takeUnless { articles.saveNews(sources, read) },
                        NewsFeed.Reviews.takeUnless { articles.saveReviews(sources, read) },
                        NewsFeed.NewReleases.takeUnless { settingsLoadCoroutine(this@NewsViewModel, sources, read) == true },
                    )
                }
        }
    }

    /**
     * Both sizes come from DEFAULT_LIMITS. Paging calls the factory lambda again on every
     * invalidation, so source must return a new PagingSource each time, and anything other than a
     * PagingSource<Int, ArticleEntity> fails in the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pages(source: () -> Any?) = Pager(PagingConfig(ArticleSyncRepository.DEFAULT_LIMITS.pageSize, initialLoadSize = ArticleSyncRepository.DEFAULT_LIMITS.initialLoadSize)) {
        source() as PagingSource<Int, ArticleEntity>
    }.flow.cachedIn(screenModelScope)
}

typealias SettingsViewModel = NewsViewModel

/** The feeds as tabs: the selected one's articles, newest first, and a line when its sync failed. */
@Composable
fun NewsScreen(@Suppress("UNUSED_PARAMETER") navigation: NavigatorActions, viewModel: NewsViewModel) {
    // rememberSaveable keeps the chosen tab across configuration changes, and the default saver
    // can store an enum.
    var selected by rememberSaveable { mutableStateOf(NewsFeed.News) }
    val failed by viewModel.failedSyncs.collectAsState()
    // getValue cannot miss here because feeds has an entry for every NewsFeed; switching tabs only
    // changes which cached flow is collected.
    val articles = viewModel.feeds.getValue(selected).collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        // The tab index relies on ordinal matching the order of NewsFeed.entries, which the loop
        // below iterates.
        TabRow(selected.ordinal) {
            NewsFeed.entries.forEach { feed -> MaterialTab(feed == selected, { selected = feed }, text = { Text(feed.label) }) }
        }
        // Example: a failed Reviews sync shows "Couldn't sync reviews" above the list.
        if (selected in failed) Text("Couldn't sync ${selected.label.lowercase()}", Modifier.padding(16.dp), MaterialTheme.colors.error)
        LazyColumn {
            // Keys must be unique within a feed, so each article's sourceLinkUrl has to differ
            // from the others.
            items(articles.itemCount, articles.itemKey { it.sourceLinkUrl }) { index ->
                // An article not loaded yet keeps an article row's height (its two texts a space each, which measures a line as an
                // empty text need not), so scrolling reaches it and asks for its page.
                val article = articles[index]
                Column(Modifier.padding(16.dp, 8.dp)) {
                    Text(article?.title?.text ?: " ", style = MaterialTheme.typography.subtitle1)
                    // listOfNotNull drops a missing author or date, so an article with only a
                    // source shows just its label, with no separator.
                    val date = article?.publicationDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                    Text(article?.let { listOfNotNull(it.source.label, it.author, date).joinToString(" · ") } ?: " ", style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}
