package app.error

/** Thrown when a picked image is over the size limit; the message is the text shown to the user. */
class FileTooLargeException(message: String) : UiException(message)
