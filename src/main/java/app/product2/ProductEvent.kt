package app.product2

/** An event of the product form screen, handed to its view model. */
interface ProductEvent
