package ui.dropdown

import common.formatNumber
import core.presentation.CommonEvent
import app.flow3.ValidatedField
import helpers.divideBy
import helpers.plusItem
import helpers.toPlainText
import items.MessageItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.products.categories.form.CategoryFormEvent
import app.conversation.CategoryFormNameChanged
import app.conversation.CategoryFormSingletonEvents
import app.conversation.CategoryFormViewModel
import presentation.products.categories.form.ErrorUpdaters
import app.conversation.ModelChanged
import app.conversation.NavigateToFullSizeImageScreen
import app.conversation.ParentCategoryDropDownExpandChanged
import app.conversation.ParentCategorySelected
import app.conversation.ProductClicked
import app.conversation.ProductPhotoClicked
import app.conversation.RemoveProductClicked
import util.bigDecimalOf
import util.stackRemainder
import util.toPersistentList
import app.validation.PresetRule

class CategoryFormEventRelay(
	// 0 forwards to onEvent, any other value to onCommonEvent
	private val mode: Int,
	private val receiver: CategoryFormViewModel
) : (Any?) -> Unit {
	override fun invoke(event: Any?) {
		when (mode) {
			// The cast throws ClassCastException when the event's type does not match the mode.
			0 -> onEvent(event as CategoryFormEvent)

			else -> receiver.onCommonEvent(
				event as CommonEvent
			)
		}
	}

	private fun onEvent(event: CategoryFormEvent) {
		receiver.mutableState.run {
			// Events not matched below are ignored.
			when (event) {
				is CategoryFormNameChanged -> {
					update {
						it.copy(categoryName = event.value)
					}
				}

				CategoryFormSingletonEvents.CreateCategory -> {
					val fields = receiver.state.value

					// Saving is launched only when the current name passes the Required rule; a
					// failure is reported through ErrorUpdaters.categoryName and nothing is saved.
					if (
						receiver.validate(
							ValidatedField(
								value = fields.categoryName,
								rules = listOf(
									PresetRule.Required
								),
								onError = ErrorUpdaters.categoryName
							)
						)
					) receiver.scope.launch {
						receiver.saveCategory()
					}
				}

				is ParentCategoryDropDownExpandChanged ->
					update { it.copy(showParentCategoryDropDown = event.expanded) }

				is ParentCategorySelected ->
					update {
						// Choosing a parent also closes the dropdown.
						it.copy(
							parentCategory = event.category,
							showParentCategoryDropDown = false
						)
					}

				CategoryFormSingletonEvents.RemoveParentCategoryClicked ->
					update {
						// Removing the parent also closes the dropdown, in case it was open.
						it.copy(
							parentCategory = null,
							showParentCategoryDropDown = false
						)
					}

				is ModelChanged -> {
					update { it.copy(model = event.value) }
					// The model is stored first, then any earlier fetch is cancelled, so at most
					// one fetch started here runs at a time.
					receiver.fetchChat?.cancel()
					receiver.fetchChat = receiver.scope.launch {
						receiver.fetchProducts()
					}
				}

				is ProductClicked -> update {
					val product = event.product
					val amount = product.amount
					val perStack = product.perStack
					val remainder = stackRemainder(amount, perStack)
					val stacked = bigDecimalOf(amount).h(remainder)
					// Adding a product also hides the tips and clears the model text. The amount
					// is shown with 3 decimals, the price with 2 followed by the currency symbol,
					// and a negative amount sets the flag passed last but one.
					it.copy(
						products = plusItem(
							it.products,
							MessageItem(
								product.productId,
								product.model,
								formatNumber(
									double = amount,
									decimals = 3
								),
								if (
									perStack > 1L
								) {
									// A stacked count appears only when perStack is above 1;
									// otherwise that slot is null.
									toPlainText(divideBy(stacked, perStack))
								}
								else null,
								if (
									remainder != tp.b_2.h
								) {
									remainder.r()
								}
								else null,
								"${
									formatNumber(
										double = product.price,
										decimals = 2
									)
								} ${
									it.currency.symbol
								}",
								product.photo,
								product.unit,
								product.barcodes,
								amount < 0.0,
								product.tag
							)
						),
						showProductTips = false,
						model = ""
					)
				}

				is ProductPhotoClicked -> receiver.sendAction(
					NavigateToFullSizeImageScreen(
						photoUri = event.photoUri
					)
				)

				CategoryFormSingletonEvents.DismissProductTips ->
					update { it.copy(showProductTips = false) }

				is RemoveProductClicked -> update { state ->
					state.copy(
						products = state.products.toMutableList().apply {
							// Every item with this productId is removed, duplicates included.
							removeAll {
								(
									it.productId == event.productId
								)
							}
						}.toPersistentList()
					)
				}

				else -> Unit
			}
		}
	}
}
