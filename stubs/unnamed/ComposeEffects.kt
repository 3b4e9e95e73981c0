// Stand-in: the DisposableEffect pieces of LambdaDispatch kinds 0, 1 and 16 under invented names:
// DisposableEffectResult (DisposeHandle) and the merged onDispose results (Subscription),
// activity-compose BackHandler's dispatcher, lifecycle owner and callback (Registry, Token, Holder),
// and runtime-saveable's SaveableStateHolderImpl with its RegistryHolder (Group, RegistryHolder).
// Each hands on to the real type.
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.LifecycleOwner

interface DisposeHandle : DisposableResult

/** OnBackPressedDispatcher; register is addCallback(owner, callback). */
class Registry(@JvmField val dispatcher: OnBackPressedDispatcher) {
    fun register(owner: Token, callback: Holder) = dispatcher.addCallback(owner, callback)
}

interface Token : LifecycleOwner

abstract class Holder(enabled: Boolean) : OnBackPressedCallback(enabled)

/** SaveableStateHolderImpl: the registries of the keys now composed, and the saved states of the others. */
class Group(@JvmField val parent: SaveableStateRegistry? = null) {
    @JvmField val registries = LinkedHashMap<Any?, RegistryHolder>()
    @JvmField val savedStates = LinkedHashMap<Any?, Map<String, List<Any?>>>()
}

/** SaveableStateHolderImpl.RegistryHolder: a registry for [key], restored from the group's saved state. */
class RegistryHolder(@JvmField val key: Any?, group: Group) {
    @JvmField var shouldSave = true
    @JvmField val registry = SaveableStateRegistry(group.savedStates[key]) { group.parent?.canBeSaved(it) ?: true }

    /** Saves the registry's values under the key, or drops the key when there are none. */
    fun saveTo(map: MutableMap<Any?, Map<String, List<Any?>>>) {
        if (!shouldSave) return
        val saved = registry.performSave()
        if (saved.isEmpty()) map.remove(key) else map[key] = saved
    }
}

/**
 * R8's merged onDispose results: kind 0 removes [listener] from [source] (kind 1's effect); the
 * three-argument one is SaveableStateProvider's, which saves the key's state and drops its registry.
 */
class Subscription private constructor(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : DisposeHandle {
    constructor(source: Source, key: Any?, listener: Listener, kind: Int) : this(kind, source, key, listener)
    constructor(holder: RegistryHolder, group: Group, key: Any?) : this(-1, holder, group, key)

    override fun dispose() {
        when (kind) {
            0 -> (first as Source).removeListener(second, third as Listener)
            -1 -> {
                val group = second as Group
                (first as RegistryHolder).saveTo(group.savedStates)
                group.registries.remove(third)
            }
            else -> throw IllegalStateException("Subscription kind $kind has no body")
        }
    }

    /** What kind 1's listener was added to. (LambdaDispatch imports it: in package unnamed, Source is the app's ArticleSource.) */
    fun interface Source {
        fun removeListener(key: Any?, listener: Listener)
    }
}
