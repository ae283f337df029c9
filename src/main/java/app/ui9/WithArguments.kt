package app.ui9

/** Appends "?value" to the route for every argument, using an empty value for null. */
fun withArguments(route: String, vararg arguments: Any?): String {
    // Route "order" with arguments 5 and null gives "order?5?". Each value is appended in its
    // string form.
    val builder = StringBuilder(route)
    if (arguments.isNotEmpty()) {
        for (argument in arguments) {
            builder.append("?" + (argument ?: ""))
        }
    }
    return builder.toString()
}
