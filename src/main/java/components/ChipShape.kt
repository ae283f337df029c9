package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The outline shape of the app's chip-like buttons (LabeledButton's border). */
val ChipShape = RoundedCornerShape(8.dp)
