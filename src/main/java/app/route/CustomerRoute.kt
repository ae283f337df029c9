package app.route

import app.ui9.encodeBase64Url
import app.ui9.withArguments
import java.util.UUID

/**
 * The customer form's route (`customer_form_screen?{uuid_arg_key}?{customer_name_arg_key}`): the
 * customer's id to edit one, or a name to start a new one from.
 */
object CustomerRoute {
    fun createRoute(customerId: UUID? = null, customerName: String? = null): String =
        withArguments("customer_form_screen", customerId, encodeBase64Url(customerName))
}
