package app.route

import app.ui9.withArgumentPlaceholders

/**
 * The order form's route (`order_form_screen?{uuid_arg_key}`): an order's id, none for a new order.
 * app/navigation/NavigationAction pops up to it; app/ui9/AppNavGraph registers the form under it. No
 * file held it.
 */
object OrderFormRouteKey {
    val route = withArgumentPlaceholders("order_form_screen", "uuid_arg_key")
}
