package app.nav

import androidx.compose.material3.i1
import androidx.compose.runtime.Composable

class IconRenderer(
    private val variant: Int,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        // Every branch makes the same call, passing only the selected flag.
        when (variant) {
            0 -> i1.a(selected)
            1 -> i1.a(selected)
            else -> i1.a(selected)
        }
    }
}
