/*
 * Pairs SQL text with a step that binds its arguments into a program.
 */
package app.db;


public interface Query {
    void bind(SqliteProgram program);

    String getQuery();
}
