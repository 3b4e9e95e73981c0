/*
 * Top-level tab titled "Discover" with key "discover" and an outlined search icon. Its content
 * gets a `DiscoverViewModel` screen model and passes it to `DiscoverScreenUi` as the presenter.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

object DiscoverTab : TopLevelTab {
    override fun title(): String {
        return "Discover"
    }

    override fun getIcon(): ImageVector {
        return Icons.Outlined.Search
    }

    override val key: String
        get() {
        return "discover"
    }

    @Composable
    override fun Content() {
        val presenter = getScreenModel<DiscoverViewModel>()
        DiscoverScreenUi(presenter = presenter)
    }
}
