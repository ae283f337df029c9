package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import events2.RepeatOnLifecycleJob
import kotlinx.coroutines.flow.Flow

/**
 * Hands each event of [flow] to [onEvent] while the screen is at least started, on the main thread.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(flow, lifecycleOwner.lifecycle) {
        RepeatOnLifecycleJob(lifecycleOwner, flow, onEvent as suspend (Any?) -> Unit).run()
    }
}
