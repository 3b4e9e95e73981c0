/*
 * Supplies the content lambdas and small models of a list screen. ListItemContent, SpacerContent
 * and FooterContent fill a detail list, GridItemContent fills a paged grid whose cells toggle an
 * item, and GridContent's shared blocks serve as the loading and error cells. Each lambda that
 * draws casts its composer to co and calls record with a text and, for a clickable entry, an
 * action. The others return Unit without recording.
 */
package unnamed

/**
 * The app's lists that LambdaDispatch builds (kinds 24-28 and its default): a detail list (title, body,
 * spacer, footer), the onboarding grid of paged items to pick favourites from, with its placeholders,
 * and the selection and semantics state they read.
 */

/** The screen's strings: item and selection descriptions for semantics, and the detail list's texts. */
class State2(
    @JvmField val itemDescription: Function2<Any?, Any?, Any?>,
    @JvmField val selectedLabel: Function1<Any?, Any?>,
    @JvmField val unselectedLabel: Function1<Any?, Any?>,
    @JvmField val activeLabel: Function1<Any?, Any?>,
    @JvmField val inactiveLabel: Function1<Any?, Any?>,
    @JvmField val title: String = "",
    @JvmField val body: String = "",
    @JvmField val footer: String = "",
)

/** A pickable item (a chip) and its label. */
data class Item(@JvmField val value: String)

/** The items picked so far: Group2 as the chips' semantics read it, SelectedItems as the toggle does. */
class Group2(@JvmField val selected: Collection<Any?>)
class SelectedItems(@JvmField val items: Collection<Any?>)

/** A radio option and the group's current option (compared by identity). */
class Key2(@JvmField val label: String)
class Holder2(@JvmField val current: Key2?)

object KeySelectors {
    /**
     * Keys grid items by their value, so two items with equal values share one key; anything that
     * is not an Item fails the cast.
     */
    @JvmField val ITEM_KEY: Function1<Any?, Any?> = { (it as Item).value }
    /**
     * Types items by their runtime class name; a null item fails the non-null assertion.
     */
    @JvmField val ITEM_TYPE: Function1<Any?, Any?> = { it!!.javaClass.name }
}

/** The detail list's title (kind 0) and body (kind 1): their text. */
class ListItemContent(
    private val modifier: UiModifier, private val model: Any?, private val strings: State2, private val sized: UiModifier,
    private val onAction: Function1<Any?, Any?>, private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 records the title, and any other kind records the body.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as co).record(if (kind == 0) strings.title else strings.body, null)
        return Unit
    }
}

/** The list's spacer: it shows nothing. */
class SpacerContent(private val modifier: UiModifier, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The list's footer: a button that hands the model to the action. */
class FooterContent(private val model: Any?, private val strings: State2, private val onAction: Function1<Any?, Any?>, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The action runs at click time with the model captured at construction.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as co).record(strings.footer) { onAction.invoke(model) }
        return Unit
    }
}

/** A grid cell: the paged item's label; a click toggles it ([selected]: the items picked so far). */
class GridItemContent(private val items: PagedItems, private val selected: List<Any?>, private val onToggle: Function1<Any?, Any?>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // When get returns null the cell records nothing, so no click action exists for it.
        val item = items.get(index as Int) as Item? ?: return Unit
        (composer as co).record(item.value) { onToggle.invoke(item) }
        return Unit
    }
}

/** The grid's placeholder cells while a page loads, and its error cells; they show nothing. */
class GridContent private constructor() : Function4<Any?, Any?, Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = Unit
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit

    companion object {
        /**
         * Each block wraps its own GridContent and differs from the others only in its third
         * argument, -1 through -4.
         */
        @JvmField val loadingContent = ComposableBlock(GridContent(), false, -1)
        @JvmField val errorContent = ComposableBlock(GridContent(), false, -2)
        @JvmField val appendLoadingContent = ComposableBlock(GridContent(), false, -3)
        @JvmField val appendErrorContent = ComposableBlock(GridContent(), false, -4)
    }
}
