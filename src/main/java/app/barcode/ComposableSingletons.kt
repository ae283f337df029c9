package app.barcode

import app.compose.lambdas.ComposeLambdaSwitch

/**
 * A container for holding lambda instances.
 */
object ComposableSingletons {
    val switchContent = ComposeLambdaSwitch.switchContent

    /**
     * Settings icon.
     */
    val settingsIconContent = ScreenContent.settingsIcon
}
