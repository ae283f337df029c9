package app.product2

/** Opens the form's photo in full size: [barcode] is the photo's path or URI (the name the form's navigation handler reads). */
data class NavigateWithBarcode(@JvmField val barcode: String) : NavigationEvent
