package app.database.migration;

import kotlin.jvm.functions.Function0;

/**
 * Makes the statement of a query for QueryDatabase.useStatement, when its cache holds none.
 */
public final class PreparedStatementFactory implements Function0 {
    public final String sql;
    public final QueryDatabase database;
    public final int parameterCount;

    /** The last argument is the cursor window size, 0 for the platform's default. */
    public PreparedStatementFactory(String sql, QueryDatabase database, int parameterCount, int windowSize) {
        this.sql = sql;
        this.database = database;
        this.parameterCount = parameterCount;
    }

    @Override
    public Object invoke() {
        return new QueryStatement(sql, database, parameterCount);
    }
}
