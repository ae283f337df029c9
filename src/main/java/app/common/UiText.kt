package app.common

import androidx.compose.runtime.Composable

/** A text shown on a screen (a field's error): the screen reads it with asString. */
interface UiText {
    @Composable
    fun asString(): String
}
