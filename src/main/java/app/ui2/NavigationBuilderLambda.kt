package app.ui2

import androidx.navigation.NavOptionsBuilder
import app.route.OrderDetailsRoute
import app.ui9.withArgumentPlaceholders

/**
 * The nav options of the customer page's navigation (`app/ui/screens/EventReporter`), by [id]: 8 opens
 * the customer form, 10 an order's details. Each first pops an earlier entry of its destination, the
 * entry itself too, as the orders list's way to the details does (`NavigationAction.orderNavOptions`),
 * so that the back stack holds that destination once.
 */
class NavigationBuilderLambda(@JvmField val id: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val route = when (id) {
            8 -> withArgumentPlaceholders("customer_form_screen", "uuid_arg_key", "customer_name_arg_key")
            else -> OrderDetailsRoute.route
        }
        builder.popUpTo(route) { inclusive = true }
    }

    companion object {
        @JvmField val instance8 = NavigationBuilderLambda(8)
        @JvmField val instance10 = NavigationBuilderLambda(10)
    }
}
