package com.dalsadex.build

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric plugin (META-INF/services), run as each test sets up its application. Compose runs
 * its main-thread work (recomposition, effects, state changes) through one dispatcher for the whole
 * process, `AndroidUiDispatcher.Main`, which posts one callback to the main looper when work arrives
 * and posts no other until that one has run. Work that reaches it from another thread after a
 * test's last idle (a query or request of the test's screens ending after their activity is gone)
 * is posted to a looper that Robolectric empties for the next test: that callback never runs, and
 * the dispatcher takes no more work in this JVM, so that every later Compose test stalls. Here the
 * dispatcher is told that no callback of it is waiting any more.
 */
class ComposeMainDispatcherRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        // Robolectric empties the loopers right after this: a callback still scheduled now is lost,
        // and the next work that reaches the dispatcher schedules a new one (with what waits).
        synchronized(field("lock").get(dispatcher)) {
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(dispatcher, false) }
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
