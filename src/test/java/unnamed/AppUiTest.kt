/*
 * Composes single pieces of the app's UI with a recording Composer and checks the texts and
 * callbacks they produce, with no activity involved. show composes a body once and returns the
 * Composer. Through that Composer's texts(), click(), records() and recompose() a test reads the
 * output, fires a recorded action or runs composition again. Most tests call a content lambda's
 * invoke with a scope object, the Composer and a changed value of 0; each lambda is built with the
 * data and callbacks for one piece of UI. Callbacks are FunctionN objects or lambdas that append
 * to a list, so a test ends by comparing the calls made, in order, with what its clicks should
 * cause.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValue
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUiTest {
    /**
     * Composes once, right away; recomposition and clicks come later through the returned
     * Composer.
     */
    private fun show(body: (co) -> Unit) = Composer().also { it.compose(body) }

    /**
     * An Article with only what the cards read; image and thumbnail are always null, so no image
     * is composed.
     */
    private class TestArticle(
        override val category: ArticleSource, title: String, override val author: String?, override val publishedAt: ZonedDateTime?,
        override val description: String? = null,
    ) : Article {
        override val title = ArticleTitle(title)
        override val imageUrl: String? = null
        override val thumbnail: String? = null
    }

    @Test
    fun articleCardShowsSourceTitleBodyAuthorAndAge() {
        // Neither the CDATA wrapper nor the HTML tags may reach the screen.
        val article = TestArticle(
            ArticleSource.GameSpot, "<![CDATA[ New game ]]>", "Ann", ZonedDateTime.now().minusHours(3), "<p>Big <b>news</b></p>",
        )
        val c = show { CardLambda(article, ImageConfig(true), ListConfig(null), 1).invoke(ColumnScopeImpl, it, 0) }
        // One recompose lets values worked out after the first composition show.
        c.recompose()
        // In order: source, title without its CDATA wrapper, description with its tags stripped,
        // author and age, with the newline strings as blank texts between them; three hours ago
        // shows as 3h.
        assertEquals(listOf("GameSpot", "\n\n\n", "New game", "\n\n\n\n\n\n", "Big news", "Ann", "3h"), c.texts())
        val anonymous = show { CardLambda(TestArticle(ArticleSource.PCGamer, "T", null, ZonedDateTime.now().minusDays(2)), null, null, 1).invoke(ColumnScopeImpl, it, 0) }
        // Without author or description those lines are gone, blank texts are filtered out, and
        // two days ago shows as 2d.
        assertEquals(listOf("PCGamer", "T", "2d"), anonymous.texts().filter { it.isNotBlank() })
        val fresh = show { CardLambda(TestArticle(ArticleSource.Eurogamer, "T", null, ZonedDateTime.now()), null, null, 1).invoke(ColumnScopeImpl, it, 0) }
        // An age under a minute shows Labels.lessThanMinute instead of 0m.
        assertEquals(Labels.lessThanMinute, fresh.texts().last())
    }

    @Test
    fun statusCardRowAndSectionList() {
        // A Status card shows a placeholder line, the subtitle and the source's name.
        val status = show { CardLambda(Status(ArticleSource.Eurogamer), null, "Sub", 2).invoke(ColumnScopeImpl, it, 0) }
        assertEquals(listOf("Placeholder", "Sub", "Eurogamer"), status.texts())
        // With no status, only one blank text is composed.
        assertEquals(listOf("\n\n"), show { CardLambda(null, "x", "y", 2).invoke(ColumnScopeImpl, it, 0) }.texts())
        val picked = mutableListOf<Any?>()
        val onSelect = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = picked.add(p1) }
        // Two rows built from the list of A and B, one per index; a click passes the row's index,
        // so A gives 0.
        val rows = show { c -> for (i in 0..1) CardLambda(ItemHolder(1), listOf("A", "B"), onSelect, 0).invoke(i, c, 0) }
        rows.click("A")
        assertEquals(listOf<Any?>(0), picked)
        val other = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = picked.add("off $p1") }
        // Y is the selected entry: clicking another entry calls onSelect with its label, and
        // clicking the selected one calls the other callback.
        val section = show { CardLambda(SectionData(listOf("X", "Y"), "Y"), onSelect, other).invoke(VisibilityScopeImpl, it, 0) }
        section.click("X")
        section.click("Y")
        // In order: the row index, X chosen, Y switched off.
        assertEquals(listOf<Any?>(0, "X", "off Y"), picked)
    }

    @Test
    fun feedItemListsTheFlowsArticlesAndOpensThem() {
        val opened = mutableListOf<Any?>()
        val article = TestArticle(ArticleSource.GameSpot, "Hello", null, null)
        // The feed's list arrives through a flow, so it shows only once the flow has been
        // collected.
        val feed = NewsData(flowOf(listOf(article)))
        val c = show { CardLambda(feed, ListConfig(null), object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = opened.add(p1) }, 3).invoke(ItemScope, it, 0) }
        // The recompose makes the collected list show.
        c.recompose()
        assertTrue("Hello" in c.texts())
        c.click("Hello")
        // Clicking the item passes the article object itself.
        assertEquals(listOf<Any?>(article), opened)
    }

    @Test
    fun discoverHeadingsCloseButtonAndSpinners() {
        // Indices 0 and 1 need a row scope and compose the close button; the other 17 indices give
        // 11 headings, so the rest compose no text.
        val c = show { composer -> for (i in 0..18) CategoryRowContent(i).invoke(if (i < 2) RowScopeImpl else ItemScope, composer, 0) }
        assertEquals(
            listOf("Close", "Close", "Trending", "Puzzle", "SoundTrack", "Top rated", "Multiplayer", "You might also like",
                "Free to play", "Story based", "Board", "ESports", "Race"),
            c.texts(),
        )
    }

    @Test
    fun dealCardShowsPriceOldPriceAndSaving() {
        // A price pair with a saving of 50 shows the price, the old price and the percentage, each
        // number followed by a dollar sign.
        val c = show { ComposeLambda(6, OfferDetails(9.99f, 19.99f, 50)).invoke(ColumnScopeImpl, it, 0) }
        assertEquals(listOf("9.99$", "19.99$", "You save: 50%"), c.texts())
        // With no offer nothing is composed.
        assertEquals(emptyList<String>(), show { ComposeLambda(6, null).invoke(ColumnScopeImpl, it, 0) }.texts())
    }

    @Test
    fun giveawayCardShowsItsEndAndClaims() {
        // With 2 d 3 h 4 m 30 s left the card shows 4 minutes: the extra 30 s keeps the whole
        // minutes at 4 while the test runs.
        val end = ZonedDateTime.now().plusDays(2).plusHours(3).plusMinutes(4).plusSeconds(30)
        val c = show { ComposeLambda(7, CountdownInfo(end, 42)).invoke(ColumnScopeImpl, it, 0) }
        assertEquals(listOf("Ends in 2 d  3 h  4 m", "42 users have claimed this giveaway"), c.texts())
        // Without an end only the claims line remains.
        assertEquals(listOf("7 users have claimed this giveaway"), show { ComposeLambda(7, CountdownInfo(null, 7)).invoke(ColumnScopeImpl, it, 0) }.texts())
    }

    @Test
    fun giveawayCardReadsAUnitItsEndLacksAsZero() {
        fun endsIn(end: ZonedDateTime) = show { ComposeLambda(7, CountdownInfo(end, 1)).invoke(ColumnScopeImpl, it, 0) }.texts().first()
        // Units the remaining time lacks still show as 0: 5 h 3 m 30 s left gives 0 d, and 45 m 10
        // s gives 0 d and 0 h, with the spacing exactly as asserted.
        assertEquals("Ends in 0 d 5 h  3 m", endsIn(ZonedDateTime.now().plusHours(5).plusMinutes(3).plusSeconds(30)))
        assertEquals("Ends in 0 d 0 h 45 m", endsIn(ZonedDateTime.now().plusMinutes(45).plusSeconds(10)))
    }

    @Test
    fun buttonLabelTextItemAndScaffoldBody() {
        // Records "tab" as a text when called, so the test can see the slot was composed.
        val tab = object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as co).record("tab", null) }
        // Padding with no insets, made by delegation so that it also has the interface the lambda
        // expects.
        val padding = object : rg0, androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues() {}
        val c = show {
            ComposeLambda(8, ButtonStyle("Retry")).invoke(RowScopeImpl, it, 0)
            ComposeLambda(10, "Item").invoke(ItemScope, it, 0)
            ComposeLambda(9, ta0(tab)).invoke(padding, it, 0)
        }
        // A label, a list item's text and the body slot, composed once each.
        assertEquals(listOf("Retry", "Item", "tab"), c.texts())
    }

    @Test
    fun navigationScaffoldPicksTabsThenBottomNavigationThenBottomBar() {
        val navigator = ta0("News")
        // Which navigation layout appears depends on the two flags; the navigator starts at News.
        fun kind(tabs: Boolean, bottomNav: Boolean) = show { ContentLambda(tabs, listOf("News", "Discover"), f80.b, bottomNav).invoke(navigator, it, 0) }
        // Tabs win over bottom navigation when both flags are on, and the tab labels follow.
        assertEquals(listOf("TabsScaffold", "News", "Discover"), kind(true, true).texts())
        assertEquals("BottomNavScreen", kind(false, true).texts()[0])
        val bar = kind(false, false)
        assertEquals("BottomBar", bar.texts()[0])
        // In the bottom bar a click on a destination moves the navigator there.
        bar.click("Discover")
        assertEquals("Discover", navigator.current)
    }

    @Test
    fun lazyItemsKeysSpansAndSemantics() {
        val seen = mutableListOf<Any?>()
        // The content lambda records the item and the changed value it receives.
        val content = Gm(1, true, { item: Any?, _: Any?, changed: Any? -> seen.add(item to changed) })
        val c = Composer()
        c.compose {
            LazyItemsContent(content, C10(listOf("a", "b")), 0).invoke(ItemScope, 1, it, 0)
            LazyItemContent(content, 0).invoke(ItemScope, 0, it, 0)
            LazyItemContent(content, 3).invoke(ItemScope, 0, it, 0)
        }
        // The list item at index 1 is b; the single-item lambdas pass the scope or null, with the
        // changed values recorded as shown.
        assertEquals(listOf<Any?>("b" to 8, ItemScope to 4, null to 6), seen)
        val game = Game(7, "G", "g", null, null, "", 0f, null, 0, null, null, null, emptyList(), emptyList(), emptyList())
        // A game's key is its id, and its content type is the game itself.
        assertEquals(7L, ComposeLambda2.SEMANTICS_4.invoke(game))
        assertEquals(game, ComposeLambda2.SEMANTICS_5.invoke(game))
        // LazyGridItemSpanScope is sealed for Kotlin, so a proxy stands for foundation's own scope.
        val spanScope = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope::class.java)) { _, _, _ -> 1 }
        // The span lambda asks the scope for one value and builds ItemSpan from it; the proxy
        // answers 1 to every call.
        assertEquals(ItemSpan(1), ComposeLambda2.SEMANTICS_6.invoke(spanScope))
        val platform = PlatformEntity(4, "PC", "pc", null, null, null, null, null, null, null)
        // A platform's key is its id.
        assertEquals(4, ComposeLambda2.SEMANTICS_12.invoke(platform))
        val semantics = SemanticsValues()
        ComposeLambda2.SEMANTICS_1.invoke(semantics)
        // Exactly one semantics value is set, and it is true.
        assertEquals(true, semantics.values.values.single())
        val colors = DominantColorState().apply { cache["x"] = 1L }
        ComposeLambda2.SEMANTICS_14.invoke(colors)
        // Clearing empties the cache and leaves its size limit at 8.
        assertEquals(0 to 8, colors.cache.size to colors.cacheSize)
    }

    @Test
    fun onboardingPagesSearchAndMarkGamesPickGenresFollowSourcesAndPullTheirOwnRefresh() {
        // Callbacks record their name, plus the argument where they take one, so the final list
        // shows both order and arguments.
        val calls = mutableListOf<Any?>()
        val call0 = { name: String -> { calls.add(name); Unit } }
        val call1 = { name: String -> { it: Any? -> calls.add(name to it); Unit } }
        val games = listOf("Halo", "Portal").mapIndexed { i, name ->
            Game(i + 1L, name, name.lowercase(), null, null, "", 4f, null, 0, null, null, null, emptyList(), emptyList(), emptyList())
        }
        val genres = listOf(GenreEntity(4, "action", "Action", null, null, null), GenreEntity(51, "indie", "Indie", null, null, null))
        val sources = listOf(ArticleSource.GameSpot, ArticleSource.PCGamer)
        // Both sources with the first followed, two games with the second a favourite, and two
        // genres with the first a favourite.
        val state = OnboardingState(true, false, sources, setOf(sources[0]), games, setOf(games[1]), genres, setOf(genres[0]))
        var pull: RefreshState? = null
        // Watches then() to catch the pull-to-refresh state passed to the screen's modifier; each
        // page composed overwrites pull with its own state.
        val modifier = object : UiModifier, Modifier by EmptyModifier.INSTANCE {
            override fun then(other: Modifier): i80 {
                other.foldIn(Unit) { _, e -> ((e as? BlockElement)?.block as? RefreshState)?.let { pull = it } }
                return super<UiModifier>.then(other)
            }
        }
        fun screen(page: Int) = show {
            StateButtons.OnboardingScreen(
                state, "ha", modifier, page, call0("skip"), call0("finish"), call1("news+"), call1("news-"), call1("query"),
                call1("game+"), call1("game-"), call0("games"), call1("genre+"), call1("genre-"), call0("genres"), it as Composer, 0, 0, 0,
            )
        }
        val first = screen(0)
        // The query text, both games, and a check mark for the favourite Portal.
        assertEquals(listOf("ha", "Halo", "Portal", "✓"), first.texts().dropLast(1))
        // Page 0 is refreshing, and its onRefresh reloads games.
        assertEquals(true, pull!!.refreshing)
        pull!!.onRefresh()
        @Suppress("UNCHECKED_CAST")
        (first.records().single { it.onValueChange != null }.onValueChange as (Any?) -> Any?)("halo")
        // Halo is not a favourite, so a click adds it; Portal is, so a click removes it.
        first.click("Halo")
        first.click("Portal")
        val second = screen(1)
        // Page 1 shows genres, with the check mark after the favourite Action.
        assertEquals(listOf("Action", "✓", "Indie"), second.texts().dropLast(1))
        assertEquals(false, pull!!.refreshing)
        pull!!.onRefresh()
        second.click("Action")
        second.click("Indie")
        val third = screen(2)
        assertEquals(listOf("GameSpot", "✓", "PC Gamer", "Finish"), third.texts())
        assertEquals(false, pull!!.refreshing)
        // Page 2 has no reload callback, so this refresh adds nothing to calls.
        pull!!.onRefresh()
        third.click("GameSpot")
        third.click("PC Gamer")
        // Games reload, query, add Halo, remove Portal, genres reload, remove Action, add Indie,
        // then unfollow the first source and follow the second.
        assertEquals(
            listOf("games", "query" to "halo", "game+" to games[0], "game-" to games[1], "genres", "genre-" to genres[0], "genre+" to genres[1],
                "news-" to sources[0], "news+" to sources[1]),
            calls,
        )
    }

    @Test
    fun onboardingButtonsCallTheirCallbacksAndFinishShowsOnTheLastPage() {
        val calls = mutableListOf<Any?>()
        val call0 = { name: String -> { calls.add(name); Unit } }
        val call1 = { name: String -> { it: Any? -> calls.add("$name $it"); Unit } }
        fun screen(page: Int) = show {
            StateButtons.OnboardingScreen(
                OnboardingState(true, false), "", null, page, call0("skip"), call0("finish"), call1("news+"), call1("news-"), call1("query"),
                call1("game+"), call1("game-"), call0("games"), call1("genre+"), call1("genre-"), call0("genres"), it as Composer, 0, 0, 4,
            )
        }
        // With no data, page 0 shows only the empty query and Skip.
        val first = screen(0)
        assertEquals(listOf("", "Skip"), first.texts())
        first.click("Skip")
        val last = screen(2)
        // Only the last page shows Finish.
        assertEquals(listOf("Finish"), last.texts())
        last.click("Finish")
        // The FAB passes its own state to the callback, so a click records "fab Next".
        val fab = show { StateButtons.Fab(0.5f, FabState.Next, null, 0f, false, call1("fab"), it as Composer, 0, 28) }
        fab.click("Next")
        assertEquals(listOf("skip", "finish", "fab Next"), calls)
    }

    @Test
    fun gameCardShowsTagTitleNaRatingAndOneIconPerPlatformFamily() {
        fun platform(name: String) = PlatformEntity(0, name, "", null, null, null, null, null, null, null)
        // Platforms of one family share an icon and the web platform gets none, so these six
        // platforms give four icons, in order of first appearance.
        val platforms = listOf("PlayStation 5", "PC", "PlayStation 4", "Xbox One", "Nintendo Switch", "Web").map(::platform)
        // A rating of 0 shows N/A.
        val game = Game(1, "Halo", "halo", null, null, "u", 0f, null, 0, null, platforms, null, emptyList(), listOf(Tag(1, "Shooter")), emptyList())
        val c = show { ComposableContent(game, null, true, 2).invoke(CardScopeImpl, it, 0) }
        assertEquals(
            listOf("Shooter", "Halo", "Filled.Star", "N/A", "drawable/playstation.xml", "drawable/pc.xml", "drawable/xbox.xml", "drawable/nintendo_switch.xml"),
            c.texts(),
        )
        // A rating of 4.5 shows as the number, and with false as the third argument no tag is
        // shown.
        val rated = show { ComposableContent(game.copy(rating = 4.5f, platforms = null), null, false, 2).invoke(CardScopeImpl, it, 0) }
        assertEquals(listOf("Halo", "Filled.Star", "4.5"), rated.texts())
        // Without a game nothing is composed.
        assertEquals(emptyList<String>(), show { ComposableContent(null, null, true, 2).invoke(CardScopeImpl, it, 0) }.texts())
    }

    @Test
    fun textFieldScrollerConsumesDeltasUpToItsMaximum() {
        // The scroller can move at most 250.
        val controller = ScrollController(Orientation.Vertical, 250f)
        var state: ScrollableState? = null
        show { (ComposableContent(controller, true, null).invoke(f80.b, it, 0) as Modifier2).foldIn(Unit) { _, e ->
            state = state ?: (e as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "state" }?.value as? ScrollableState
        } }
        // The first 100 is taken in full; of the next 400 only 150 fits, which reaches the maximum
        // of 250.
        assertEquals(listOf(100f, 150f), listOf(state!!.dispatchRawDelta(100f), state!!.dispatchRawDelta(400f)))
        assertEquals(250f, controller.offset.floatValue)
    }

    @Test
    fun placeholderHighlightAndAnimatedFab() {
        var element: HighlightElement? = null
        // The modifier's element carries the placeholder colour and a shimmer highlight.
        show { (ComposableContent(null, null, true, 1).invoke(f80.b, it, 0) as Modifier2).foldIn(Unit) { _, e -> element = e as? HighlightElement } }
        val scheme = ColorScheme()
        assertEquals(scheme.placeholder, element!!.color)
        // The shimmer uses highlightBase at 75 % alpha.
        assertEquals(ColorValue.withAlpha(scheme.highlightBase, 0.75f), (element!!.highlight as Shimmer).color)
        val navigator = ta0("News")
        // The FAB shows while this state is visible.
        val visible = SnapshotValue(VisibilityState(true), DG0.a)
        val fab = show { ComposableContent(visible, ClickHandler("Discover", 0, navigator), true, 3).invoke(RowScopeInstance, it, 0) }
        // Its click moves the navigator to Discover.
        fab.records().single { it.action != null }.action!!.invoke()
        assertEquals("Discover", navigator.current)
        visible.value = VisibilityState(false)
        // Once hidden and recomposed, nothing is recorded.
        fab.recompose()
        assertTrue(fab.records().isEmpty())
    }

    @Test
    fun feedBodyListsArticlesAndPullRefreshes() {
        var refreshed = 0
        val opened = mutableListOf<Any?>()
        val article = TestArticle(ArticleSource.GameSpot, "Feed item", null, null)
        val padding = object : InnerPadding, androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues() {}
        val refresh = RefreshState(false) { refreshed++ }
        val onClick = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = opened.add(p1) }
        val c = show { ComposeContentLambda(FeedUiState(listOf(article), false), refresh, object : FeedViewModel {}, onClick, 5).invoke(padding, it, 0) }
        assertTrue("Feed item" in c.texts())
        c.click("Feed item")
        // The last record's action is the pull refresh, which runs the counter once.
        c.records().last().action!!.invoke()
        assertEquals(listOf<Any?>(article) to 1, opened to refreshed)
    }

    @Test
    fun newsCardBodyTransitionItemAnimatedContentAndResults() {
        val footer = object : Function3<Any?, Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as co).record("footer", null) }
        // The description with its footer below it.
        val card = show { ComposeContentLambda("About it", "url", Arrangements.spacedBy(4f), footer, 4).invoke(null, it, 0) }
        assertEquals(listOf("About it", "footer"), card.texts())
        // Without a description nothing is composed, not even the footer.
        assertEquals(emptyList<String>(), show { ComposeContentLambda(null, "url", Arrangements.spacedBy(4f), footer, 4).invoke(null, it, 0) }.texts())
        val news = object : Destination {}
        val navigator = Navigator(null)
        val tab = object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as co).record("tab", null) }
        // Composing the item alone makes it the navigator's current destination.
        val item = show { ComposeContentLambda(news, news, listOf(news), navigator, 3).invoke(tab, it, 0) }
        assertEquals(listOf("tab"), item.texts())
        assertEquals(news, navigator.current)
        val scope = AnimatedContentTransitionScopeImpl()
        val shown = mutableListOf<Any?>()
        val content = object : Function4<Any?, Any?, Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = shown.add(p2) }
        show { ComposeContentLambda(scope, "B", mutableListOf<Any?>(), content, 0).invoke(VisibilityScopeImpl("size"), it, 0) }
        // The content received the target B, and the size from the visibility scope was stored
        // under B.
        assertEquals(listOf<Any?>("B") to "size", shown to scope.targetSizeMap["B"])
        val opened = mutableListOf<Any?>()
        val game = Game(2, "Portal", "portal", null, null, "", 5f, null, 0, null, null, null, emptyList(), emptyList(), emptyList())
        val noop = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = Unit }
        val results = show {
            // Results show each game, and a click passes the game object.
            ComposeContentLambda(UiStateHolder(null, C10(listOf(game))), noop, object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = opened.add(p1) },
                object : Function0<Any?> { override fun invoke() = Unit }, 6).invoke(VisibilityScopeImpl, it, 0)
        }
        results.click("Portal")
        assertEquals(listOf<Any?>(game), opened)
    }

    @Test
    fun animatedContentItemLeavesTheVisibleListWhenReKeyedOrNoLongerComposed() {
        // Both pages start out visible.
        val visible = mutableListOf<Any?>().apply { addAll(listOf("Page 1", "Page 2")) }
        val content = object : Function4<Any?, Any?, Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = Unit }
        var scope: VisibilityScope? = VisibilityScopeImpl("in")
        // The content is composed only while scope is set.
        val c = show { composer -> scope?.let { ComposeContentLambda(AnimatedContentTransitionScopeImpl(), "Page 2", visible, content, 0).invoke(it, composer, 0) } }
        scope = VisibilityScopeImpl("again")
        // A new scope re-keys the item, which removes Page 2 from visible.
        c.recompose()
        assertEquals(listOf<Any?>("Page 1"), visible)
        visible.add("Page 2")
        scope = null
        // With scope null the item is no longer composed, so Page 2 is removed again.
        c.recompose()
        assertEquals(listOf<Any?>("Page 1"), visible)
    }

    @Test
    fun htmlOpenTagsBuildParagraphsListsAndNestedSpans() {
        val tags = ArrayList<Any?>()
        val listFlag = FlagState()
        val text = StringBuilder()
        val paragraphs = ArrayList<Any?>()
        val current = SerialBox()
        val open = SerialBox()
        // The parser shares these six objects: the tags seen, the list flag, the text, the
        // paragraphs, the current paragraph and the open element.
        val parse = MultiFunction3(tags, listFlag, text, paragraphs, current, open)
        fun tag(name: String, vararg attributes: Pair<String, String>) = parse.invoke(name, mapOf(*attributes), false)
        tag("ul")
        assertTrue(listFlag.value)
        // li adds a bulleted paragraph and clears the flag that ul set.
        tag("li")
        assertTrue((paragraphs.last() as ParagraphEntry).marker is BulletMarker)
        assertTrue(!listFlag.value)
        // The colour, weight and alignment declarations all apply; the entry with two colons does
        // not stop them.
        tag("p", "style" to "color: #ff0000; font-weight: bold; text-align: center; a:b:c")
        val paragraph = paragraphs.last() as ParagraphEntry
        assertEquals(3, paragraph.style!!.textAlign)
        val span = paragraph.spans.single()
        // Red comes from the hex colour and bold from the weight.
        assertEquals(androidx.compose.ui.graphics.Color.Red.value.toLong() to FontWeight.Bold, span.style.textColor.color to span.style.fontWeight)
        tag("a", "href" to "https://example.org")
        tag("i")
        // The link nests in the paragraph's span, and the italic span nests in the link.
        val link = span.children.single()
        assertEquals("https://example.org", (link.kind as LinkSpan).url)
        assertEquals(FontStyleValue(1), link.children.single().style.fontStyle)
        tag("br")
        // br starts a new paragraph with the same style, and the text then holds three spaces.
        assertEquals(listOf(paragraph.style, "   "), listOf((paragraphs.last() as ParagraphEntry).style, text.toString()))
        // Nothing is left in current after br.
        assertEquals(null, current.value)
    }

    @Test
    fun screenBodyShowsTheScreenOfItsState() {
        val seen = mutableListOf<Any?>()
        val callback = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = seen.add(p1) }
        val padding = androidx.compose.foundation.layout.PaddingValues()
        // Here MultiFunction3 takes a screen state and five callbacks.
        fun body(state: ScreenState) = show { MultiFunction3(state, callback, callback, callback, callback, callback).invoke(padding, it, 0) }
        val list = body(ListScreenState(listOf("A", "B")))
        assertEquals(listOf("A", "B"), list.texts())
        // Clicking B in the list reports B.
        list.click("B")
        assertEquals(listOf("action"), body(ActionScreenState()).texts())
        assertEquals(listOf("split"), body(SplitScreenState()).texts())
        // The idle state shows nothing, and only the list click reached a callback.
        assertEquals(emptyList<String>(), body(IdleScreenState()).texts())
        assertEquals(listOf<Any?>("B"), seen)
    }
}
