package logging;

import android.content.Context;

import h30.b_2;
import h30.c_2;

import java.io.File;

import app.util.x8_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Appends each entry as "tag: message" plus a newline to app_logs.log in the app's external files
 * directory.
 */
public final class FileLogger extends b_2 {

    public final File logFile;

    public FileLogger(Context context) {
        this.logFile = new File(context.getExternalFilesDir(null), "app_logs.log");
    }

    @Override
    public final void c(String tag, String message) {
        Intrinsics.m(message, "message");
        try {
            x8_2.d(this.logFile, tag + ": " + message + "\n");
        } catch (Exception e) {
            Object[] objArr = new Object[0];
            c_2.c.a(e, objArr);
        }
    }
}
