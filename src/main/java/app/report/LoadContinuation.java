/*
 * Continuation state for the repository's fetchPage. On resume it stores the result, sets the sign
 * bit of label, and calls fetchPage again with null arguments and itself.
 */
package app.report;

public final class LoadContinuation extends tx.c_2 {
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public LoadContinuation(AccountRepository accountRepository, rx.d_2 continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchPage = this.this$0.fetchPage(null, null, this);
        return objFetchPage == sx.a_2.COROUTINE_SUSPENDED ? objFetchPage : new nx.k_2(objFetchPage);
    }
}
