/*
 * Settings for opening one database: the context, the database name, a migration callback and
 * whether the no-backup directory is used.
 */
package app.db;

import android.content.Context;

import migration.BaseMigration;

public final class DatabaseConfiguration {
    public final String name;
    public final BaseMigration callback;
    public final boolean useNoBackupDirectory;
    /**
     * Always false; no constructor argument sets it.
     */
    public final boolean allowDataLossOnRecovery = false;
    public final Context context;


    public DatabaseConfiguration(Context context,
                                 String name,
                                 BaseMigration callback,
                                 boolean useNoBackupDirectory) {
        // Only context is null-checked here; name and callback may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }


}
