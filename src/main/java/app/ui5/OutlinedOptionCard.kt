/*
 * Builds the content of one subscription plan card inside a caller's column. From top to bottom it
 * shows a title with an optional trial badge, the price with a period suffix, a checkbox, an
 * action button and a feature list. selectedOption is the plan the card displays, and option is
 * the plan it is compared against, which may be null. The button's label and colour come from that
 * comparison. Pressing the button hands selectedOption to onSelect, and toggling the checkbox
 * calls onDismiss.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.subscription.Subscription
import app.ui3.CardDimens
import app.ui9.AppColors
import app.ui9.AppStrings
import app.ui9.FeatureRow
import buttons.PrimaryButton
import app.ui9.featureLabel
import app.ui.components.CheckboxItem
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The content lambda is created with the instance and reads these fields on each composition.
 */
class OutlinedOptionCard(
    private val option: Subscription?,
    private val selectedOption: Subscription,
    private val onSelect: (Subscription) -> Unit,
    private val changedFlags: Int,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit
) {

    /**
     * Kept as a property so that invoke can apply it to a caller-supplied ColumnScope. FlowRow
     * requires the ExperimentalLayoutApi opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = CardDimens.contentPadding, vertical = CardDimens.contentVerticalPadding)
        ) {
            Row {
                Text(
                    text = stringResource(AppStrings.planTitle),
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.titleLarge
                )

                // The badge sits right of the title and appears only for plans with a trial
                // period.
                if (selectedOption.hasTrialPeriod) {
                    Text(
                        modifier = Modifier
                            .padding(start = CardDimens.itemSpacing)
                            .clip(MaterialTheme.shapes.small)
                            .background(colorResource(AppColors.badgeBackground))
                            .padding(horizontal = CardDimens.itemSpacing, vertical = CardDimens.innerSpacing),
                        text = stringResource(AppStrings.trialBadge),
                        color = colorResource(AppColors.accent),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CardDimens.contentPadding),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The price string is shown unchanged, in bold black whatever the theme,
                        // followed by a lighter suffix.
                        withStyle(SpanStyle(color = Color.Black, fontSize = 26.sp, fontWeight = FontWeight.W800)) {
                            append(selectedOption.price)
                        }
                        withStyle(
                            SpanStyle(
                                color = colorResource(AppColors.priceSuffix),
                                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                                fontWeight = FontWeight.W600
                            )
                        ) {
                            append(" ")
                            append(
                                stringResource(
                                    when (selectedOption.subscriptionPeriod) {
                                        // Only periods 1 and 2 have a suffix. Any other value
                                        // throws NoWhenBranchMatchedException during composition,
                                        // so such a plan cannot be shown.
                                        1 -> AppStrings.firstPeriodSuffix
                                        2 -> AppStrings.secondPeriodSuffix
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                )
                            )
                        }
                    }
                )

                Row {
                    // The checkbox shows enabled, and a change in either direction calls
                    // onDismiss. The wrapper is remembered per onDismiss, so recomposition does
                    // not recreate it.
                    CheckboxItem(
                        checked = enabled,
                        onCheckedChange = remember(onDismiss) { { _: Boolean -> onDismiss() } }
                    )
                    Text(
                        modifier = Modifier.padding(start = CardDimens.innerSpacing),
                        text = stringResource(AppStrings.toggleLabel),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // Checked in order: same product reads current plan. Option on period 1 (annual) with this card
            // on period 2 (monthly) reads upgrade. Any other pair reads switch, and no option reads choose.
            val buttonLabel = stringResource(
                if (option != null) {
                    // For example, an option on period 2 with this card on period 1 does not match
                    // the upgrade test and falls through to switchPlan.
                    if (option.productId == selectedOption.productId) {
                        AppStrings.currentPlan
                    } else if (selectedOption.subscriptionPeriod == 2 && option.subscriptionPeriod == 1) {
                        AppStrings.upgradePlan
                    } else {
                        AppStrings.switchPlan
                    }
                } else {
                    AppStrings.choosePlan
                }
            )
            // With a null option the safe call yields null, which differs from any non-null
            // productId, so the card gets the default colour.
            val buttonColor = colorResource(
                if (option?.productId == selectedOption.productId) AppColors.accent else AppColors.buttonDefault
            )
            // The handler is remembered per onSelect and plan, giving PrimaryButton a stable
            // handler. A press passes this card's plan even when it is already the current one.
            val onClick = remember(onSelect, selectedOption) { { onSelect(selectedOption) } }
            PrimaryButton(
                Modifier.padding(top = CardDimens.buttonTopPadding, bottom = CardDimens.itemSpacing),
                buttonLabel,
                false,
                onClick = onClick,
                color = buttonColor
            )

            // One FeatureRow is drawn per feature, in list order. An empty list ends the card at
            // the button.
            for (feature in selectedOption.features) {
                FeatureRow(Modifier.padding(top = CardDimens.itemSpacing), featureLabel(feature))
            }
        }
    }

    /**
     * Must be called during composition, and it draws the card inside the caller's column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        content(columnScope)
    }
}
