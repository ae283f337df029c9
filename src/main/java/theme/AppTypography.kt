package theme

import androidx.compose.material3.Typography

/** The text styles of the app's theme (SystemBarsTheme): material3's defaults, as no file gives others. */
val AppTypography = Typography()
