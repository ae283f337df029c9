package app.productform

/** A tab of the product screens chosen by its index, as app/product/form/EventEmitter sends it (kind 8: index 1). */
class ProductTabIndex(val index: Int)
