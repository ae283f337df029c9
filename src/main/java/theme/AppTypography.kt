package theme

import androidx.compose.material3.Typography

/** The text styles of the app's theme (SystemBarsTheme): material3's defaults. */
val AppTypography = Typography()
