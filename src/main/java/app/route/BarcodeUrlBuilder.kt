package app.route

import app.measure.MeasureUnit
import app.products.ProductManagementPage
import app.ui9.withArgumentPlaceholders
import app.ui9.encodeBase64Url
import app.ui9.withArguments
import java.util.UUID

/**
 * The product screen's route (`product_management_screen`, app/route/ScreenRoute's index 5): the
 * product's id (none for a new product), a model, unit and barcode to start a new one from, and the
 * page. The order of the arguments follows the callers' `build$default(id, model, unit, page,
 * barcode)`.
 */
object BarcodeUrlBuilder {
    val route = withArgumentPlaceholders(
        "product_management_screen", "uuid_arg_key", "product_model_arg_key", "unit_arg_key",
        "product_management_screen_page_arg_key", "barcode_arg_key",
    )

    @JvmStatic
    fun build(
        productId: UUID? = null,
        model: String? = null,
        unit: MeasureUnit? = null,
        page: ProductManagementPage? = null,
        barcode: String? = null,
    ): String = withArguments("product_management_screen", productId, encodeBase64Url(model), unit?.name, page?.name, encodeBase64Url(barcode))
}
