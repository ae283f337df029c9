package app.db;

import app.sqlite.SqliteStatement;

/**
 * Pairs the SQL text with the code that fills its parameters.
 */
public interface Query {
    void bind(SqliteStatement program);

    String getQuery();
}
