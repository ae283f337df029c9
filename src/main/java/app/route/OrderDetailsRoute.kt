package app.route

import java.util.UUID

/** The order details screen's route: the order's id is its one argument. */
object OrderDetailsRoute {
    const val argument = "uuid_arg_key"
    const val route = "order_details_screen/{$argument}"

    fun createRoute(orderId: UUID): String = "order_details_screen/$orderId"

    fun format(orderId: UUID): String = createRoute(orderId)
}
