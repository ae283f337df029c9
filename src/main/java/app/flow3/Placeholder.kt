package app.flow3

/** An event that the menu's and the notebooks' action dispatchers, and ConstantArgDispatcher's mode 0, send; no handler reads it. */
object Placeholder
