/*
 * Reads resources through a plain Application under Robolectric: the package name and app name
 * come from the app's own table, and one androidx.core string is looked up by its id from both R
 * classes and then by text.
 */
package com.dalsadex.build

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dalsadex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource package and R classes that build/prepare.sh makes with aapt are the ones the app reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePackageTest {
    @Test
    fun appAndLibraryResourcesShareOneIdSpace() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.dalsadex", context.packageName)
        assertEquals("Dalsadex", context.getString(R.string.app_name))
        // The same id under both R classes means the library's string was given no separate number
        // in the app's id space.
        assertEquals(R.string.status_bar_notification_info_overflow, androidx.core.R.string.status_bar_notification_info_overflow)
        assertEquals("999+", context.getString(androidx.core.R.string.status_bar_notification_info_overflow))
    }
}
