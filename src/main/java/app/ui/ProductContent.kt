package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.measure.ProductFormState
import app.period2.TimePeriodState
import app.product.form.ProductScaffoldContent
import androidx.compose.runtime.remember
import app.product.form.EventEmitter
import app.ui9.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import ui.ProductMovementState

/**
 * The product screen: its top bar (the page's title, back through the form's view
 * model) over the pager of the form and the movements ([ProductScaffoldContent]). [onEvent] is the
 * form's view model's, [onTimePeriodSelected] the movements' view model's.
 */
@Composable
fun showProductContent(
    state: ProductFormState,
    onEvent: (Any) -> Unit,
    movement: ProductMovementState,
    editor: TimePeriodState,
    onTimePeriodSelected: (Any) -> Unit,
    hasFab: Boolean,
    scaffoldState: PagerState,
) {
    val title = when {
        scaffoldState.currentPage == 1 -> StringResources.productMovementProductMovement
        state.isEditingMode -> StringResources.productFormEditing
        else -> StringResources.productFormCreateProduct
    }
    Scaffold(
        topBar = {
            // Back through EventEmitter (kind 10).
            ConfirmDialog(title = stringResource(title), onBackClicked = remember(onEvent) { EventEmitter(10, onEvent) })
        },
        content = { padding -> ProductScaffoldContent(scaffoldState, state, onEvent, hasFab, movement, editor, onTimePeriodSelected)(padding) },
    )
}
