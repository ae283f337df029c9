/*
 * Fills a scaffold body with a horizontal pager over the product pages, applying the scaffold
 * padding as content padding and delegating each page to a new ProductPagerContent.
 */
package app.product.form

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import app.measure.ProductFormState
import app.period2.TimePeriodState
import ui.ProductMovementState

/**
 * Names shift on the way down: onBack becomes the page's onEvent, hasFab becomes editable, and
 * onEvent becomes onPageChange.
 */
internal class ProductScaffoldContent(
    private val scaffoldState: PagerState,
    private val state: ProductFormState,
    private val onBack: (Any) -> Unit,
    private val hasFab: Boolean,
    private val movement: ProductMovementState,
    private val editor: TimePeriodState,
    private val onEvent: (Any) -> Unit,
) {
    /**
     * HorizontalPager needs the ExperimentalFoundationApi opt-in; page position lives in the
     * caller's PagerState.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Swiping is allowed only in editing mode with canSeeWelriZa exactly true; null
        // counts as false.
        HorizontalPager(
            state = scaffoldState,
            contentPadding = padding,
            userScrollEnabled = state.isEditingMode && state.canSeeWelriZa == true,
        ) { page ->
            ProductPagerContent(
                state = state,
                onEvent = onBack,
                editable = hasFab,
                movement = movement,
                editor = editor,
                onPageChange = onEvent,
            )(page)
        }
    }
}
