/*
 * Three plain constants with no fields or behavior of their own.
 */
package app.product4;

public enum ProductAction {
    ADD_PRODUCT_TO_THE_ORDER,
    SEARCH_PRODUCT,
    UPSERT_PRODUCT
}
