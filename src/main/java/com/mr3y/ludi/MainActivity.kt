/*
 * Chooses at launch between onboarding and the main tabs. onCreate starts a collector on the app
 * component's updates, tied to the activity's lifecycle, and turns each update into the
 * onboardingCompleted flag. setContent renders AppFrame from that flag, so the frame switches as
 * soon as the stored flag changes. The activity also exposes itself, and through it the
 * HostActivityComponent, to every composable through LocalHostOwner.
 */
package com.mr3y.ludi

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import kotlinx.coroutines.launch
import unnamed.DealsTab
import unnamed.DiscoverTab
import unnamed.HostActivityComponent
import unnamed.HostActivityComponentOwner
import unnamed.LifecycleStateCollector
import unnamed.LocalHostOwner
import unnamed.NewsTab
import unnamed.OnBoardingScreen
import unnamed.OnboardingCompleted

/** The tabs of the bottom bar, in order. */
val tabs: List<Tab> = listOf(NewsTab, DiscoverTab, DealsTab)

/** The start: onboarding until it is finished (kept in DataStore), then the tabs in a bottom bar. */
class MainActivity : ComponentActivity(), HostActivityComponentOwner {
    // Built on first use and kept for the activity's life; its parent is the app-wide
    // AppComponent, so the activity reaches the same singletons as the rest of the app.
    private val host by lazy { HostActivityComponent((application as LudiApplication).appComponent) }
    // Null means the stored flag has not been read yet; AppFrame then draws nothing, so neither
    // onboarding nor the tabs appear before the real value is known.
    private var onboardingCompleted by mutableStateOf<Boolean?>(null)

    override fun hostActivityComponent() = host

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // A missing key counts as not completed, because null == true is false, so a fresh
            // install gets onboarding. The cast holds because AppComponent's updates are its
            // preferences data.
            LifecycleStateCollector(host.parent, this@MainActivity) { onboardingCompleted = (it as Preferences)[OnboardingCompleted] == true }.run()
        }
        setContent {
            // The activity itself is provided as the host owner, so screens below can reach the
            // activity's component.
            MaterialTheme { CompositionLocalProvider(LocalHostOwner provides this) { AppFrame(onboardingCompleted) } }
        }
    }
}

@Composable
private fun AppFrame(onboardingCompleted: Boolean?) {
    when (onboardingCompleted) {
        null -> {}
        false -> Navigator(OnBoardingScreen)
        // Starts on the first entry of tabs, NewsTab; reordering tabs changes the start tab.
        true -> TabNavigator(tabs.first()) { navigator ->
            Scaffold(bottomBar = {
                BottomNavigation {
                    // An item is selected when navigator.current is that tab. Every tab must have
                    // a non-null icon, or the !! throws.
                    tabs.forEach { tab ->
                        BottomNavigationItem(navigator.current == tab, { navigator.current = tab },
                            icon = { Icon(tab.options.icon!!, null) }, label = { Text(tab.options.title) })
                    }
                }
            }) { padding -> Box(Modifier.padding(padding)) { CurrentTab() } }
        }
    }
}
