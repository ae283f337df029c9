package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Draws the icon tinted with the content color
class LabelComposable(
    private val key: Int,
    private val contentFlags: Int,
    private val contentColor: Long,
) {
    /**
     * The label argument is not read, and the icon comes from key.
     */
    @Composable
    operator fun invoke(label: String) {
        Icon(
            painterResource(key),
            null,
            tint = Color(contentColor.toULong()),
        )
    }
}
