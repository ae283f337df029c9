/*
 * Shows the onboarding screen. A Koin view model supplies form state, is asked to refresh once on
 * entry, and emits auth states that are handed to a navigation effect. ScreenContent logs an
 * opening event and lays out a scaffold with a bottom bar over a three-page pager, sending all
 * input to the view model's onEvent. OnboardingPage draws one page as a centred column of title,
 * description and image separated by weighted spacers.
 */
package app.ui9

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.onboarding.FormState
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingViewModel
import app.support2.AuthNavigationEffect
import app.support2.FirstOnboardingPage
import app.support2.OnboardingBottomBar
import app.support2.SecondOnboardingPage
import app.support2.ThirdOnboardingPage
import app.theme.Dimens
import app.ui.content.OnboardingContent
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import mh.AuthState
import org.koin.androidx.compose.koinViewModel

/** `onboarding_screen`, the start of the sign-in flow. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CustomerScreen(
    navController: NavHostController,
) {
    val viewModel = koinViewModel<OnboardingViewModel>()
    // Recomposes the content whenever the view model emits a new form state.
    val state by viewModel.state.collectAsState()

    // The key is a constant, so the refresh runs once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(true) {
        viewModel.launchRefresh()
    }

    // The event flow is treated as a flow of AuthState. Per ObserveAsEvents, each value reaches
    // AuthNavigationEffect, which holds the nav controller, only while the screen is at least
    // started.
    ObserveAsEvents(viewModel.eventFlow as Flow<AuthState>, AuthNavigationEffect(navController, null) as suspend (AuthState) -> Unit)

    // The method reference sends every page and bottom-bar event straight to the view model.
    ScreenContent(
        state = state,
        onEvent = viewModel::onEvent
    )

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenContent(
    state: FormState,
    onEvent: (OnboardingEvent) -> Unit,
) {

    // The constant key fires the opening event once per entry into composition. The safe call
    // skips tracking when no analytics client is held.
    LaunchedEffect(true) {
        AnalyticsHolder.amplitude?.track("DALSADEX_OPENED")
    }

    // Remembered without keys, so the same three page objects are used across recompositions.
    val composedPages = remember {
        listOf(
            FirstOnboardingPage.INSTANCE,
            SecondOnboardingPage.INSTANCE,
            ThirdOnboardingPage.INSTANCE
        )
    }

    // pageCount reads the remembered list, so the pager always has three pages.
    val pagerState = rememberPagerState(
        pageCount = composedPages::size
    )

    // systemBarsPadding keeps the scaffold clear of the system bars. The scaffold's padding values
    // go to the pager content so the bottom bar does not cover it.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        bottomBar = {
            OnboardingBottomBar(onEvent = onEvent)
        },
    ) { paddingValues: PaddingValues ->
        OnboardingContent(pagerState, state, composedPages, onEvent, paddingValues)
    }

}

/**
 * Lays out one onboarding page's strings and image across the full size, with large horizontal
 * margins.
 */
@Composable
fun OnboardingPage(
    page: app.support2.OnboardingPage,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = Dimens.large),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The three spacers split the free height 1:1:2. With 400dp spare, that puts 100dp above the
    // title, 100dp above the image and 200dp below it.
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = stringResource(page.title),
        style = MaterialTheme.typography.headlineSmall,
    )
    // The description sits a medium gap below the title and is centred across its lines.
    Text(
        text = stringResource(page.description),
        modifier = Modifier.padding(top = Dimens.medium),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
    )
    Spacer(modifier = Modifier.weight(1f))
    // A fixed 160dp image, decorative for accessibility.
    Image(
        painter = painterResource(page.image),
        contentDescription = null,
        modifier = Modifier.size(160.dp),
    )
    Spacer(modifier = Modifier.weight(2f))
}
