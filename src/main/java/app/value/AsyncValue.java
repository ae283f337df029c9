/*
 * Query result whose value comes only through suspension. await hands the continuation to the
 * stored function and returns whatever that function gives. Synchronous getValue always throws,
 * with a message on configuring the database for asynchronous use.
 */
package app.value;


import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class AsyncValue implements app.cash.sqldelight.db.QueryResult {

    public final Function1 function;

    @Override
    public Object getValue() {
        throw new IllegalStateException("The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for\n" +
                "asynchronous usage:\n" +
                "\n" +
                "sqldelight {\n" +
                "  databases {\n" +
                "    MyDatabase {\n" +
                "      generateAsync = true\n" +
                "    }\n" +
                "  }\n" +
                "}");
    }

    public AsyncValue(Function1 function) {
        super();
        this.function = function;
    }



    @Override
    public Object await(Continuation continuation) {
        // The function's return value is passed through unchanged.
        return function.invoke(continuation);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal when their functions are equal, which agrees with hashCode
        // below.
        return other instanceof app.value.AsyncValue && kotlin.jvm.internal.Intrinsics.areEqual(function, ((app.value.AsyncValue) other).function);
    }


    @Override
    public int hashCode() {
        return function.hashCode();
    }


    @Override
    public String toString() {
        return "AsyncValue(getter=" + function + ")";

    }




}
