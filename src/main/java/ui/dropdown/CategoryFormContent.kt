/*
 * Draws one of two pieces of the category form, chosen by mode, and turns clicks into
 * CategoryFormEvent values sent through onEvent. Mode 0 shows a confirm dialog whose description
 * depends on state.isEditing. Any other mode shows a close button, but only while a parent
 * category is set, so that mode draws nothing otherwise.
 */
package ui.dropdown

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import app.conversation.CategoryFormEvent
import app.conversation.CategoryFormSingletonEvents
import app.conversation.CategoryFormState

class CategoryFormContent(
	private val state: CategoryFormState,
	private val onEvent: (CategoryFormEvent) -> Unit,
	flags: Int,
	// 0 shows the confirm action, any other value the button that removes the parent category
	private val mode: Int
) {
	@Composable
	fun Content() {
		when (mode) {
			// remember(onEvent) keeps the same click lambda across recompositions until onEvent
			// changes.
			0 -> ConfirmDialog(
				description = stringResource(
					when {
						state.isEditing -> StringResources.productFormEditing
						else -> StringResources.categoryFormCreateCategory
					}
				),
				onConfirmation = remember(onEvent) {
					{
						// CategoryFormEventRelay handles this event by validating the category
						// name and, if it passes, launching the save.
						onEvent(
							CategoryFormSingletonEvents.first
						)
					}
				}
			)

			else -> if (state.parentCategory != null) {
				IconButton(
					onClick = remember(onEvent) {
						{
							// The relay handles this event by clearing parentCategory and closing
							// the dropdown, so the next state no longer shows this button.
							onEvent(
								CategoryFormSingletonEvents.second
							)
						}
					}
				) {
					Icon(Icons.Default.Close, contentDescription = null)
				}
			}
		}
	}
}
