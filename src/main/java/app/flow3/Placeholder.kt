package app.flow3

/** An event that the menu's and the notebooks' action dispatchers send; no handler reads it. */
object Placeholder
