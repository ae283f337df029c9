package app.ui9

import androidx.compose.ui.Modifier

/** A click without the ripple: the app's clickableWithoutIndication under the name its callers use. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithoutIndication(onClick)
