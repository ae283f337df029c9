package logging

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

/** What the app logs through Timber lands in app_logs.log, one "tag: message" line an entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLoggerTest {
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun timberEntriesAreAppendedToTheLogFile() {
        val logger = FileLogger(RuntimeEnvironment.getApplication())
        logger.logFile.delete()
        Timber.plant(logger)
        Timber.tag("Sync").i("started %d", 3)
        Timber.tag("Sync").w("done")
        assertEquals("Sync: started 3\nSync: done\n", logger.logFile.readText())
    }

    @Test
    fun anEntryThatCannotBeAppendedIsDroppedAndTheAppGoesOn() {
        val logger = FileLogger(RuntimeEnvironment.getApplication())
        // A folder where the log file should be: the append fails, as on storage that is not there.
        logger.logFile.delete()
        logger.logFile.mkdirs()
        Timber.plant(logger)
        Timber.tag("Sync").i("started")
        logger.logFile.delete()
    }
}
