package app.ui.components

import app.ui9.AppColors

/** The colours that the app/ui items read: the app's own text and outline colours. */
object Colors {
    val text = AppColors.textPrimary
    val outline = AppColors.outline
}
