/*
 * Continuation that resumes a suspended CurrencyRemoteSource.fetchCurrency call by re-entering it
 * with a null argument and itself as the continuation.
 */
package app.currency.remote;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class CurrencyStepA extends ContinuationImpl {
  public Object result;
  public int label;
  public final CurrencyRemoteSource currencyRemoteSource;

  public CurrencyStepA(CurrencyRemoteSource currencyRemoteSource, Continuation continuation) {
    super(continuation);
    this.currencyRemoteSource = currencyRemoteSource;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    Object objFetchCurrency = this.currencyRemoteSource.fetchCurrency(null, this);
    // The suspension marker is passed on unchanged so the caller suspends too; any other value is
    // boxed in a Result before it is returned.
    return objFetchCurrency == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchCurrency : new Result(objFetchCurrency);
  }
}
