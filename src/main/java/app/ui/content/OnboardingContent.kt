package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding.FormState
import app.onboarding.OnboardingEvent
import app.support2.OnboardingPage
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.ErrorAlert
import com.google.accompanist.pager.HorizontalPagerIndicator
import dev.icerock.moko.resources.compose.colorResource

/**
 * The onboarding's body (kind 3 of the switch `ScreenContentLambda`, out): the pages in a pager, the indicator of the current one at the bottom, and the state's error.
 */
@Composable
fun OnboardingContent(
    pagerState: PagerState,
    state: FormState,
    pages: List<OnboardingPage>,
    onEvent: (OnboardingEvent) -> Unit,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier
    val accentColor = AppColors.accent
    val boxModifier = modifier.padding(paddingValues)
    val center = Alignment.Center
    Box(boxModifier, contentAlignment = center) {
        HorizontalPager(pagerState) { page -> app.ui9.OnboardingPage(pages[page]) }
        val indicatorModifier = modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.medium)
        // The indicator receives pagerState together with pagerState.pageCount, using the accent
        // colour first and AppColors.subtle second.
        HorizontalPagerIndicator(pagerState, pagerState.pageCount, indicatorModifier,
            activeColor = colorResource(accentColor), inactiveColor = colorResource(AppColors.subtle))
        val error = state.error
        // The error's dismiss handler sends ErrorDismissed.
        if (error != null) {
            val onDismissError = remember(onEvent) { { onEvent(OnboardingEvent.ErrorDismissed) } }
            ErrorAlert(onDismissError, error)
        }
    }
}
