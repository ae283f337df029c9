/*
 * Timber tree that appends each log call as one "tag: message" line to app_logs.log in the app's
 * external files directory. The priority and the throwable are not written. A write failure is
 * reported to Logcat and not rethrown.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import timber.log.Timber;

public final class FileLogger extends Timber.Tree {

    public final File logFile;

    public FileLogger(Context context) {
        this.logFile = new File(context.getExternalFilesDir(null), "app_logs.log");
    }

    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            // A null tag is written as the text null.
            FilesKt.appendText(this.logFile, tag + ": " + message + "\n", Charsets.UTF_8);
        } catch (Exception e) {
            Log.e("FileLogger", "Unable to append to log file", e);
        }
    }
}
