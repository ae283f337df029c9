package app.customer.viewmodel

import app.listing.ProductEvent
import java.util.UUID

/**
 * The customer list screen: the customers found for the search, the selected ones, and the two
 * rights the seller may lack (null until the market information is read).
 */
data class CustomerState(
    val customers: List<Any?>,
    val isEmpty: Boolean,
    val selectedIds: Set<UUID>,
    val isLoading: Boolean,
    val canSeeCustomerSection: Boolean?,
    val canDelete: Boolean?,
)

/** The list's events without data: start listening to the selection, submit, clear the selection. */
enum class SimpleCustomerEvent : CustomerEvent { START, SUBMIT, CLEAR }

/** Search the customers for this text (all of them for null). */
data class LoadCustomerEvent(val customerId: String?) : CustomerEvent

/** A selection gesture on the list, handed to the selection view model. */
data class SelectionEvent(val action: ProductEvent) : CustomerEvent

/** What the list asks of the screen. */
interface CustomerAction

/** Open the customer with this id. */
data class NavigateEffect(val itemId: UUID) : CustomerAction
