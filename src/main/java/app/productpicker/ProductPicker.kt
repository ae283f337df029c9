package app.productpicker

/** A product picked, as app/navigation/NavigationAction's product pick callback takes it. */
interface ProductPicker
