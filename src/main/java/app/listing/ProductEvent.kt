package app.listing

/** An event of a selectable list, handled by SelectionViewModel and the product form. */
interface ProductEvent
