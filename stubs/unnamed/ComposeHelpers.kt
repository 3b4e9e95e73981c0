// Stand-in: ComposeHelpers, an invented holder of Compose runtime and material helpers.
package unnamed

object ComposeHelpers {
    @JvmStatic fun applyUpdate(composer: co, value: Any?, block: Function2<*, *, *>) = aV.B0(composer, value, block)

    /** rememberUpdatedState(value). */
    @JvmStatic fun rememberUpdated(value: Any?, composer: co): MutableValueState {
        composer.startReplaceableGroup(-1058319986)
        var state = composer.rememberedValue()
        if (state === h2.P) state = SnapshotValue(value, DG0.a).also { composer.updateRememberedValue(it) }
        (state as MutableValueState).value = value
        composer.endGroup(false)
        return state
    }

    /** The theme's colours and type (MaterialTheme.colorScheme, MaterialTheme.typography). */
    @JvmStatic fun colors(composer: co) = composer.consume(ColorTheme.localColors) as ColorScheme
    @JvmStatic fun typography(composer: co) = composer.consume(TypographyLocals.localTypography) as AppTypography
}
