/*
 * Holds the Android Context given at construction and rejects null through the Kotlin parameter
 * check.
 */
package app.config;

import android.content.Context;

public final class AppConfig {
    public final Context context;

    public AppConfig(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
