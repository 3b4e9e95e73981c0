// Stand-in: ComposeHelpers, an invented holder of Compose runtime and material helpers.
package unnamed

object ComposeHelpers {
    @JvmStatic fun applyUpdate(composer: co, value: Any?, block: Function2<*, *, *>) = aV.B0(composer, value, block)
}
