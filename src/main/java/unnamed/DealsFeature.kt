/*
 * Loads game deals and giveaways and shows them as a two-section scrolling list.
 * DefaultDealsRepository turns each data source's network result into a Result and reports
 * failures to crash reporting. DealsViewModel starts both queries at once, both when it is created
 * and on a refresh action, and writes each result into one shared StateFlow of DealsState.
 * DealsScreen collects that flow and draws each section as a spinner, an error message or its
 * rows.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.mr3y.ludi.shared.core.model.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Deals of CheapShark and giveaways of GamerPower; a failure is reported to crash reporting. */
interface DealsRepository {
    suspend fun queryDeals(): Result<List<CheapSharkDeal>, Throwable>
    suspend fun queryGiveaways(query: GiveawaysQuery): Result<List<GamerPowerGiveawayEntry>, Throwable>
}

class DefaultDealsRepository(
    private val cheapShark: CheapSharkDataSource,
    private val gamerPower: GamerPowerDataSource,
    private val crashReporting: CrashReporting,
) : DealsRepository {
    /**
     * Only one fixed page is requested (page 0, 20 deals), so there is no paging past the first
     * 20.
     */
    override suspend fun queryDeals() = toResult("deals", cheapShark.fetchDeals(page = 0, size = 20))

    override suspend fun queryGiveaways(query: GiveawaysQuery) = toResult("giveaways with query $query", gamerPower.fetchGiveaways(query))

    private fun <T> toResult(what: String, response: NetworkResult<T>): Result<T, Throwable> = when (response) {
        is NetworkSuccess -> Result.Success(response.value)
        is NetworkError -> {
            // When the error has no exception, an IllegalStateException naming the HTTP code is
            // made instead (code 503 gives "HTTP 503"), so both the crash log and the Result.Error
            // always carry a Throwable.
            val error = response.exception ?: IllegalStateException("HTTP ${response.code}")
            crashReporting.log("Error occurred while querying $what", error)
            Result.Error(error)
        }
    }
}

/**
 * Both fields default to Result.Loading, so assigning a fresh DealsState puts both sections back
 * to their spinners.
 */
data class DealsState(
    val deals: Result<List<CheapSharkDeal>, Throwable> = Result.Loading,
    val giveaways: Result<List<GamerPowerGiveawayEntry>, Throwable> = Result.Loading,
)

/** Loads deals and giveaways, and again on RefreshDeals. */
class DealsViewModel(private val repository: DealsRepository) : ScopedScreenModel() {
    private val _state = MutableStateFlow(DealsState())
    val state: StateFlow<DealsState> = _state
    /**
     * The same default query is sent on every refresh.
     */
    private val giveawaysQuery = GiveawaysQuery()
    /**
     * The parent job of the current pair of queries, kept so the next refresh can cancel it.
     */
    private var loading: Job? = null

    init {
        refresh()
    }

    fun processInput(action: RefreshAction) {
        if (action is RefreshDealsAction) refresh()
    }

    private fun refresh() {
        // Cancelling first stops the old queries from writing results after the reset below;
        // without it, a slow earlier response could overwrite a newer one.
        loading?.cancel()
        _state.value = DealsState()
        loading = screenModelScope.launch {
            // The two child launches run the queries concurrently, and each update copies only its
            // own field, so whichever finishes second keeps the other's result.
            launch { repository.queryDeals().let { deals -> _state.update { it.copy(deals = deals) } } }
            launch { repository.queryGiveaways(giveawaysQuery).let { giveaways -> _state.update { it.copy(giveaways = giveaways) } } }
        }
    }
}

object DealsTab : TopLevelTab {
    override val key = "deals"

    override fun title() = "Deals"

    override fun getIcon(): ImageVector = Icons.Outlined.ShoppingCart

    @Composable
    override fun Content() {
        DealsScreen(getScreenModel<DealsViewModel>())
    }
}

@Composable
fun DealsScreen(viewModel: DealsViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Deals and giveaways", Modifier.weight(1f), style = MaterialTheme.typography.h6)
            // Sends RefreshDealsAction.instance, the only action processInput acts on.
            IconButton({ viewModel.processInput(RefreshDealsAction.instance) }) { Icon(Icons.Outlined.Refresh, "Refresh") }
        }
        LazyColumn {
            // The first $ is a literal dollar sign before the interpolation, giving text such as
            // "$4.99 (was $19.99)".
            section("Deals", state.deals) { Entry(it.title, "$${it.salePrice} (was $${it.normalPrice})") }
            section("Giveaways", state.giveaways) { Entry(it.title, "${it.worth} · ${it.platforms}") }
        }
    }
}

/**
 * Adds a header item, then one item for Loading or Error, or one row per element on Success; an
 * empty successful list leaves only the header.
 */
private fun <T> LazyListScope.section(title: String, result: Result<List<T>, Throwable>, row: @Composable (T) -> Unit) {
    item { Text(title, Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.subtitle1) }
    when (result) {
        is Result.Loading -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        is Result.Error -> item { Text("Couldn't load ${title.lowercase()}: ${result.exception.message}", Modifier.padding(16.dp), MaterialTheme.colors.error) }
        is Result.Success -> items(result.data) { row(it) }
    }
}

@Composable
private fun Entry(title: String, detail: String) = Column(Modifier.padding(16.dp, 6.dp)) {
    Text(title)
    Text(detail, style = MaterialTheme.typography.caption)
}
