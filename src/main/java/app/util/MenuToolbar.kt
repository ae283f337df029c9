/*
 * Styles one navigation bar item. When selected, the icon uses the primary colour and the label
 * the highlight colour; otherwise both use the subtle colour. IconAndLabelLambda fills the icon
 * slot with argument 0 and the label slot with argument 1.
 */
package app.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import app.screens.Screen
import app.ui2.IconAndLabelLambda
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/**
 * Bottom bar item for a top destination.
 */
@Composable
fun RowScope.MenuToolbar(
    destination: Screen,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Read once and shared by both unselected colours.
    val subtle = colorResource(AppColors.subtle)
    val colors = NavigationBarItemDefaults.colors(
        selectedIconColor = colorResource(AppColors.primary),
        selectedTextColor = colorResource(AppColors.highlight),
        unselectedIconColor = subtle,
        unselectedTextColor = subtle,
    )
    // NavigationBarItem is a RowScope extension, which is why this function needs the RowScope
    // receiver and must be called inside a navigation bar's row.
    NavigationBarItem(
        selected = isSelected,
        onClick = onClick,
        icon = { IconAndLabelLambda(destination, 0)() },
        label = { IconAndLabelLambda(destination, 1)() },
        colors = colors,
    )
}
