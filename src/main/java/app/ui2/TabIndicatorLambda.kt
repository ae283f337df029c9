package app.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TabIndicatorLambda(
    private val tabState: PagerState,
    private val kind: Int
) {
    @Composable
    fun renderIndicator(tabPositions: List<TabPosition>) {
        val indicators = TabRowDefaults
        val color = Color.White
        // tabState.currentPage must be a valid index into tabPositions, or this throws
        // IndexOutOfBoundsException.
        val indicator = tabPositions[tabState.currentPage]
        when (kind) {
            0 -> indicators.Indicator(Modifier.tabIndicatorOffset(indicator), 2.dp, color)
            // The height argument is left to its default here
            else -> indicators.Indicator(Modifier.tabIndicatorOffset(indicator), color = color)
        }
    }

    /** A tab row's indicator under the pager's current tab, white. */
    @Composable
    operator fun invoke(p1: List<TabPosition>) {
        renderIndicator(p1)
    }
}
