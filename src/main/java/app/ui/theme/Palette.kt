package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/** The colours that the app/ui items draw with, read from the app's colour resources. */
object Palette {
    val menuBackground: Color
        @Composable get() = colorResource(AppColors.dropDownMenuBackground)
    val textPrimary: Color
        @Composable get() = colorResource(AppColors.textPrimary)
    val textSecondary: Color
        @Composable get() = colorResource(AppColors.textSecondary)
}
