/*
 * Draws a menu row: an icon, a title that takes the remaining width and, only when onCheckedChange
 * is given, a switch at the end. The whole row is clickable and calls onMenuItemClicked. AppSwitch
 * colours the track with the app's primary colour when checked.
 */
package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/**
 * icon is a drawable resource id read through painterResource. isChecked matters only when
 * onCheckedChange is non-null, since otherwise no switch is drawn.
 */
@Composable
fun MenuItemRow(
    icon: Int,
    title: String,
    isChecked: Boolean = false,
    onMenuItemClicked: () -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // clickable comes before padding, so the touch area and ripple cover the whole row, including
    // its padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onMenuItemClicked)
            .padding(horizontal = Dimens.medium, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = title)
        // weight(1f) makes the title fill the space between the icon and the switch, which keeps
        // the switch at the row's end.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = Dimens.medium)
                .weight(1f),
            color = colorResource(AppColors.textPrimary),
            style = MaterialTheme.typography.bodyLarge
        )
        // The switch appears only when a callback is given. A click on the row still calls
        // onMenuItemClicked, separately from the switch.
        if (onCheckedChange != null) {
            AppSwitch(checked = isChecked, onCheckedChange = onCheckedChange)
        }
    }
}

/** The app's switch (a menu row's toggle), in the app's primary colour when on. */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Only the checked track colour is overridden. Every other switch colour stays the Material
    // default.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(checkedTrackColor = colorResource(AppColors.primary)),
    )
}
