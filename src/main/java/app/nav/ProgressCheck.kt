package app.nav

import androidx.compose.foundation.pager.PagerState

class ProgressCheck(
    private val state: PagerState,
    private val targetValue: Int,
    private val variant: Int
) : () -> Boolean {
    /**
     * Reads the pager state on every call rather than caching an earlier result.
     */
    override fun invoke(): Boolean {
        return isComplete()
    }

    // Settled (no fractional offset) exactly on the target index.
    fun isComplete() = state.currentPageOffsetFraction == 0f && targetValue == state.currentPage
}
