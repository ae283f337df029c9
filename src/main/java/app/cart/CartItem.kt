package app.cart

import java.util.UUID

/**
 * An item of the cart: its title, comment and note (none by default), under its own [id], which
 * keys it in a list (`NavigationAction.cartItemId`).
 */
data class CartItem(
    val title: String,
    val comment: String,
    val note: String? = null,
    val id: UUID = UUID.randomUUID(),
)
