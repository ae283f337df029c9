/*
 * Defines one dp spacing scale, then names each padding and spacing role as an alias of a step on
 * it, so changing a step changes every role that points at it.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale. The screens read it under several imports (theme.Dimens,
 * dimens.Dimens, app.ui.theme.Dimens, app.ui3.Dimens, app.ui.dimens.Dimens): one set of sizes,
 * written once here with the members that those callers name.
 */
object Dimens {
    val tiny = 2.dp
    val extraSmall = 4.dp
    val small = 8.dp
    val normal = 12.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp
    val huge = 48.dp

    val paddingTiny = tiny
    val paddingExtraSmall = extraSmall
    val paddingSmall = small
    val paddingMedium = medium
    val paddingLarge = large
    val paddingExtraLarge = extraLarge
    val paddingHuge = huge
    val padding = medium
    val defaultPadding = medium
    val contentPadding = medium
    val screenPadding = medium
    val sheetPadding = medium
    val sectionPadding = medium
    val horizontalPadding = medium
    /**
     * Vertical padding is one step below horizontal: 8.dp against 16.dp.
     */
    val verticalPadding = small
    val bottomPadding = medium
    val cellPadding = small
    val cardContentPadding = medium
    val cardHorizontalPadding = medium
    val cardVerticalPadding = small
    val fieldVerticalPadding = small
    val fieldEndPadding = small
    val itemTopPadding = small
    val itemStartPadding = medium
    val sectionTopPadding = large
    val amountTopPadding = extraSmall

    val spacing = small
    /**
     * The spacing names sit one step below the base steps of the same name: spacingMedium is 8.dp
     * (small), not 16.dp.
     */
    val spacingSmall = extraSmall
    val spacingMedium = small
    val spacingLarge = medium
    val spacingExtraLarge = large
    val smallSpacing = extraSmall
    val largeSpacing = medium
    val itemSpacing = small
    val groupSpacing = medium
    val sectionSpacing = large
    val horizontalSpacing = small
    val verticalSpacing = small

    /**
     * These do not follow the scale; minRowHeight matches huge (48.dp) only in value, so editing
     * huge leaves it unchanged.
     */
    val strokeWidth = 2.dp
    val cornerRadius = 12.dp
    val chipMinHeight = 32.dp
    val minRowHeight = 48.dp
}
