/*
 * Draws a row of buttons, one per item, and at most the button at selectedIndex is drawn as
 * selected. A click gives the clicked position to onClick. The row keeps no selection of its own,
 * so the highlight only moves when the caller passes the new index back as selectedIndex.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource
import kotlinx.collections.immutable.ImmutableList

/**
 * Each button takes weight 1f, so the items share the row's width equally. With three items, each
 * gets a third of the width, less the small spacing between buttons.
 */
@Composable
fun SingleChoiceList(
    modifier: Modifier = Modifier,
    items: ImmutableList<String>,
    selectedIndex: Int,
    enabled: Boolean = true,
    onClick: (Int) -> Unit,
) {
    // A disabled list is dimmed, but its selected item stays clickable
    Row(
        modifier = modifier.then(if (!enabled) Modifier.alpha(0.4f) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index is what is reported back. A selectedIndex outside the list leaves every button
        // unselected.
        items.forEachIndexed { index, item ->
            Button(
                onClick = { onClick(index) },
                modifier = Modifier.weight(1f),
                enabled = enabled || selectedIndex == index,
                shape = MaterialTheme.shapes.extraLarge,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(
                        if (selectedIndex == index) AppColors.primary else AppColors.surface
                    ),
                ),
                contentPadding = PaddingValues(vertical = 14.dp),
            ) {
                // Selected text is white on the primary container colour. Other items use
                // textPrimary on the surface colour.
                Text(
                    text = item,
                    color = if (selectedIndex == index) Color.White else colorResource(AppColors.textPrimary),
                )
            }
        }
    }
}
