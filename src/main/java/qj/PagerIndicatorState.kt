package qj

import androidx.compose.foundation.pager.PagerState

/**
 * The place of a pager's dot indicator (app.ui9.DotIndicators): the pager's current page and how far
 * it is scrolled from it, read from the pager's state at each read.
 */
class PagerIndicatorState(private val pagerState: PagerState) {
    val currentPage: Int
        get() = pagerState.currentPage

    val currentPageOffset: Float
        get() = pagerState.currentPageOffsetFraction
}
