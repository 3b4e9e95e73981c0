/*
 * Defines the News tab: its title, its key, an icon that is built on first read and then cached in
 * upcomingIcon, and Content, which resolves a NewsViewModel and shows NewsScreen. Content takes
 * the host activity component from the composition and gets a ScreenModelStore that is remembered
 * for the tab. It then looks the model up under a key derived from the view model class. On a miss
 * it creates the matching feature component from the host component, asks that component for its
 * screen model and stores the result, so later compositions reuse the same instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.ScreenModel
import kotlin.reflect.typeOf

object NewsTab : Tab {
    override fun title(): String = "News"
    override val key = "news"

    override val icon: ImageVector
        get() {
            // The cached vector is read first, and the path is built only when it is null, so
            // later reads return the same ImageVector instance.
            var icon = upcomingIcon
            if (icon == null) {
                icon = ImageVector.Builder(
                    name = "Outlined.Upcoming",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false
                ).apply {
                    // All shapes form one filled path in a 24 by 24 viewport, and each moveTo
                    // starts a new subpath within it.
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(17.6f, 10.81f)
                        lineTo(16.19f, 9.4f)
                        lineToRelative(3.56f, -3.55f)
                        lineToRelative(1.41f, 1.41f)
                        curveTo(21.05f, 7.29f, 17.6f, 10.81f, 17.6f, 10.81f)
                        close()
                        moveTo(13.0f, 3.0f)
                        horizontalLineToRelative(-2.0f)
                        verticalLineToRelative(5.0f)
                        horizontalLineToRelative(2.0f)
                        verticalLineTo(3.0f)
                        close()
                        moveTo(6.4f, 10.81f)
                        lineTo(7.81f, 9.4f)
                        lineTo(4.26f, 5.84f)
                        lineTo(2.84f, 7.26f)
                        curveTo(2.95f, 7.29f, 6.4f, 10.81f, 6.4f, 10.81f)
                        close()
                        moveTo(20.0f, 14.0f)
                        horizontalLineToRelative(-3.42f)
                        curveToRelative(-0.77f, 1.76f, -2.54f, 3.0f, -4.58f, 3.0f)
                        reflectiveCurveToRelative(-3.81f, -1.24f, -4.58f, -3.0f)
                        horizontalLineTo(4.0f)
                        verticalLineToRelative(5.0f)
                        horizontalLineToRelative(16.0f)
                        verticalLineTo(14.0f)
                        moveTo(20.0f, 12.0f)
                        curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                        verticalLineToRelative(5.0f)
                        curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        horizontalLineTo(4.0f)
                        curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        verticalLineToRelative(-5.0f)
                        curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        horizontalLineToRelative(5.0f)
                        curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                        horizontalLineTo(20.0f)
                        close()
                    }
                }.build()
                // Storing the built vector means later reads of icon skip the builder entirely.
                upcomingIcon = icon
            }
            return icon
        }

    @Composable
    override fun Content() {
        // The composition-local host must be a HostActivityComponentOwner, or this cast throws
        // ClassCastException.
        val hostComponent = (LocalHostOwner.current as HostActivityComponentOwner).hostActivityComponent()
        // The store lookup is keyed on the tab object, so recompositions reuse the remembered
        // store instead of fetching it again.
        val store = remember(this) {
            LifecycleStores.get(this, typeOf<ScreenModelStore>(), ScreenModelStoreFactory.instance) as ScreenModelStore
        }
        // The key joins the tab prefix, the view model's key name and a default tag. It is also
        // the remember key, so the block below reruns only when the key changes.
        val modelKey = "news:" + keyNameOf(NewsViewModel::class) + ":default"
        val screenModel: ScreenModel = remember(modelKey) {
            val key = "news:" + keyNameOf(NewsViewModel::class) + ":default"
            // The store records this key as the last one used before it is searched.
            store.lastKey.set(key)
            var model = store.models[key]
            // On a miss the model is created and cached; on a hit the stored instance is returned
            // unchanged, so it keeps its state.
            if (model == null) {
                // Look the view model up among the feature components of the kotlin-inject graph
                model = when {
                    // The branches are tried in order, and the first one whose class is
                    // NewsViewModel or a subtype of it chooses which feature component builds the
                    // model. When no branch matches, error throws IllegalStateException.
                    NewsViewModel::class.java.isAssignableFrom(DealsViewModel::class.java) ->
                        DealsComponent::class.create(hostComponent).provideScreenModel() as NewsViewModel
                    NewsViewModel::class.java.isAssignableFrom(DiscoverViewModel::class.java) ->
                        DiscoverComponent::class.create(hostComponent).provideScreenModel() as NewsViewModel
                    NewsViewModel::class.java.isAssignableFrom(NewsViewModel::class.java) ->
                        NewsFeatureComponent::class.create(hostComponent).provideScreenModel() as NewsViewModel
                    NewsViewModel::class.java.isAssignableFrom(OnBoardingViewModel::class.java) ->
                        OnboardingComponent::class.create(hostComponent).provideScreenModel() as NewsViewModel
                    NewsViewModel::class.java.isAssignableFrom(FifthGraphScreenModel::class.java) ->
                        FifthGraphComponent::class.create(hostComponent).provideScreenModel() as NewsViewModel
                    else -> error(
                        "${NewsViewModel::class} not found in kotlin-inject graph.\nPlease, check if you have declared a Feature Component for your ScreenModel & its required dependencies"
                    )
                }
                // The model is put into the store before it is returned, so the next lookup with
                // the same key finds it.
                store.models.put(key, model)
            }
            model as NewsViewModel
        }
        val viewModel = screenModel as NewsViewModel
        // The current navigator is read from its composition local, and the cast throws unless it
        // is a ScreenNavigator.
        val navigator = ScreenNavigation.current(ScreenNavigation.localNavigator) as ScreenNavigator
        // NewsScreen receives the navigator wrapped in NavigatorActions, together with the
        // resolved view model.
        NewsScreen(NavigatorActions(navigator, 1), viewModel = viewModel)
    }
}
