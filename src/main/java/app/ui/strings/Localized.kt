package app.ui.strings

import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.stringResource

/** The string in the app's language. */
@Composable
fun StringResource.localized(): String = stringResource(this)
