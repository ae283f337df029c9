/*
 * A Compose disposable effect that ties session work to the activity's start events. Each ON_START
 * launches a resume task and restarts polling, both in the view model's scope. The returned
 * ObserverDetacher is the effect's disposal result.
 */
package com.dalsadex.android.core.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.seller.state.PollingTask
import app.seller.state.ResumeTask
import kotlinx.coroutines.launch

internal class MainActivityLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: MainActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer: LifecycleEventObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    // Both reads return the same lazily cached view model.
                    val resumedViewModel = activity.viewModel
                    resumedViewModel.viewModelScope.launch { ResumeTask(resumedViewModel)() }

                    // Restart polling, cancelling any job still running
                    val pollingViewModel = activity.viewModel
                    // Cancelling the old job first keeps at most one polling job running after
                    // repeated starts, such as each return from the background.
                    pollingViewModel.pollingJob?.cancel(null)
                    pollingViewModel.pollingJob = null
                    pollingViewModel.pollingJob =
                        pollingViewModel.viewModelScope.launch { PollingTask(pollingViewModel)() }
                }
            }
        }
        // If the owner is already started, the lifecycle replays ON_START to the new observer
        // right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        return ObserverDetacher(lifecycleOwner, observer, 0)
    }
}
