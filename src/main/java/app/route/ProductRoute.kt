package app.route

import app.product4.ProductAction
import app.ui9.withArguments
import java.util.UUID

/**
 * The barcode scanner's route: why it scans (`barcode_detection_reason_arg_key`, a
 * [ProductAction]) and an id (`uuid_arg_key`), the two arguments app/route/ScreenContentLambda's
 * scanner screen reads. The route's name, `barcode_detection_screen`, is read off
 * those keys; app/ui9/AppNavGraph registers it.
 */
object ProductRoute {
    fun createRoute(action: ProductAction, id: UUID?): String =
        withArguments("barcode_detection_screen", action.name, id)
}
