/*
 * Function objects that the app's Compose screens pass around as callbacks and effects: an image
 * load flag, row and tab clicks, list and section items, the card's rich-text body and a
 * one-second clock. Each class keeps its inputs in constructor fields and does its work in invoke,
 * so one is built for each use. Several write into shared holders, such as a loaded flag, the
 * ticker's time or the navigator's current destination. CapturedLambda picks its behaviour from
 * kind, so one class serves as both a dispose effect and a list content builder.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.delay

/** An image's onSuccess: the image has loaded. */
class MutableStateLambda(private val loaded: t90, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The load result in p1 is ignored, and the holder is set to true on every success.
        loaded.value = true
        return Unit
    }
}

/** A list row's click: selects its index. */
class ItemClickLambda(private val index: Int, private val kind: Int, private val onSelect: Function1<Any?, Any?>) : Function0<Any?> {
    /**
     * The captured index is passed rather than anything from the click, so each row needs its own
     * instance built with its own index.
     */
    override fun invoke(): Any? = onSelect(index)
}

/** The news feed's item: a card of the article that opens it when clicked. */
class ListItemLambda(private val kind: Int, private val onClick: Function1<Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is the article and p2 the composer. The click recorded on the node calls onClick with
        // that same article, and the card body is drawn in the column scope with a changed mask of
        // 0.
        emitNode(p2, Recorded(null, { onClick(p1) })) { CardLambda(p1, null, null, 1).invoke(ColumnScopeImpl, p2, 0) }
        return Unit
    }
}

/** A section's item: a row of its name, selected when it is the section's selected item; a click on the selected
 * one runs [secondary], on another [primary]. */
class SectionItemLambda(private val section: SectionData, private val primary: Function1<Any?, Any?>, private val secondary: Function1<Any?, Any?>, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only a literal true in p2 picks secondary, so a null or false flag falls through to
        // primary.
        val action = if (p2 == true) secondary else primary
        // The row's label is p1's toString, its click wrapper calls the chosen action with p1, and
        // p3 must be the composer or the cast throws.
        aV.v(p2 == true, p1.toString(), null, 0L, 0L, null, object : Function0<Any?> { override fun invoke() = action(p1) }, p3 as co, 0, 60)
        return Unit
    }
}

/** The article card's effect: puts the article's description into the card's rich-text body. */
class ArticleLambda(private val article: Article?, private val body: ut0, completion: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * A missing article or a null description sets an empty body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) { body.setHtml(article?.description ?: "") }
}

/** The giveaway card's ticker: the current time, renewed every second. */
class TickerEffect(private val now: t90, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        // Loops until the effect's coroutine is cancelled; the cancellation lands at delay, so the
        // loop does not spin.
        while (true) {
            delay(1000)
            // The first update comes one second after start, so the state keeps its initial time
            // until then.
            now.value = ZonedDateTime.now()
        }
    }
}

/** Selects [destination] on the navigator (a tab's or a button's click). */
class ClickHandler(private val destination: Any?, private val kind: Int, private val navigator: Any?) : Function0<Any?> {
    /**
     * navigator must be a ta0 or the cast throws; only its current destination changes.
     */
    override fun invoke(): Any? {
        (navigator as ta0).current = destination
        return Unit
    }
}

/** The animated FAB's row: clicking it runs [onClick]. */
class FabContent(private val onClick: ClickHandler, private val row: RowScope, private val expanded: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = emitNode(p2, Recorded(null, onClick))
}

/** The feed's header (none shown here). */
object FeedHeaders {
    @JvmStatic fun header(modifier: Any?, composer: co, changed: Int, default: Int) = emitNode(composer, modifier)
}

/** The Discover results list: each paged game's name, opened by a click. */
object ResultScreens {
    @JvmStatic fun resultList(
        result: Any?, items: C10, onSelect: Function1<Any?, Any?>, onOpen: Function1<Any?, Any?>, onRetry: Function0<Any?>, modifier: Any?, arrangement: Any?,
        state: Any?, composer: ComposerApi, changed: Int, default: Int,
    ) = emitNode(composer, modifier) {
        // Walks every index below itemCount. Each item is labelled with its title when it is a
        // Game and with its toString otherwise, and a click passes that same item to onOpen.
        for (i in 0 until items.itemCount) {
            val item = items.b(i)
            emitNode(composer, Recorded((item as? Game)?.title ?: item.toString(), { onOpen(item) }))
        }
    }
}

/** Merged lambdas: AnimatedContent's dispose effect (kind 1) and the feed's LazyColumn content (kind 25). */
class CapturedLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 1 returns a dispose result that removes b from the list a and from the size map of the
     * transition scope c when the effect leaves. Any other kind treats p1 as the list scope and
     * adds one item per article of the feed state a, each drawn by ListItemLambda with c as its
     * click.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                (a as MutableList<Any?>).remove(b)
                (c as AnimatedContentTransitionScopeImpl).targetSizeMap.remove(b)
            }
        }
        else -> (p1 as ListScope).items((a as FeedUiState).articles) { article, composer -> @Suppress("UNCHECKED_CAST") ListItemLambda(5, c as Function1<Any?, Any?>).invoke(article, composer, 0) }
    }
}
