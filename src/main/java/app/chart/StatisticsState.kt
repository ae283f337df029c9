/*
 * Exposes a reusable composable lambda that draws ComposableRenderer.Content.
 */
package app.chart

import androidx.compose.runtime.Composable
import app.ui.buttons.ComposableRenderer

object StatisticsState {
    val statisticsContent: @Composable () -> Unit = { ComposableRenderer.Content() }
}
