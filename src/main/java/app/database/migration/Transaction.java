/*
 * Represents one level of a per-thread nested transaction for QueryDatabase. newTransaction
 * creates each level with the thread's current level as parent. Ending a level restores the parent
 * as current, and only the level with no parent marks the SQLite transaction successful and ends
 * it. end(boolean) also folds a child's outcome and changed tables into its parent, so one failed
 * child rolls back the whole outer transaction.
 */
package app.database.migration;

import app.sqlite.SqliteDatabaseImpl;
import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.QueryResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class Transaction extends Transacter.Transaction {
    public boolean successful;
    public final QueryDatabase database;
    public final long ownerThreadId;
    public final ArrayList afterCommitCallbacks;
    public final ArrayList afterRollbackCallbacks;
    public final LinkedHashSet queryKeys;
    public final LinkedHashSet tables;
    public boolean active;
    public final Transaction parent;

    public Transaction(QueryDatabase database, Transaction parent) {
        this.database = database;
        this.ownerThreadId = Thread.currentThread().getId();
        this.afterCommitCallbacks = new ArrayList();
        this.afterRollbackCallbacks = new ArrayList();
        this.queryKeys = new LinkedHashSet();
        this.tables = new LinkedHashSet();
        this.active = true;
        this.parent = parent;
    }

    public final void endTransaction() {
        // The end step resets the calling thread's ThreadLocal, so ending from a thread other than
        // the one that began the level is refused.
        if ((this.ownerThreadId == Thread.currentThread().getId()) ^ true) {
            throw new IllegalStateException("Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\nonly within the transaction lambda scope.".toString());
        }
        // With active still true from the constructor, this follows successful, which
        // endTransaction(boolean) stores just before calling here.
        boolean commit = this.successful && this.active;
        Transaction parentTx = this.parent;
        QueryDatabase db = this.database;
        // Only the outermost transaction commits and ends the database transaction.
        if (parentTx == null) {
            if (commit) {
                ((SqliteDatabaseImpl) db.getDatabase()).setTransactionSuccessful();
            }
            ((SqliteDatabaseImpl) db.getDatabase()).endTransaction();
        }
        // This runs for every level, so the next newTransaction on this thread nests under the
        // parent again.
        db.currentTransaction.set(parentTx);
        QueryResult.Companion.getClass();
    }

    /**
     * Ends this level as committed or rolled back, for a transaction begun outside the transacter:
     * a nested level hands its outcome and changed tables to its parent, the outermost one tells
     * the listeners of those tables once it commits.
     */
    public final void end(boolean successful) {
        // For example, an inner level that ended with false leaves the outer's children flag
        // false, so the outer end(true) computes false and SQLite rolls back.
        boolean committed = successful && getChildrenSuccessful$runtime();
        endTransaction(committed);
        if (parent != null) {
            parent.setChildrenSuccessful$runtime(parent.getChildrenSuccessful$runtime() && committed);
            parent.getPendingTables$runtime().addAll(getPendingTables$runtime());
        } else if (committed && !getPendingTables$runtime().isEmpty()) {
            database.notifyListeners(getPendingTables$runtime().toArray(new String[0]));
        }
    }

    @Override
    protected Transacter.Transaction getEnclosingTransaction() {
        return parent;
    }

    @Override
    protected QueryResult endTransaction(boolean successful) {
        this.successful = successful;
        endTransaction();
        return new app.value.SyncValue(kotlin.Unit.INSTANCE);
    }
}
