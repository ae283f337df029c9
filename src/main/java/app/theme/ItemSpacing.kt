package app.theme

/**
 * The gap between the rows of a history item; the same step as [Dimens.itemSpacing].
 */
object ItemSpacing {
    val regular = Dimens.itemSpacing
}
