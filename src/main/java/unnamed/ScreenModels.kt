/*
 * Connects Voyager screens to screen models built from the app's activity component.
 * getScreenModel finds the screen's ScreenModelStore through LifecycleStores, creating it with
 * ScreenModelStoreFactory when needed, and keeps one model per screen and type in that store.
 * ScopedScreenModel gives a model a coroutine scope that ends on disposal. The tab interfaces turn
 * a title and an icon into TabOptions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import cafe.adriel.voyager.core.concurrent.ThreadSafeMap
import cafe.adriel.voyager.core.lifecycle.ScreenDisposable
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.platform.multiplatformName
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.tab.TabOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** Voyager's ScreenLifecycleStore under NewsTab's name: ScreenCache, for any screen. */
object LifecycleStores {
    fun get(screen: Screen, type: KType, factory: Function1<Any?, Any?>): ScreenDisposable =
        ScreenCache.getOrCreate(screen, type, factory)
}

/** A screen's screen models by key, and the key last asked for. */
class ScreenModelStore : ScreenDisposable {
    val lastKey = AtomicReference<String>()
    val models = ThreadSafeMap<Any?, Any?>()
}

object ScreenModelStoreFactory {
    /**
     * The key argument is ignored; every call returns a fresh, empty store.
     */
    @JvmField val instance: Function1<Any?, Any?> = object : Function1<Any?, Any?> {
        override fun invoke(key: Any?): Any? = ScreenModelStore()
    }
}

/**
 * The result may be null, and then "null" appears in the model key.
 */
fun keyNameOf(type: KClass<*>): String? = type.multiplatformName

/** A screen model with its own coroutine scope on the main thread, cancelled when it is disposed. */
abstract class ScopedScreenModel : ScreenModel {
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate runs
     * work at once when the caller is already on the main thread.
     */
    val screenModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onDispose() = screenModelScope.cancel()
}

/** The activity that owns the graph's activity component (MainActivity provides itself). */
interface HostActivityComponentOwner {
    fun hostActivityComponent(): HostActivityComponent
}

/**
 * Reading this in a composition with no provider throws with this message.
 */
val LocalHostOwner = staticCompositionLocalOf<HostActivityComponentOwner> { error("no HostActivityComponentOwner provided") }

/**
 * The screen model [T] of this screen: kept in the screen's ScreenModelStore under
 * "<screen key>:<type>:default", built once by its feature component of the graph.
 */
@Composable
inline fun <reified T : ScreenModel> Screen.getScreenModel(): T {
    val host = (LocalHostOwner.current as HostActivityComponentOwner).hostActivityComponent()
    val store = remember(this) {
        LifecycleStores.get(this, typeOf<ScreenModelStore>(), ScreenModelStoreFactory.instance) as ScreenModelStore
    }
    // For a screen key "s1" and a type name "M", the key is "s1:M:default", so every model of one
    // type on one screen shares it.
    val key = key + ":" + keyNameOf(T::class) + ":default"
    return remember(key) {
        store.lastKey.set(key)
        // getOrPut builds the model only when the key is absent, so recompositions and later calls
        // get the same instance.
        store.models.getOrPut(key) { screenModelOf(T::class.java, host) } as T
    }
}

/** A tab of the bottom bar, methods style (DiscoverTab). */
interface TopLevelTab : cafe.adriel.voyager.navigator.tab.Tab {
    fun title(): String
    fun getIcon(): ImageVector

    override val options: TabOptions
        @Composable get() = tabOptions(title(), getIcon())
}

/** A tab of the bottom bar, properties style (NewsTab). */
interface Tab : cafe.adriel.voyager.navigator.tab.Tab {
    fun title(): String
    val icon: ImageVector

    override val options: TabOptions
        @Composable get() = tabOptions(title(), icon)
}

@Composable
fun tabOptions(title: String, icon: ImageVector) = TabOptions(index = 0u, title = title, icon = rememberVectorPainter(icon))
