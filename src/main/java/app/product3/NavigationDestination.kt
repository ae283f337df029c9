package app.product3

/** Where the product list screen asks to navigate. */
interface NavigationDestination
