/*
 * Plain value types the screens read: card details for deals and giveaways, labels, selection
 * holders, list and image settings, a colour cache and the screen states. They carry no behaviour
 * of their own; callers build them and pass them on. The four ScreenState classes let a body
 * branch on which one it receives. UiStateHolder pairs the last Discover result with the paged
 * items that the results list walks.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

/** A deal as its card shows it: the sale price (amount), the normal price and the saving in percent. */
data class OfferDetails(@JvmField val amount: Float, @JvmField val price: Float, @JvmField val discount: Int)

/** A giveaway as its card shows it: when it ends (null: no end) and how many users claimed it. */
data class CountdownInfo(@JvmField val endsAt: ZonedDateTime?, @JvmField val claimedCount: Long)

/** A button's label. */
data class ButtonStyle(@JvmField val label: String)

/** An item's status: its kind shows by name. */
data class Status(@JvmField val type: Enum<*>)

/** Which row of a list is selected. */
data class ItemHolder(@JvmField val selectedIndex: Int)

/** A section's items and the selected one. */
data class SectionData(@JvmField val items: List<*>, @JvmField val selected: Any?)

/** How the news feed list shows (its item transition) and how article images load. */
data class ListConfig(@JvmField val transition: Any?)
data class ImageConfig(@JvmField val crossfade: Boolean)

/** A feed's articles as they come. */
class NewsData(@JvmField val flow: Flow<*>)

object Labels {
    /** The age of an article published less than a minute ago. */
    @JvmField val lessThanMinute = "Now"
}

/** The colours taken from images (cached by image URL, at most cacheSize of them). */
class DominantColorState {
    /**
     * Keyed by image URL. A LinkedHashMap keeps insertion order, so the oldest entry is the first
     * one iterated.
     */
    @JvmField val cache = LinkedHashMap<String, Long>()
    /**
     * Starts at 0 and is a var, so the limit is set after construction.
     */
    @JvmField var cacheSize = 0
}

/** Gives a game's image state (a game card's image loader). */
fun interface ImageLoader {
    /**
     * gameId may be null, so an implementation has to give a state for a game with no id.
     */
    fun imageOf(gameId: Long?): ImageState
}

/** The news feed's state: its articles and whether it is refreshing. */
data class FeedUiState(@JvmField val articles: List<Article>, @JvmField val isRefreshing: Boolean)

/** The news feed's view model, as the feed body hands it on. */
interface FeedViewModel

/** The Discover results: the last result and its paged items. */
class UiStateHolder(@JvmField val result: Any?, @JvmField val pagingState: C10)

/** The states a screen body shows: an action, a list of items, a split view, or nothing yet. */
interface ScreenState
/**
 * Only the list state carries data, so the other states are told apart by their type alone.
 */
class ActionScreenState : ScreenState
class ListScreenState(@JvmField val items: List<*>) : ScreenState
class SplitScreenState : ScreenState
class IdleScreenState : ScreenState
