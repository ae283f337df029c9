/*
 * Provides two tab rows that drive a horizontal pager, plus two colour presets built from app
 * colour resources. Both rows take the selected tab and the indicator position from the pager's
 * current page. A tapped tab launches an animated scroll to its page, in a coroutine scope tied to
 * the composition. TabbedPager scrolls sideways with edge padding, while TabbedPagerAlt fits its
 * tabs into a fixed row.
 */
package app.util

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * List item colours on a textPrimary container. Headline and overline are primary, supporting text
 * is secondary, and a disabled headline stays primary.
 */
@Composable
fun createDarkColorScheme(): ListItemColors = ListItemDefaults.colors(
    supportingColor = colorResource(AppColors.secondary),
    overlineColor = colorResource(AppColors.primary),
    headlineColor = colorResource(AppColors.primary),
    containerColor = colorResource(AppColors.textPrimary),
    disabledHeadlineColor = colorResource(AppColors.primary),
    disabledLeadingIconColor = colorResource(AppColors.textPrimary)
)


@Composable
fun TabbedPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: ImmutableList<String>
) {
    // Leaving composition cancels this scope, which also stops a scroll still in progress.
    val coroutineScope = rememberCoroutineScope()
    // Each tap starts its own coroutine. A later tap's scroll takes over from one that is still
    // animating.
    val onTabClicked: (Int) -> Unit = remember {
        { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
    }
    // The indicator looks up tabPositions by the current page, so the pager must not have more
    // pages than there are tabs. An empty divider removes the default line under the row.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = colorResource(AppColors.primary),
        edgePadding = Dimens.small,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
        },
        divider = {}
    ) {
        // A tab's index in the list is the page it selects and scrolls to.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabClicked(index) },
                text = { Text(title) }
            )
        }
    }
}

/**
 * Uses the same page handling as TabbedPager, but the tabs share the row's width and there is no
 * edge padding.
 */
@Composable
fun TabbedPagerAlt(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: ImmutableList<String>
) {
    val coroutineScope = rememberCoroutineScope()
    val onTabClicked: (Int) -> Unit = remember {
        { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
    }
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = colorResource(AppColors.primary),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
        },
        divider = {}
    ) {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabClicked(index) },
                text = { Text(title) }
            )
        }
    }
}



/**
 * Button colours with textPrimary content on a primary container. The disabled colours are the
 * same, so a disabled button looks like an enabled one.
 */
@Composable
fun createTextFieldColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = colorResource(AppColors.primary),
    disabledContentColor = colorResource(AppColors.textPrimary),
    disabledContainerColor = colorResource(AppColors.primary),
    contentColor = colorResource(AppColors.textPrimary)
)

