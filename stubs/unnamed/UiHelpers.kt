// Stand-in: UiHelpers, an invented holder of Kotlin and Compose helpers (mapCapacity, Updater.set)
// and of the screens the state body shows (as recording stand-ins: each records its state's kind and
// a click that runs its first callback); DividerView is material3's HorizontalDivider.
package unnamed

object UiHelpers {
    /** kotlin.collections' mapCapacity. */
    @JvmStatic fun mapCapacity(expectedSize: Int) = if (expectedSize < 3) expectedSize + 1 else expectedSize + expectedSize / 3
    @JvmStatic fun updateNode(composer: co, value: Any?, setter: NodeSetter) = aV.B0(composer, value, setter)

    @JvmStatic fun actionScreen(state: ActionScreenState, first: Function1<Any?, Any?>, second: Function1<Any?, Any?>, modifier: Any?, composer: co, changed: Int, default: Int) =
        screen(composer, "action", { first(state) })
    @JvmStatic fun listScreen(items: List<*>, onItem: Function1<Any?, Any?>, modifier: Any?, composer: co, changed: Int, default: Int) =
        emitNode(composer, null) { for (item in items) emitNode(composer, Recorded(item.toString(), { onItem(item) })) }
    @JvmStatic fun splitScreen(state: SplitScreenState, first: Function1<Any?, Any?>, second: Function1<Any?, Any?>, modifier: Any?, composer: co, changed: Int, default: Int) =
        screen(composer, "split", { first(state) })

    private fun screen(composer: co, kind: String, action: () -> Any?) = emitNode(composer, Recorded(kind, action))
}

object DividerView {
    @JvmStatic fun render(modifier: Any?, composer: co, changed: Int, default: Int) = emitNode(composer, modifier)
}
