package app.product2

/** Opens the barcode scanner for the product form (reason UPSERT_PRODUCT); its scan fills the form's barcode. */
object NavigateToUpsertProduct : NavigationEvent
