package app.product2

/** A navigation request sent by the product form view model. */
interface NavigationEvent
