package app.ui2

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import widgets.TabIndicators

class TabIndicatorLambda(
    private val tabState: z0.f0_2,
    private val kind: Int
) : (List<TabPosition>, Composer, Int) -> Unit {
    fun renderIndicator(tabPositions: List<TabPosition>, composer: Composer) {
        val indicators = TabIndicators
        val color = b2.q_2.c
        // tabState.j() must be a valid index into tabPositions, or this throws
        // IndexOutOfBoundsException.
        val indicator = tabPositions[tabState.j()]
        when (kind) {
            0 -> indicators.Indicator(TabIndicators.offsetFor(indicator), 2.dp, color, composer, 432, 0)
            // The height argument is left to its default here
            else -> indicators.Indicator(TabIndicators.offsetFor(indicator), 0.dp, color, composer, 384, 2)
        }
    }

    /**
     * p3 is ignored, so the indicator is drawn on every call with no skip check.
     */
    override fun invoke(p1: List<TabPosition>, p2: Composer, p3: Int) {
        renderIndicator(p1, p2)
    }
}
