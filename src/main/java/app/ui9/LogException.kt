/*
 * Logs an exception as two error lines: the prefix with its text, skipped when that text is null,
 * then the stack trace.
 */
package app.ui9

import app.log.Logger

fun logException(exception: Exception, logger: Logger, message: String?) {
    val exceptionMessage = exception.message
    if (exceptionMessage != null) {
        logger.error("$message: $exceptionMessage")
    }
    if (exception.stackTrace != null) {
        logger.error("Stack trace: " + exception.stackTraceToString())
    }
}
