/*
 * Routes events for the category form view model. Mode 0 applies each event as a
 * CategoryFormEvent, and other modes pass it on as a CommonEvent. Most events replace the view
 * model's state through update with a copied state. Confirming validates the name and launches a
 * save, a model change restarts the product fetch, and a product click appends a computed list
 * item.
 */
package ui.dropdown

import app.flow6.formatNumber
import app.flow3.CommonEvent
import app.flow3.ValidatedField
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import si.MessageItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.conversation.CategoryFormEvent
import app.conversation.copy
import app.conversation.fetchProducts
import app.conversation.saveCategory
import app.flow6.InputError
import app.conversation.CategoryFormNameChanged
import app.conversation.CategoryFormSingletonEvents
import app.conversation.CategoryFormState
import app.conversation.CategoryFormViewModel
import app.conversation.ModelChanged
import app.conversation.NavigateToFullSizeImageScreen
import app.conversation.ParentCategoryDropDownExpandChanged
import app.conversation.ParentCategorySelected
import app.conversation.ProductClicked
import app.conversation.ProductPhotoClicked
import app.conversation.RemoveProductClicked
import kotlinx.collections.immutable.toPersistentList
import app.validation.PresetRule

class CategoryFormEventRelay(
	// 0 forwards to onEvent, any other value to onCommonEvent
	private val mode: Int,
	private val receiver: CategoryFormViewModel
) : (Any?) -> Unit {
	override fun invoke(event: Any?) {
		when (mode) {
			// The cast throws ClassCastException if the event type does not match the mode.
			0 -> onEvent(event as CategoryFormEvent)

			else -> receiver.onCommonEvent(
				event as CommonEvent
			)
		}
	}

	private fun onEvent(event: CategoryFormEvent) {
		// run makes each bare update below act on receiver.state, replacing the form state with
		// the returned copy.
		receiver.state.run {
			when (event) {
				is CategoryFormNameChanged -> {
					update {
						it.copy(categoryName = event.value)
					}
				}

				CategoryFormSingletonEvents.first -> {
					val fields = receiver.state.value

					// The save is launched only when validateFields returns true. The lambda
					// writes any name error into categoryNameError.
					if (
						receiver.validateFields(
							ValidatedField(
								fields.categoryName,
								listOf(
									PresetRule.second
								),
								{ s: Any?, e: Any? -> (s as CategoryFormState).copy(categoryNameError = e as InputError?) },
								2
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
						// Selecting a parent also closes the dropdown.
						it.copy(
							parentCategory = event.category,
							showParentCategoryDropDown = false
						)
					}

				CategoryFormSingletonEvents.second ->
					update {
						it.copy(
							parentCategory = null,
							showParentCategoryDropDown = false
						)
					}

				is ModelChanged -> {
					update { it.copy(model = event.value) }
					// Cancels any fetch still running for earlier model text before launching a
					// new one, so only the latest fetch continues.
					receiver.job?.cancel(null)
					receiver.job = receiver.scope.launch {
						receiver.fetchProducts()
					}
				}

				is ProductClicked -> update {
					val product = event.product
					val amount = product.amount
					val perStack = product.perStack
					// Splits amount into whole stacks and a leftover. With amount 10 and perStack
					// 4, remainder is 2 and stacked is 8, so the stack field is 8 / 4 = 2 and the
					// remainder field is 2. When perStack is 1 or less, remainder is zero and both
					// fields are null.
					val remainder = if (perStack > 1L) BigDecimal.parseString(amount.toString()).rem(BigDecimal.fromLong(perStack)) else BigDecimal.ZERO
					val stacked = BigDecimal.parseString(amount.toString()).minus(remainder)
					// Appends the item, hides product tips and clears the model text.
					it.copy(
						selectedProducts = (
							it.selectedProducts +
							MessageItem(
								product.productId,
								product.model,
								formatNumber(
									amount,
									3
								),
								if (
									perStack > 1L
								) {
									stacked.divide(BigDecimal.fromLong(perStack)).toStringExpanded()
								}
								else null,
								if (
									remainder != BigDecimal.ZERO
								) {
									remainder.toStringExpanded()
								}
								else null,
								"${
									formatNumber(
										product.price,
										2
									)
								} ${
									it.currency.symbol
								}",
								product.photo,
								product.unit,
								product.barcode,
								amount < 0.0,
								product.isDiscountProhibited
							)
						).toPersistentList(),
						showProductTips = false,
						model = ""
					)
				}

				is ProductPhotoClicked -> receiver.submit(
					NavigateToFullSizeImageScreen(
						event.photoUri
					)
				)

				CategoryFormSingletonEvents.third ->
					update { it.copy(showProductTips = false) }

				is RemoveProductClicked -> update { state ->
					state.copy(
						selectedProducts = (state.selectedProducts as List<MessageItem>).toMutableList().apply {
							// Removes every item with a matching id, so duplicates go too. An
							// unknown id leaves the list unchanged.
							removeAll {
								(
									it.id == event.productId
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
