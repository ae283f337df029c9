package app.ui.components

import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/** The gaps between a dialog's pieces: above a section (a row under a heading) and between two fields. */
object ContentSpacing {
    val section: Dp = Dimens.medium
    val field: Dp = Dimens.small
}
