package app.support2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui9.StringResources
import app.util.PremiumBenefits
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.persistentListOf

/**
 * Kind 18 of the switch `ContentLambda` (out): the seller form's premium plan, the app's [PremiumBenefits] (the
 * switch's `OptionLists.optionList`) padded top and bottom, with the Business Plus plan's name and its three
 * advantages (the switch's `optionsTitle` and `optionFirst` to `optionThird`); its Start calls
 * [onStartFreeTrialClicked].
 */
@Composable
fun SellerPremiumPlan(onStartFreeTrialClicked: () -> Unit) {
    val listModifier = Modifier.padding(vertical = Dimens.verticalPadding)
    val title = stringResource(StringResources.sellersPremiumPlanBusinessPlus)
    // All three advantages are resolved on every composition and passed in this fixed order.
    val options = persistentListOf(
        stringResource(StringResources.sellersPremiumPlanFirstAdvantage),
        stringResource(StringResources.sellersPremiumPlanSecondAdvantage),
        stringResource(StringResources.sellersPremiumPlanThirdAdvantage),
    )
    PremiumBenefits(listModifier, title, options, onStartFreeTrialClicked)
}
