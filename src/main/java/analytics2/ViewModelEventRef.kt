/*
 * Routes an event to the categories view model along the path chosen by kind at construction. Kind
 * 0 casts the event to CategoriesEvent and acts only on ScreenLoadEvent and OnSelectionEvent,
 * ignoring other subtypes; any other kind casts it to CommonEvent, so a mismatched event type
 * throws.
 */
package analytics2

import app.category.state.CategoriesEvent
import app.category.state.CategoriesViewModel
import app.category.state.NavigateToCategoryForm
import app.category.state.OnSelectionEvent
import app.category.state.ScreenLoadEvent
import app.flow3.CommonEvent

/**
 * Forwards events to the view model.
 */
class ViewModelEventRef(
    /** 0 = onEvent, any other value = onCommonEvent */
    private val kind: Int,
    private val viewModel: CategoriesViewModel,
) {
    operator fun invoke(event: Any) {
        when (kind) {
            0 -> {
                when (val categoryAction = event as CategoriesEvent) {
                    // A screen load submits NavigateToCategoryForm with null.
                    ScreenLoadEvent.instance -> viewModel.submit(NavigateToCategoryForm(null))
                    is OnSelectionEvent -> viewModel.args.handleEvent(categoryAction.selectionEvent)
                }
            }
            else -> {
                viewModel.onCommonEvent(event as CommonEvent)
            }
        }
    }
}
