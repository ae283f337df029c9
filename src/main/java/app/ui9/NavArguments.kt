/*
 * Sets a navigation argument up as an optional, nullable string.
 */
package app.ui9

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

fun applyPopUpNavOptions(navOptionsBuilder: NavArgumentBuilder) {
    navOptionsBuilder.type = NavType.StringType
    navOptionsBuilder.nullable = true
}
