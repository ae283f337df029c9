package app.db;

import android.content.Context;

public final class DatabaseConfiguration {
    public final String name;
    public final SdkMetadata callback;
    public final boolean allowDataLoss;
    /**
     * Always false, since no constructor argument can set it.
     */
    public final boolean isReadOnly = false;
    public final Context context;


    public DatabaseConfiguration(Context context,
                                 String name,
                                 SdkMetadata callback,
                                 boolean allowDataLoss) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Only the context is checked; name and callback are stored as given.
        this.name = name;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }


}
