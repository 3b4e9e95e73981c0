/*
 * Holds the onboarding screen's state and the function objects its composables hand to Compose:
 * initialisers for remembered values, effects, content and draw lambdas, and restart blocks.
 * SwitchContent and OnboardingContent read OnboardingState and render through emitNode.
 * PagerState's current page decides what the bottom bar, the refresh action and the content show.
 * Each object keeps its captured values in fields and acts only when invoked, so the composable
 * that builds it decides when that happens.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The onboarding FAB's state: it hides on Finish. */
enum class FabState { Next, Finish }

/** What the onboarding screen shows: whether its first and second pages are refreshing, and its pages' lists with the
 * followed and favourite ones. */
data class OnboardingState(
    @JvmField val firstPageRefreshing: Boolean, @JvmField val secondPageRefreshing: Boolean,
    @JvmField val newsSources: List<ArticleSource> = emptyList(), @JvmField val followedSources: Set<ArticleSource> = emptySet(),
    @JvmField val games: List<Game> = emptyList(), @JvmField val favouriteGames: Set<Game> = emptySet(),
    @JvmField val genres: List<GenreEntity> = emptyList(), @JvmField val favouriteGenres: Set<GenreEntity> = emptySet(),
)

/** The onboarding pager's page count. */
object PageCountLambda : Function0<Any?> {
    override fun invoke(): Any? = 3
}

/** rememberPagerState's initial state: [page] with [fraction], the onboarding pages. */
class PagerStateInitializer(private val page: Int, private val fraction: Float) : Function0<Any?> {
    /**
     * The page count always comes from PageCountLambda's 3; this only supplies the start. Example:
     * page 1 with 0f opens on the genres page.
     */
    override fun invoke(): Any? = PagerState(page, fraction, PageCountLambda)
}

/** Whether a refresh was asked for on the onboarding screen (saved). */
class SavedFlag {
    /**
     * Backed by Compose state, so setting it recomposes whatever reads it; every new SavedFlag
     * starts false.
     */
    @JvmField val value = mutableStateOf(false)
}
object FlagInitializer : Function0<Any?> {
    override fun invoke(): Any? = SavedFlag()
}

/** The pull-to-refresh action: the first page refreshes the games, the second the genres. */
class SwitchAction(private val pager: PagerState, private val onRefreshGenres: Function0<*>, private val onRefreshGames: Function0<*>, private val asked: SavedFlag, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The flag is set before the page check, so a pull on page 2 still marks a refresh as
        // asked for even though neither callback runs.
        asked.value.value = true
        // Only pages 0 and 1 map to a refresh; any other page does nothing.
        when (pager.scrollPosition.currentPage) {
            0 -> onRefreshGames()
            1 -> onRefreshGenres()
        }
        return Unit
    }
}

/** The onboarding bottom bar: Skip, or Finish on the last page. */
class SwitchContent(private val pager: PagerState, private val state: OnboardingState, private val onSkip: Function0<*>, private val onFinish: Function0<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Example: with 3 pages, current page 2 is the last and shows Finish, while pages 0 and 1
        // show Skip.
        val last = pager.scrollPosition.currentPage == pager.pageCount - 1
        // The label and the click action are both chosen from last, so the button always does what
        // its text says.
        emitNode(p1, Recorded(null, if (last) onFinish else onSkip)) { (p1 as co).record(if (last) "Finish" else "Skip", null) }
        return Unit
    }
}

/** The onboarding pager: its current page, with the pull-to-refresh indicator of [refresh]. Page 0 shows the search query
 * and the games, page 1 the genres (the two pages that refresh, as SwitchAction and the refreshing flags take them), page 2
 * the news sources. The pages' lists come from the onboarding view model's state. [callbacks]: select, unselect and
 * refresh genres; the search query, its update, add and remove a favourite game, refresh games; the refresh flag; unselect
 * and select a news source. */
class OnboardingContent(
    private val pager: PagerState, private val state: OnboardingState, private val refresh: RefreshState, vararg val callbacks: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The page index and the refreshing flag are emitted before the page body on every call,
        // whatever the page.
        emitNode(p2, BlockElement("page", pager.scrollPosition.currentPage))
        emitNode(p2, BlockElement("refreshing", refresh.refreshing))
        when (pager.scrollPosition.currentPage) {
            0 -> {
                // callbacks[3] must be the current query String and callbacks[4] its update
                // function; any other order fails in these casts.
                emitNode(p2, Recorded(callbacks[3] as String, null).apply { onValueChange = callbacks[4] as Function1<*, *> })
                // A game with no title falls back to its slug as its label.
                for (game in state.games) item(p2, game.title ?: game.slug, game in state.favouriteGames, callbacks[5], callbacks[6], game)
            }
            // For genres, index 0 chooses and index 1 unchooses.
            1 -> for (genre in state.genres) item(p2, genre.name, genre in state.favouriteGenres, callbacks[0], callbacks[1], genre)
            // For news sources, index 10 chooses and index 9 unchooses, following the
            // unselect-then-select order of the list.
            2 -> for (source in state.newsSources) item(p2, source.label, source in state.followedSources, callbacks[10], callbacks[9], source)
        }
        return Unit
    }

    /** One item: its text, marked when chosen; a click chooses it, or unchooses it when it is chosen. */
    @Suppress("UNCHECKED_CAST")
    private fun item(composer: Any?, text: String, chosen: Boolean, choose: Any?, unchoose: Any?, value: Any?) =
        emitNode(composer, Recorded(text, { ((if (chosen) unchoose else choose) as Function1<Any?, Any?>)(value) })) {
            // The click lambda reads chosen as captured when this item was emitted, so it toggles
            // relative to that state; only chosen items get the check mark.
            if (chosen) (composer as co).record("✓", null)
        }
}

/** The state button's saved state changes with its target. */
class StateChangeEffect(private val target: FabState, private val state: MutableValue, completion: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Each run writes target into state; IndexedContent reads the same MutableValue to label the
     * button.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) { state.value = target }
}

/** The state button's modifier callback (unidentified; nothing reads it here). */
class IndexedCallback(private val service: LocalService, private val kind: Int, private val state: MutableValue) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The state button's content: the name of its state. */
class IndexedContent(private val state: MutableValue, private val service: LocalService, private val enabled: Boolean, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The cast requires the MutableValue to hold a FabState by the time this runs; the label is
     * the enum name, Next or Finish.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = emitText(p1, (state.value as FabState).name, null)
}

/** An animated float (Animatable(initial)). */
class AnimatableValue(initial: Float) {
    /**
     * Backed by a float snapshot state, so anything that reads value, such as ProgressBarDrawer,
     * sees each change.
     */
    private val state = mutableFloatStateOf(initial)
    var value: Float
        get() = state.floatValue
        set(v) { state.floatValue = v }
}
class AnimatableInitializer(private val initial: Float) : Function0<Any?> {
    override fun invoke(): Any? = AnimatableValue(initial)
}
object SaveLambdas {
    /**
     * Save and restore must be used as a pair: only the float is saved, and restore builds a new
     * AnimatableValue from it, so the number survives but the instance does not.
     */
    @JvmField val ANIMATABLE: Function2<Any?, Any?, Any?> = { _, value -> (value as AnimatableValue).value }
}
object RestoreLambdas {
    @JvmField val ANIMATABLE: Function1<Any?, Any?> = { saved -> AnimatableValue(saved as Float) }
}

/** The FAB bar's value follows [target]. */
class ProgressEffect(private val value: AnimatableValue, private val target: Float, completion: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Jumps straight to target, with nothing in between.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) { value.value = target }
}

/** The FAB's progress bar: [color] over the value's fraction of the width. */
class ProgressBarDrawer(private val color: Long, private val value: AnimatableValue, private val height: Float, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * color holds a packed Color and goes back through toULong. Example: value 0.5 on an area 200
     * px wide fills 100 px at full height.
     */
    override fun invoke(p1: Any?): Any? = with(p1 as DrawScope) { drawRect(Color(color.toULong()), size = Size(size.width * value.value, size.height)) }
}

/** Restart blocks: each calls its composable again with the same arguments. */
class RestartLambda(private val target: FabState, private val modifier: UiModifier, private val enabled: Boolean, private val onClick: Function1<*, *>, private val changed: Int, private val defaults: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Or-ing 1 into changed sets the bit that makes Compose recompose the restarted call; defaults
     * passes through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = StateButtons.StateButton(target, modifier, enabled, onClick, p1 as Composer, changed or 1, defaults)
}
class FabRestart(private val progress: Float, private val state: FabState, private val modifier: UiModifier, private val barHeight: Float, private val visible: Boolean, private val onClick: Function1<*, *>, private val changed: Int, private val defaults: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = StateButtons.Fab(progress, state, modifier, barHeight, visible, onClick, p1 as Composer, changed or 1, defaults)
}
class OnboardingRestart(
    private val state: OnboardingState, private val query: String, private val modifier: UiModifier, private val page: Int,
    private val onSkip: Function0<*>, private val onFinish: Function0<*>, private val onSelectNews: Function1<*, *>, private val onUnselectNews: Function1<*, *>,
    private val onQuery: Function1<*, *>, private val onAddGame: Function1<*, *>, private val onRemoveGame: Function1<*, *>, private val onRefreshGames: Function0<*>,
    private val onSelectGenre: Function1<*, *>, private val onUnselectGenre: Function1<*, *>, private val onRefreshGenres: Function0<*>,
    private val changed: Int, private val changed1: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments go back in the order OnboardingScreen declares them; only the first changed mask
     * gets the forced bit, and changed1 passes through as it is.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = StateButtons.OnboardingScreen(
        state, query, modifier, page, onSkip, onFinish, onSelectNews, onUnselectNews, onQuery, onAddGame, onRemoveGame, onRefreshGames,
        onSelectGenre, onUnselectGenre, onRefreshGenres, p1 as Composer, changed or 1, changed1, defaults,
    )
}
