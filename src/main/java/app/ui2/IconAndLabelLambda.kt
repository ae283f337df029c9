/*
 * Renders one part of a Screen's entry: kind 0 draws its icon resource with no content
 * description, and any other kind draws its label on a single line, ellipsized when it overflows.
 */
package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.screens.Screen
import app.ui9.text

class IconAndLabelLambda(
    val content: Screen,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        render()
    }

    @Composable
    fun render() {
        when (kind) {
            0 -> {
                Icon(painterResource(content.iconRes), null)
            }
            else -> {
                Text(content.label.text(), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
            }
        }
    }
}
