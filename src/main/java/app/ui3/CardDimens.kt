package app.ui3

import app.theme.Dimens

/** Spacing inside the app's option cards, on the app's spacing scale. */
object CardDimens {
    val contentPadding = Dimens.medium
    val contentVerticalPadding = Dimens.medium
    val itemSpacing = Dimens.small
    val innerSpacing = Dimens.extraSmall
    val buttonTopPadding = Dimens.medium
}
