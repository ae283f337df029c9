package route

/** The route of a new order: the order form with no order's id, which the orders list opens. */
object ScreenRoutes {
    const val route = "order_form_screen"
}
