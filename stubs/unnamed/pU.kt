// Stand-in: pU, an R8-merged holder of Compose runtime and foundation helpers.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object pU {
    /** ComposablesKt.invalidApplier. */
    @JvmStatic fun J0(): Unit = throw IllegalStateException("Invalid applier")

    /** CoreTextField's endInputSession: disposes the state's input session. */
    @JvmStatic fun R(state: GK0) {
        state.inputSession?.dispose()
        state.inputSession = null
    }

    /** CoreTextField's startInputSession (TextFieldDelegate.onFocus): starts input for the value with the IME options. */
    @JvmStatic fun S(service: TK0, state: GK0, value: KK0, imeOptions: FS, offsetMapping: Uc0) {
        // Unlike CoreTextField, the edit-command and IME-action callbacks are empty, so typed
        // edits and IME actions reach no handler, and offsetMapping is ignored.
        state.inputSession = service.startInput(value.value, imeOptions.options, {}, {})
    }

    /** SafeParcelWriter: a field header, the id with the size, or a marker and the size after it. */
    @JvmStatic fun D1(parcel: android.os.Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) { parcel.writeInt(id or -0x10000); parcel.writeInt(size) } else parcel.writeInt(id or (size shl 16))
    }

    /** SafeParcelWriter.beginObjectHeader: a header whose size C1 fills in; returns the start. */
    @JvmStatic fun B1(parcel: android.os.Parcel, id: Int): Int {
        parcel.writeInt(id or -0x10000)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /** SafeParcelWriter.finishObjectHeader. */
    @JvmStatic fun C1(parcel: android.os.Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /** InteractionSource.collectIsFocusedAsState(): a remembered state that follows the focus interactions. */
    @JvmStatic fun f0(source: IU, composer: co, changed: Int): sF0 {
        composer.startReplaceableGroup(-1805515472)
        var state = composer.rememberedValue()
        if (state === h2.P) state = FocusedState(source).also { composer.updateRememberedValue(it) }
        composer.endGroup(false)
        return state as sF0
    }

    /** The Discover loading placeholder (app): an empty box of [modifier]. */
    @JvmStatic fun v(modifier: Any?, composer: Any?, changed: Int, default: Int) = emitNode(composer, modifier)

    /** The thumbnail request of an article image (app's image config and the thumbnail URL). */
    @JvmStatic fun d1(config: ImageConfig?, thumbnail: String?, composer: co) = Ui0(config, thumbnail)

    /** collectAsLazyPagingItems: the items of the flow's latest list, collected while remembered. */
    @JvmStatic fun c0(flow: kotlinx.coroutines.flow.Flow<*>, composer: Vn): C10 {
        val c = composer as co
        c.startReplaceableGroup(-1891412587)
        var items = c.rememberedValue()
        if (items === h2.P) items = CollectedItems(flow).also { c.updateRememberedValue(it) }
        c.endGroup(false)
        return items as C10
    }

    /** The news feed list (app): a LazyColumn of [modifier] with one [itemContent] per item. */
    @JvmStatic fun y(items: C10, transition: Any?, modifier: Any?, itemContent: Gm, composer: Vn, changed: Int, default: Int) =
        emitNode(composer, modifier) { for (i in 0 until items.itemCount) itemContent.invoke(items.b(i), composer, 0) }

    /** A text item of a lazy list (app). */
    @JvmStatic fun m(text: String, modifier: Any?, composer: Vn, changed: Int, default: Int) =
        dL0.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
}
