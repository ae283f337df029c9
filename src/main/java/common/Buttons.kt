package common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A form's main action: a filled button the width of the form with its label, after an [icon] where
 * one is given (as its callers use it: `app.calbebex.AnimatedContentLambda`,
 * which gives the label and the click, and `errorui.ErrorStateContent`, which adds an icon).
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        if (icon != null) Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = ButtonDefaults.IconSpacing))
        Text(text = text)
    }
}
