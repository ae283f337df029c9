package app.signals

/** The fixed event that `app.presentation.callbacks.EventForwarder` kind 27 sends for a toggled switch. */
enum class CommonSignal { TOGGLED }
