package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A full-width button whose face is [gradient], with [text] in white over it; a click calls [onClick].
 * The seller form's submit for a new seller draws it.
 */
@Composable
fun GradientButton(modifier: Modifier = Modifier, text: String, gradient: Brush, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White),
        contentPadding = PaddingValues(),
    ) {
        Box(Modifier.fillMaxWidth().background(gradient).padding(ButtonDefaults.ContentPadding), contentAlignment = Alignment.Center) {
            Text(text)
        }
    }
}
