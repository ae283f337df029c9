package app.nav

import app.pager.ViewModel

class ProgressCheck(
    private val state: ViewModel,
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
    fun isComplete() = state.offsetFraction() == 0f && targetValue == state.currentIndex()
}
