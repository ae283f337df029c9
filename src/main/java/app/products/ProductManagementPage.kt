package app.products

/**
 * The pages of the product screen (the `product_management_screen_page_arg_key` argument): the form
 * and the product's stock movements (the page that callers name `ProductFormType.PRODUCT_MOVEMENT`).
 */
enum class ProductManagementPage {
    PRODUCT_FORM,
    PRODUCT_MOVEMENT,
}
