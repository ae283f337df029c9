package app.currency.remote;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes CurrencyRemoteSource.fetchCurrency with null arguments. The resume
 * data lives in result and label.
 */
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
    // The suspended marker passes through; other values are wrapped in Result.
    return objFetchCurrency == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchCurrency : ResultBoxing.boxResult(objFetchCurrency);
  }
}
