/*
 * A Compose disposable effect that tells the checkout view model the form changed whenever the
 * screen's lifecycle owner stops, for example when the app moves to the background.
 */
package com.dalsadex.android.orders.form

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import checkout.CheckoutViewModel
import checkout.SimpleOrderFormEvent
import com.dalsadex.android.core.presentation.ObserverDetacher

internal class OrderFormLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CheckoutViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer: LifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    viewModel.handleEvent(SimpleOrderFormEvent.FORM_CHANGED)
                }
            }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes the returned result when the effect leaves composition or restarts; the
        // observer is registered just before, so it receives events only while the effect is
        // active.
        return ObserverDetacher(lifecycleOwner, observer, 1)
    }
}
