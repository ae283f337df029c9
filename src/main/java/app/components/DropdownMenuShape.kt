package app.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import app.theme.Dimens

/** The corners of a drop-down menu's background. */
val DropdownMenuShape: Shape = RoundedCornerShape(Dimens.extraSmall)
