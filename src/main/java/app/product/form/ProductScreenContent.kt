/*
 * Packs the arguments of showProductContent into an object whose parameterless invoke composes it.
 */
package app.product.form

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.measure.ProductFormState
import app.period2.TimePeriodState
import app.ui.showProductContent
import ui.ProductMovementState

internal class ProductScreenContent(
    private val state: ProductFormState,
    private val onEvent: (Any) -> Unit,
    private val movement: ProductMovementState,
    private val editor: TimePeriodState,
    private val onNavigate: (Any) -> Unit,
    private val hasBanner: Boolean,
    private val scaffoldState: PagerState,
) {
    /**
     * onNavigate reaches the callee as onTimePeriodSelected and hasBanner as hasFab; the other
     * arguments keep their names, and the callee's result is returned as is.
     */
    @Composable
    operator fun invoke() = showProductContent(
        state = state,
        onEvent = onEvent,
        movement = movement,
        editor = editor,
        onTimePeriodSelected = onNavigate,
        hasFab = hasBanner,
        scaffoldState = scaffoldState,
    )
}
