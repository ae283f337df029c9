/*
 * Query with fixed SQL text and no arguments, so bind leaves the program untouched.
 */
package app.db;

public final class ConstantQuery implements Query {
    public final String query;

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void bind(SqliteProgram program) {}


    public ConstantQuery(String query) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }


}
