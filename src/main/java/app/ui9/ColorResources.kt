/*
 * Wraps Android colour ids as moko ColorResources so shared composables read them with
 * colorResource; several names share one id.
 */
package app.ui9

import com.dalsadex.R
import dev.icerock.moko.resources.ColorResource

/** The colours that the shared pieces read as ColorResources, over the app's colour resources. */
object ColorResources {
    val accent = ColorResource(R.color.app_accent)
    val background = ColorResource(R.color.app_background)
    /**
     * bodyText, textPrimary and titleText all read app_text_primary, so changing that colour
     * changes all three.
     */
    val bodyText = ColorResource(R.color.app_text_primary)
    val border = ColorResource(R.color.app_icon_border)
    val buttonContainer = ColorResource(R.color.app_button_default)
    /**
     * buttonLabel and onPrimary both read app_on_primary.
     */
    val buttonLabel = ColorResource(R.color.app_on_primary)
    val cardText = ColorResource(R.color.app_card_text)
    val onPrimary = ColorResource(R.color.app_on_primary)
    val periodText = ColorResource(R.color.app_secondary_text)
    val primary = ColorResource(R.color.app_primary)
    /**
     * progressTrack reads the outline colour.
     */
    val progressTrack = ColorResource(R.color.app_outline)
    val surfaceVariant = ColorResource(R.color.app_sorting_field_background)
    val textHint = ColorResource(R.color.app_hint)
    val textPrice = ColorResource(R.color.app_price_suffix)
    val textPrimary = ColorResource(R.color.app_text_primary)
    val textSecondary = ColorResource(R.color.app_text_secondary)
    val titleText = ColorResource(R.color.app_text_primary)
}
