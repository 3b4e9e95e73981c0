/*
 * A Voyager screen whose Content gets an OnBoardingViewModel screen model and renders the
 * onboarding composable at full size with that model.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen

object OnBoardingScreen : Screen {

    @Composable
    override fun Content() {
        val presenter = getScreenModel<OnBoardingViewModel>()
        OnboardingScreen(
            modifier = Modifier.fillMaxSize(),
            viewModel = presenter
        )
    }
}
