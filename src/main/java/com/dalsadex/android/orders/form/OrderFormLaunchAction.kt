package com.dalsadex.android.orders.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x0.b0_2

internal class OrderFormLaunchAction(
    private val scope: CoroutineScope,
    private val scope1: b0_2,
) : () -> Unit {

    /**
     * invoke returns at once. The call runs later inside scope and is dropped if scope is
     * cancelled first.
     */
    override fun invoke() {
        scope.launch {
            b0_2.g(scope1, scope1.h().c())
        }
    }
}
