/*
 * Holds data only, with no behaviour beyond equality: the settings state and the DataStore keys it
 * is stored under, the items the onboarding lists, holders for card and semantics texts, and small
 * state enums.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The app's models that the merged classes read and build: the settings, the onboarding items
// made from the DataStore models, card and semantics texts, and small states.

enum class ThemeMode { SystemDefault, Light, Dark }

/** The settings screen's state: the theme and its two switches. */
data class AppSettings(val theme: ThemeMode, val flagA: Boolean, val flagB: Boolean)

/** The themes offered, the selected one and the first switch. */
data class ThemeSelection(val themes: Set<ThemeMode>, val selected: ThemeMode, val flagA: Boolean)

/** The DataStore preference keys of the settings. */
object PreferenceKeys {
    /**
     * DataStore looks up stored values by these key names, so renaming "theme", "flag_a" or
     * "flag_b" leaves values saved earlier unread.
     */
    val themeNameKey = stringPreferencesKey("theme")
    val flagAKey = booleanPreferencesKey("flag_a")
    val flagBKey = booleanPreferencesKey("flag_b")

    /** What a followed source is called on screen. */
    fun labelFor(type: NewsDestinationType) = type.label
}

/** A followed news source's type is the name of its site. */
typealias NewsDestinationType = ArticleSource

/** A followed news source as the onboarding lists it. */
data class NewsSourceItem(val name: String, val label: String, val type: NewsDestinationType)

/** A favourite game as the onboarding lists it; [key] is its name. */
data class GameItem(val id: Long, @JvmField val key: String, val thumbnailUrl: String, val rating: Float)

/** A favourite genre as the onboarding lists it. */
data class GenreItem(val id: Int, val name: String, val slug: String, val gamesCount: Int, val imageUrl: String)

/** A card's texts (an article or a deal): title, optional subtitle and type. */
interface ItemData {
    val title: ArticleTitle
    val subtitle: String?
    val type: Enum<*>
}

/** Formats three values into one text (a string resource with three arguments). */
fun interface TextFormatter {
    /**
     * As a fun interface it can be written as a lambda that takes three arguments.
     */
    fun format(first: Any?, second: Any?, third: Any?): Any?
}

/** The texts the semantics blocks describe things with. */
class SemanticsSource(
    @JvmField val formatItem: TextFormatter,
    @JvmField val contentLabel: String,
    @JvmField val state0Label: String,
    @JvmField val state1Label: String,
    @JvmField val state2Label: String,
    @JvmField val describeItem: (Any?) -> Any?,
    @JvmField val describeText: (Any?) -> Any?,
)

/** An onboarding state button's three states. */
enum class ButtonState { Idle, Loading, Done }

/** A screen's two states, both over the same data; the second carries a payload. */
class ScreenData(@JvmField val items: List<Any?>)
/**
 * ScreenData is not a data class, so two StateA values are equal only when they hold the very same
 * ScreenData instance, even if their item lists match.
 */
data class StateA(val data: ScreenData) : UiState
/**
 * StateB equality also compares the payload through its equals.
 */
data class StateB(val data: ScreenData, @JvmField val payload: Any?) : UiState

/** Whether the device is online. */
enum class ConnectionState { Available, Unavailable }
