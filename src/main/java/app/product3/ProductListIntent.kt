package app.product3

/** A user intent on the product list screen, handed to its view model. */
interface ProductListIntent
