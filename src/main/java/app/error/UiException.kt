package app.error

/** A failure whose message is the text shown to the user (the product form's save shows it as its error). */
open class UiException(message: String) : Exception(message)
