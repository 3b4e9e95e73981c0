/*
 * Drives the whole app through Robolectric and checks what a user would see. AppDriver builds
 * MainActivity, pumps the main looper together with a layout pass, and finds, reads or acts on
 * Compose semantics nodes by their text. MainActivityTest points the app's API calls at a fresh
 * ApiStandInServer through the ApiBase.PROPERTY system property. Mid-test it closes or replaces
 * that server to make loads fail and then succeed. Tests wait for screen text with waitUntil or
 * waitFor instead of fixed pauses, and some read the DataStore files or the crash reporter's logs
 * to check what was kept. Onboarding is either gone through on screen or marked done with
 * skipOnboarding before the driver is built.
 */
package com.mr3y.ludi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mr3y.ludi.datastore.model.FollowedNewsDataSource
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.ApiBase
import unnamed.ApiStandInServer
import unnamed.AppComponent
import unnamed.FollowedNewsDataSourcesDataStore
import unnamed.OnboardingCompleted
import unnamed.ScreenCache

/** Drives MainActivity the way a user does, through Compose's semantics tree. */
class AppDriver {
    /**
     * Set by start and replaced on each restart, so it always refers to the activity currently on
     * screen.
     */
    lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, not a stored value: each read looks up the application's component again, which
     * lets a test compare the component before and after a restart.
     */
    val app get() = appComponent()

    /**
     * Construction already brings up the first screen, so a test can wait for texts straight away.
     */
    init {
        start()
    }

    private fun start() {
        // Robolectric empties the main looper after each test; a run that AndroidUiDispatcher.Main (one per process) had
        // posted then is lost, and it would wait for it for ever: run it now.
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
            .get(AndroidUiDispatcher.Main[ContinuationInterceptor]) as Runnable).run()
        // setup() takes the activity through create, start and resume and makes it visible; the
        // idle that follows lets the first composition and layout finish.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    fun restart() {
        // The old activity is torn down fully before a new one is built, while the application and
        // its component stay, so state held outside the activity survives the restart.
        controller.pause().stop().destroy()
        start()
    }

    /**
     * Depth-first search of the window's view tree for the first view implementing
     * ViewRootForTest; it returns null while none is attached, which idle tolerates.
     */
    private fun root(v: View = controller.get().window.decorView): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Merged nodes give a clickable node its children's texts, which actionable needs; unmerged
     * nodes give each text on its own, which texts() uses so nothing is counted twice. Throws a
     * null-pointer error if no Compose root is attached.
     */
    fun nodes(merged: Boolean) = root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * Gathers every label a node exposes: its Text entries, its editable text when it is a field,
     * and its content descriptions, so icons and inputs can be found by label too.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes(false).flatMap { it.texts() }

    /** Runs the main looper, then a measure and layout pass as a frame would (Compose's test rule does the same). */
    fun idle() {
        // Moves the looper clock forward by 20 ms so that delayed posts, such as a frame, become
        // due, then runs them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root()?.measureAndLayoutForTest()
        // The layout pass can post new work, so the looper is drained once more without moving the
        // clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and lets the network answer) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The 15 s limit is wall-clock time, because answers come from a real server on other
        // threads; each turn costs one idle plus a 15 ms sleep, so there are at most about a
        // thousand polls.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (condition()) return
            // On timeout the message lists every text on screen, which shows which screen the app
            // was stuck on.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
            Thread.sleep(15)
        }
    }

    /**
     * Passes only once all the given texts are on screen at the same time; their order and repeats
     * don't matter.
     */
    fun waitFor(vararg texts: String) = waitUntil(texts.joinToString()) { texts().containsAll(texts.toList()) }

    /**
     * Takes the first merged node that has the label and can be clicked or typed into; a label
     * found only in plain text is skipped, and no match throws NoSuchElementException.
     */
    private fun actionable(text: String) = nodes(true).first { text in it.texts() && (SemanticsActions.OnClick in it.config || SemanticsActions.SetText in it.config) }

    fun click(text: String) {
        // The node must carry OnClick: a field found by its label that supports only SetText makes
        // this lookup throw.
        actionable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Waits first, because tab labels may not be composed yet right after a start or restart.
     */
    fun openTab(name: String) {
        waitFor(name)
        click(name)
    }

    /**
     * Covers both toggles and selectable items such as chips, so one check serves the onboarding
     * choices and the filter chips.
     */
    fun isChecked(text: String) = actionable(text).config.let {
        it.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On || it.getOrNull(SemanticsProperties.Selected) == true
    }

    /** Swipes the scrollable list up by half its height. */
    fun scrollDown() = nodes(true).first { SemanticsProperties.VerticalScrollAxisRange in it.config }.let {
        // A positive y scrolls toward the end; for a list 800 px high this moves it by 400 px. The
        // node used is the first one with a vertical scroll range in the order
        // getAllSemanticsNodes returns.
        it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, it.size.height / 2f)
        idle()
    }

    fun type(field: String, text: String) {
        // Replaces the field's whole text rather than appending to it, then idles so reactions
        // driven by the new text can start.
        actionable(field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}

/**
 * Reads the component from the application object, which Robolectric keeps for the whole test, so
 * it is the same one the activity uses.
 */
fun appComponent(): AppComponent = ApplicationProvider.getApplicationContext<LudiApplication>().appComponent

/** Marks onboarding done, as finishing it does. */
fun skipOnboarding() = runBlocking { appComponent().preferences.edit { it[OnboardingCompleted] = true } }

/**
 * The qualifiers fix a phone-sized screen, so the layout and the kind of navigation shown don't
 * depend on Robolectric's default size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    /**
     * A var because restartServer swaps in a new server on a new port; every test starts with one
     * running.
     */
    private var server = ApiStandInServer()

    /**
     * The screen cache is cleared so no screen state left by an earlier test is reused. The
     * property must be set before any AppDriver is built, since the app sends its requests to the
     * base it names.
     */
    @Before
    fun setUp() {
        (ScreenCache.screenStates as MutableMap<*, *>).clear()
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        // Closes whichever server is current, including one made by restartServer, and drops the
        // property so the next test sets its own.
        server.close()
        System.clearProperty(ApiBase.PROPERTY)
    }

    private fun restartServer() {
        // The new server has a new port, so the property is updated and the app's next requests,
        // such as Retry or Refresh, reach it.
        server = ApiStandInServer()
        System.setProperty(ApiBase.PROPERTY, server.baseUrl)
    }

    /**
     * DataStore files live in a datastore folder under the app's filesDir; tests read them raw to
     * check what reached disk, not just what is on screen.
     */
    private fun dataStoreFile(name: String) = File(ApplicationProvider.getApplicationContext<LudiApplication>().filesDir, "datastore/$name")

    /**
     * Goes through onboarding on screen: it follows a source, searches for and favours a game and
     * picks a genre, then checks that the choices reached disk and that a restart skips
     * onboarding.
     */
    @Test
    fun onboardingChoicesAreKeptAndLeadToTheTabs() {
        val ui = AppDriver()
        ui.waitFor("Follow news sources", "GameSpot", "Finish")
        // Onboarding covers the tabs until it is finished.
        assertFalse("Discover" in ui.texts())

        ui.click("GameSpot")
        // Waits because a click only starts a DataStore write; the checked state appears once the
        // written value comes back.
        ui.waitUntil("GameSpot followed") { ui.isChecked("GameSpot") }
        ui.type("Search games", "mossy")
        // Both conditions are checked, so the wait ends only after the list was narrowed, not
        // while the old results are still shown.
        ui.waitUntil("search narrowed") { "Mossy Keep" in ui.texts() && "Star Harbor" !in ui.texts() }
        ui.click("Mossy Keep")
        ui.waitUntil("Mossy Keep favourite") { ui.isChecked("Mossy Keep") }
        // The genres offered are those of the games found.
        ui.waitFor("Indie", "Puzzle")
        ui.click("Puzzle")
        ui.waitUntil("Puzzle favourite") { ui.isChecked("Puzzle") }

        ui.click("Finish")
        ui.openTab("Discover")
        ui.waitFor("Deals", "Star Harbor")
        assertFalse("Finish" in ui.texts())
        // The first value of the preference flow reflects the write made when Finish was clicked.
        assertTrue(runBlocking { ui.app.preferences.data.first()[OnboardingCompleted] == true })
        // Each store's JSON is matched on a fragment, so the check doesn't depend on field order
        // or on other entries.
        assertTrue(dataStoreFile("followed_news_data_sources.json").readText().contains("\"type\":\"GameSpot\""))
        assertTrue(dataStoreFile("user_favourite_games.json").readText().contains("\"name\":\"Mossy Keep\""))
        assertTrue(dataStoreFile("user_favourite_genres.json").readText().contains("\"slug\":\"puzzle\""))

        // A restart goes straight to the tabs, on the same graph.
        val app = ui.app
        // Same application, new activity: onboarding must not appear again and the same component
        // must be reused.
        ui.restart()
        ui.openTab("Discover")
        ui.waitFor("Deals", "Star Harbor")
        assertFalse("Follow news sources" in ui.texts())
        assertSame(app, ui.app)
    }

    /**
     * Clicking a followed source again unfollows it, and the source must also be gone from the
     * stored JSON.
     */
    @Test
    fun unfollowingRemovesTheSource() {
        val ui = AppDriver()
        ui.waitFor("Eurogamer")
        ui.click("Eurogamer")
        ui.waitUntil("followed") { ui.isChecked("Eurogamer") }
        ui.click("Eurogamer")
        ui.waitUntil("unfollowed") { !ui.isChecked("Eurogamer") }
        assertFalse(dataStoreFile("followed_news_data_sources.json").readText().contains("Eurogamer"))
    }

    @Test
    fun discoverShowsAnErrorThenGamesThatFiltersAndSearchNarrow() {
        // Closed before the activity starts, so the Discover tab's first load fails.
        server.close()
        // Onboarding must be marked done before AppDriver is built, or the onboarding screen would
        // cover the tabs.
        skipOnboarding()
        val ui = AppDriver()
        ui.openTab("Discover")
        ui.waitUntil("error shown") { ui.texts().any { it.startsWith("Couldn't load games") } }
        // The failure must also reach the crash reporter, not only the screen.
        assertTrue(FirebaseCrashlytics.getInstance().logs.any { it.startsWith("Error occurred while querying RAWG Games") })

        // A new server on a new port; Retry makes the app load again from it.
        restartServer()
        ui.click("Retry")
        ui.waitFor("Star Harbor", "Mossy Keep")
        // A game without an image is dropped by the paging source.
        assertFalse("Untitled Prototype" in ui.texts())

        ui.click("Filters")
        // Turning on one platform chip must replace the list with that platform's games.
        ui.click("iOS")
        ui.waitUntil("iOS games only") { ui.texts().containsAll(listOf("Tidebound", "Pocket Tactics")) && "Star Harbor" !in ui.texts() }
        // Further chips change the same query; the wait checks both a game that stays and one that
        // leaves.
        ui.click("Google Play")
        ui.click("Free to Play")
        ui.waitUntil("iOS, Google Play, free to play") { "Pocket Tactics" in ui.texts() && "Tidebound" !in ui.texts() }
        // Clicking the same chips again, in reverse order, turns them off and brings back the
        // unfiltered list.
        ui.click("Free to Play")
        ui.click("Google Play")
        ui.click("iOS")
        ui.waitUntil("filters removed") { "Mossy Keep" in ui.texts() }
        assertFalse(ui.isChecked("iOS"))

        ui.type("Search games", "harbor")
        ui.waitUntil("searched") { "Star Harbor" in ui.texts() && "Mossy Keep" !in ui.texts() }

        // The tab's view model outlives a switch to another tab.
        ui.click("Deals")
        // The heading proves the switch to the Deals tab happened.
        ui.waitFor("Deals and giveaways")
        ui.click("Discover")
        // The search text is still in the field and the results are still narrowed, so Discover's
        // state was kept rather than rebuilt.
        ui.waitUntil("search kept") { "harbor" in ui.texts() && "Mossy Keep" !in ui.texts() }
    }

    @Test
    fun newsListsTheFollowedSourcesArticlesNewestFirstAndSaysWhenASyncFailed() {
        // Without skipOnboarding the first screen is onboarding, where sources are followed before
        // finishing.
        val ui = AppDriver()
        for (source in listOf("GameSpot", "Eurogamer")) {
            ui.waitFor(source)
            ui.click(source)
            ui.waitUntil("$source followed") { ui.isChecked(source) }
        }
        ui.click("Finish")
        // Saved one source after the other, listed by date.
        val news = (1..3).flatMap { listOf("GameSpot News $it", "Eurogamer News $it") }
        // Only texts containing " News " count, and the list must match in order, so the order
        // across both sources is checked exactly.
        ui.waitUntil("news listed") { ui.texts().filter { it.contains(" News ") } == news }
        ui.click("Reviews")
        ui.waitFor("GameSpot Review 1", "Eurogamer Review 3")
        ui.click("New releases")
        ui.waitFor("GameSpot New release 1")
        // No sync error may show while the server is up.
        assertFalse(ui.texts().any { it.startsWith("Couldn't sync") })

        // A source followed while the feeds are down: the sync fails and says so; the articles stay.
        server.close()
        // Fetches the graph's followed-sources store by its key; the default lambda fails the test
        // if the graph holds none.
        val followed = ui.app._scoped.get<FollowedNewsDataSourcesDataStore>("com.exampledev.ludi.shared.ui.datastore.FollowedNewsDataSourcesDataStore") { error("no store") }
        // Adding a source straight to the store starts a sync for it while the server is down,
        // without going through the UI.
        runBlocking { followed.dataStore.updateData { it.copy(it.newsDataSource + FollowedNewsDataSource("PC Gamer", "PCGamer")) } }
        // Both must show at once: the error from the failed sync and an article from the earlier
        // one.
        ui.waitFor("Couldn't sync new releases", "GameSpot New release 1")
    }

    @Test
    fun dealsShowDealsAndGiveawaysAndRefreshReloadsThem() {
        // Deals is reached directly from the tabs, so onboarding is marked done first.
        skipOnboarding()
        val ui = AppDriver()
        ui.click("Deals")
        // Deals show the price with the old one in brackets, and giveaways show their worth and
        // platforms.
        ui.waitFor("Mossy Keep", "$4.99 (was $19.99)", "Neon Drift Starter Pack", "$4.99 · PC, Epic Games Store")

        server.close()
        // Refresh with the server down must replace both lists with their errors.
        ui.click("Refresh")
        ui.waitUntil("errors shown") {
            ui.texts().any { it.startsWith("Couldn't load deals") } && ui.texts().any { it.startsWith("Couldn't load giveaways") }
        }
        // The old deals are not kept beside the error.
        assertFalse("Mossy Keep" in ui.texts())
        assertTrue(FirebaseCrashlytics.getInstance().logs.contains("Error occurred while querying deals"))

        restartServer()
        // Once a new server is up, the same Refresh button loads both lists again.
        ui.click("Refresh")
        ui.waitFor("Mossy Keep", "Neon Drift Starter Pack")
    }
}
