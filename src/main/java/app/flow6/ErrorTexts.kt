package app.flow6

import app.error.ApiException
import app.error.StringResourceException
import app.ui9.StringResources

/**
 * The server's message for one form field of a failed request (ApiException.errors maps a field
 * name to its messages), or null when the request failed otherwise or the field has none.
 */
fun fieldError(field: String, error: Throwable): InputError? {
    val messages = (error as? ApiException)?.errors?.get(field) as? List<*>
    if (messages.isNullOrEmpty()) return null
    return DynamicString(messages.joinToString("\n"))
}

/** The text of the error dialog for a failed request. */
fun Throwable.toUiError(): InputError {
    val text = message
    return when {
        this is StringResourceException -> StringRes(messageResource)
        this is ApiException && text != null -> DynamicString(text)
        else -> StringRes(StringResources.unknownError)
    }
}
