package app.common

import androidx.compose.runtime.Composable
import app.flow6.InputError
import app.ui9.text

/** A field's error as these screens name it: the app's [InputError], read with asString. */
typealias UiText = InputError

@Composable
fun UiText.asString(): String = text()
