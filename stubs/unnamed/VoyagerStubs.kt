// Stand-in: Voyager's navigator as the decompiled scaffolds pass it (ta0): the tabs and the current one.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.mutableStateOf

/** The tab navigator: [current] is the selected tab. */
open class ta0(initial: Any?) {
    private val state = mutableStateOf(initial)
    var current: Any?
        get() = state.value
        set(value) { state.value = value }
}
