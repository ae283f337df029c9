/*
 * A checkbox with a text label beside it; tapping the box or the label sends the flipped value to
 * the same callback, and the label's tap draws no ripple.
 */
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.theme.Dimens

/**
 * Holds no checked state itself: the caller must pass the new value back as checked, or the box
 * stays as it was.
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange
    )
    // The padding comes after the click modifier, so the gap between box and text responds to taps
    // too.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutIndication { onCheckedChange(!checked) }
            .padding(start = Dimens.medium),
        text = label,
        style = MaterialTheme.typography.bodyLarge
    )
}


fun Modifier.clickableWithoutIndication(
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() })
    {
        onClick()
    }
}

