/*
 * Builds an open helper from a database configuration.
 */
package app.db;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(DatabaseConfiguration configuration);
}
