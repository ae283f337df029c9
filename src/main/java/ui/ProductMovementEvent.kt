package ui

/** An event of the product movement screen, handed to ProductMovementViewModel.onEvent. */
interface ProductMovementEvent
