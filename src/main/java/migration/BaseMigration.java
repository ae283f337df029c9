package migration;

import app.sqlite.SqliteDatabaseImpl;

/**
 * What an open helper calls when it opens a database file: onCreate for a file without tables,
 * onUpgrade when the file's version is below the one given here.
 */
public abstract class BaseMigration {
    public final int version;

    protected BaseMigration(int version) {
        this.version = version;
    }

    public abstract void onCreate(SqliteDatabaseImpl database);

    public abstract void onUpgrade(SqliteDatabaseImpl database, int oldVersion, int newVersion);
}
