package app.ui.buttons

import app.notify.ComposableLambdas
import kotlin.jvm.internal.i_2

object ButtonStates {
    /**
     * Built once from the shared variant 0 instance.
     */
    val firstButtonState = i_2.m(ComposableRenderer.textButtonOne, false, -1952824906)
    val secondButtonState = i_2.m(ComposableLambdas.contentSlot16, false, -1481539203)
}
