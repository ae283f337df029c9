package app.locale;

import nx.k_2;

import rx.d_2;

import tx.c_2;

public final class LoadOrderContinuation extends c_2 {
    public final LocaleRepository repository;
    public int label;
    public Object result;

    public LoadOrderContinuation(LocaleRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before fetchValue is re-entered with this same frame as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchValue(null, this);
        // Only the suspension marker is returned bare; every other outcome is wrapped in k_2.
        return outcome == sx.a_2.COROUTINE_SUSPENDED ? outcome : new k_2(outcome);
    }
}
