package app.locale;

import app.orders.OrderPayload;

import nx.k_2;

import rx.d_2;

import tx.c_2;

public final class SaveOrderContinuation extends c_2 {
    public final LocaleRepository repository;

    public OrderPayload payload;
    public String text;
    public int label;
    public Object result;

    public SaveOrderContinuation(LocaleRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before resolveLocale is re-entered with this same frame.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.resolveLocale(null, this);
        // Only the suspension marker passes through unchanged; any other outcome from resolveLocale is
        // wrapped in k_2.
        return outcome == sx.a_2.COROUTINE_SUSPENDED ? outcome : new k_2(outcome);
    }
}
