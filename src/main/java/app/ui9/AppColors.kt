/*
 * Wraps each of the app's Android colour resource ids in a moko ColorResource. The screens resolve
 * these to Compose colours by passing them to colorResource inside a composable. This object only
 * holds references, so a colour's actual value comes from the resource at the time it is read.
 * Palette, LabeledValue and PriceLabel read their text and menu colours from here.
 */
package app.ui9

import com.dalsadex.R
import dev.icerock.moko.resources.ColorResource

/** The app's own colours, as moko colour resources that the screens read with colorResource. */
object AppColors {
    /**
     * Each entry pairs a name with its R.color id; renaming an entry means updating every
     * colorResource call that uses it, while changing the colour itself happens in the resource.
     */
    val accent = ColorResource(R.color.app_accent)
    val avatarBackground = ColorResource(R.color.app_avatar_background)
    val background = ColorResource(R.color.app_background)
    val badgeBackground = ColorResource(R.color.app_badge_background)
    val buttonDefault = ColorResource(R.color.app_button_default)
    val cardBackground = ColorResource(R.color.app_card_background)
    val cardText = ColorResource(R.color.app_card_text)
    /**
     * Read by Palette.menuBackground for drop-down menus.
     */
    val dropDownMenuBackground = ColorResource(R.color.app_drop_down_menu_background)
    val error = ColorResource(R.color.app_error)
    val gradientStart = ColorResource(R.color.app_gradient_start)
    val highlight = ColorResource(R.color.app_highlight)
    val hint = ColorResource(R.color.app_hint)
    val iconBorder = ColorResource(R.color.app_icon_border)
    val negative = ColorResource(R.color.app_negative)
    val noticeBackground = ColorResource(R.color.app_notice_background)
    val onSurface = ColorResource(R.color.app_on_surface)
    val orderNumberText = ColorResource(R.color.app_order_number_text)
    val outline = ColorResource(R.color.app_outline)
    val positive = ColorResource(R.color.app_positive)
    val priceSuffix = ColorResource(R.color.app_price_suffix)
    val primary = ColorResource(R.color.app_primary)
    val primaryContainer = ColorResource(R.color.app_primary_container)
    val primaryText = ColorResource(R.color.app_primary_text)
    val secondary = ColorResource(R.color.app_secondary)
    val secondaryText = ColorResource(R.color.app_secondary_text)
    val sortingFieldBackground = ColorResource(R.color.app_sorting_field_background)
    val subtle = ColorResource(R.color.app_subtle)
    val success = ColorResource(R.color.app_success)
    val summaryText = ColorResource(R.color.app_summary_text)
    val surface = ColorResource(R.color.app_surface)
    val textColor = ColorResource(R.color.app_text_color)
    /**
     * textPrimary is the default value colour of showLabeledValue and PriceLabel, and Palette
     * exposes it too.
     */
    val textPrimary = ColorResource(R.color.app_text_primary)
    /**
     * textSecondary is used for the icon tint and the label text in showLabeledValue and for the
     * labels in PriceLabel.
     */
    val textSecondary = ColorResource(R.color.app_text_secondary)
}
