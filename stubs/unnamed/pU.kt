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
}
