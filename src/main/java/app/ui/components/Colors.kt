package app.ui.components

import com.dalsadex.R
import dev.icerock.moko.resources.ColorResource

/** The colours that the app/ui items read, over the app's colour resources. */
object Colors {
    val text = ColorResource(R.color.app_text_primary)
    val outline = ColorResource(R.color.app_outline)
}
