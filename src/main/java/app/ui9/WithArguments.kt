package app.ui9

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import java.util.Base64

/** Appends "?value" to the route for every argument, using an empty value for null. */
fun withArguments(route: String, vararg arguments: Any?): String {
    // Route "order" with arguments 5 and null gives "order?5?". Each value is appended in its
    // string form, URI-encoded: the graph's arguments come back decoded, so a photo URI or JSON
    // with '#' or '%' arrives as sent.
    val builder = StringBuilder(route)
    if (arguments.isNotEmpty()) {
        for (argument in arguments) {
            builder.append("?" + (argument?.let { Uri.encode(it.toString()) } ?: ""))
        }
    }
    return builder.toString()
}

/** Appends a "?{name}" placeholder to the route for every argument name. */
fun withArgumentPlaceholders(route: String, vararg arguments: String): String {
    // Route "order" with arguments "id" and "name" gives "order?{id}?{name}". With no arguments
    // the route is returned unchanged.
    val builder = StringBuilder(route)
    if (arguments.isNotEmpty()) {
        for (argument in arguments) {
            builder.append("?{$argument}")
        }
    }
    return builder.toString()
}

/**
 * Null stays null. The URL alphabet uses '-' and '_' in place of '+' and '/', keeps '=' padding,
 * and turns "hi" into "aGk=".
 */
fun encodeBase64Url(value: String?): String? =
    value?.let { Base64.getUrlEncoder().encodeToString(it.toByteArray(Charsets.UTF_8)) }

// Empty values become null; decode base64 if decode is true, otherwise return the value as is
fun decodeBase64IfNeeded(value: String?, decode: Boolean): String? {
    // Null and empty strings both give null, even when decode is false. The decoder uses the
    // URL-safe alphabet ('-' and '_') and throws IllegalArgumentException on malformed input.
    // java.util.Base64 is available on Android from API 26 (Oreo).
    if (value.isNullOrEmpty()) return null
    return if (decode) {
        String(Base64.getUrlDecoder().decode(value), Charsets.UTF_8)
    } else {
        value
    }
}

/**
 * Missing arguments and a missing key both give null before any decoding is tried.
 */
fun NavBackStackEntry.getDecodedBundleString(key: String?, decode: Boolean): String? {
    val bundle = arguments ?: return null
    val value = bundle.getString(key) ?: return null
    return decodeBase64IfNeeded(value, decode)
}
