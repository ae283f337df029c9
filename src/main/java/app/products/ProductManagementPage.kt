package app.products

/**
 * The page that the product management screen opens on: the product's form, or its stock
 * movements. The route's page argument holds its name.
 */
enum class ProductManagementPage {
    PRODUCT_FORM,
    PRODUCT_MOVEMENT,
}
