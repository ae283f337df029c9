/*
 * Exposes one module value, created once when the object initializes, from
 * ComposableRenderer.itemFooter.
 */
package app.purchase

import kotlin.jvm.internal.i_2
import app.ui.buttons.ComposableRenderer

object SubscriptionModules {

    val module = i_2.m(ComposableRenderer.itemFooter, false, 451294014)
}
