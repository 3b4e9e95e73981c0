// Stand-in: a catch-all static class (AppHelpers); each member says what it stands in for.
package unnamed

object AppHelpers {
    /** kotlinx.coroutines.flow.internal.NULL: stands for a null value where null means "none". */
    @JvmField
    val nullMarker: Any = object {
        // The NULL symbol in kotlinx.coroutines prints as "<NULL>", while this marker prints
        // without the angle brackets.
        override fun toString() = "NULL"
    }

    /** The app's navigation layouts (navigation rail with tabs, bottom navigation, bottom bar): a node of
     * [modifier] that records its kind, then one entry per tab that selects it. */
    @JvmStatic fun TabsScaffold(navigator: ta0, items: List<*>, modifier: i80, composer: co, changed: Int, default: Int) =
        navigation("TabsScaffold", navigator, items, modifier, composer)
    @JvmStatic fun BottomNavScreen(navigator: ta0, items: List<*>, modifier: i80, composer: co, changed: Int, default: Int) =
        navigation("BottomNavScreen", navigator, items, modifier, composer)
    @JvmStatic fun BottomBar(navigator: ta0, items: List<*>, modifier: i80, composer: co, changed: Int, default: Int) =
        navigation("BottomBar", navigator, items, modifier, composer)

    private fun navigation(kind: String, navigator: ta0, items: List<*>, modifier: i80, composer: co) = emitNode(composer, modifier) {
        composer.record(kind, null)
        for (item in items) emitNode(composer, Recorded(item.toString(), { navigator.current = item })) {}
    }
}
