package app.common

import com.dalsadex.R
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.StringResource

/** moko-resources' generated class: the strings and colours that the screens read through MR. */
object MR {
    object strings {
        val amount = StringResource(R.string.product_movement_amount)
        val cancel = StringResource(R.string.cancel)
        val date = StringResource(R.string.date)
        val delete = StringResource(R.string.delete)
        val empty_state_title = StringResource(R.string.upgrade_required_title)
        val exchange_rate = StringResource(R.string.exchange_rate)
        val firstPeriod = StringResource(R.string.subscription_monthly_billing)
        val firstPeriodSuffix = StringResource(R.string.subscription_per_year)
        val losses = StringResource(R.string.losses)
        val open_link = StringResource(R.string.upgrade_required_update)
        val period = StringResource(R.string.subscription_billing_period)
        val profits = StringResource(R.string.reports_profit)
        val sale_debt = StringResource(R.string.sale_debt)
        val sale_discount = StringResource(R.string.sale_discount)
        val sale_number_with_profit = StringResource(R.string.sale_number_with_profit)
        val secondPeriod = StringResource(R.string.subscription_annual_billing)
        val secondPeriodSuffix = StringResource(R.string.subscription_per_month)
        val selected = StringResource(R.string.selected)
        val show_image = StringResource(R.string.show_image)
        val subscriptionTitle = StringResource(R.string.subscription_premium)
        val unnamedCustomer = StringResource(R.string.unnamed_customer)
    }

    object colors {
        val border = ColorResource(R.color.app_icon_border)
        val chip_border = ColorResource(R.color.app_outline)
        val lossesIndicator = ColorResource(R.color.app_negative)
        val negative = ColorResource(R.color.app_negative)
        val positive = ColorResource(R.color.app_positive)
        val primary = ColorResource(R.color.app_primary)
        val primaryText = ColorResource(R.color.app_primary_text)
        val profitsIndicator = ColorResource(R.color.app_positive)
        val secondaryText = ColorResource(R.color.app_secondary_text)
        val text_dark = ColorResource(R.color.app_text_color)
        val text_primary = ColorResource(R.color.app_text_primary)
        val text_secondary = ColorResource(R.color.app_text_secondary)
        val top_bar_background = ColorResource(R.color.app_primary)
        val top_bar_content = ColorResource(R.color.app_on_primary)
    }
}
