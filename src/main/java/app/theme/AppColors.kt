package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the app's own surfaces that the material colour scheme does not give.
 */
object AppColors {
    /** Behind the items of an exposed drop-down menu: white, so the dark item text stays readable. */
    val menuBackground = Color.White
}
