/*
 * Renders a single element whose appearance flips with toggled, so the same class can serve as an
 * icon, a dropdown arrow or a text label.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.screens.Strings
import com.dalsadex.R
import dev.icerock.moko.resources.compose.stringResource

/**
 * Mode 0 draws the eye icon, mode 1 the dropdown's trailing arrow for toggled, and any other mode shows the
 * true/false label.
 */
class PasswordVisibilityContent(
    val toggled: Boolean,
    val mode: Int,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (mode) {
            // Toggled shows ic_eye_closed and untoggled shows ic_eye_opened. The icon has a null
            // content description, so accessibility services treat it as decorative.
            0 -> Icon(painterResource(if (toggled) R.drawable.ic_eye_closed else R.drawable.ic_eye_opened), null)
            1 -> ExposedDropdownMenuDefaults.TrailingIcon(toggled)
            else -> Text(stringResource(if (toggled) Strings.trueLabel else Strings.falseLabel), style = MaterialTheme.typography.titleMedium)
        }
    }
}
