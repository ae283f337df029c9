/*
 * Defines a compiled statement that takes bindings, runs with a row mapper or executes, and is
 * closed.
 */
package app.database.migration;

import app.value.BindingSink;

import kotlin.jvm.functions.Function1;

public interface SqlStatement extends BindingSink {
    void close();

    Object bind(Function1 mapper);

    long execute();
}
