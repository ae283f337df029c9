package com.dalsadex.build

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Test-run listener (surefire's `listener` property). Firebase's session client, which the app's
 * start brings up, sends each activity's lifecycle events from its own thread to the sessions
 * service through the binder it was handed; Robolectric connects bound services with no binder, so
 * that send fails on "Firebase Background Thread" threads, and the failure, left to the test JVM's
 * handler, ends the whole run a few seconds after any activity starts. Those threads' failures are
 * dropped here; every other thread's go to the handler that was there before, or are printed as the
 * JVM does when there was none.
 */
class FirebaseSessionsGuard : RunListener() {
    override fun testRunStarted(description: Description?) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error) ?: error.printStackTrace()
        }
    }
}
