package app.ui.buttons

import app.notify.ComposableLambdas
import kotlin.jvm.internal.i_2

object ItemStates {
    /**
     * Uses the variant 1 instance, which shows the same text as variant 0.
     */
    val firstItemState = i_2.m(ComposableRenderer.textButtonTwo, false, 907708996)
    val secondItemState = i_2.m(ComposableLambdas.contentSlot17, false, 1378994699)
}
