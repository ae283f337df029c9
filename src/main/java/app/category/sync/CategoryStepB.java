/*
 * Continuation that resumes a suspended CategorySyncApi.uploadCategories call: invokeSuspend
 * stores the resume value, flags label and re-enters the call with a null argument and itself.
 */
package app.category.sync;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryStepB extends ContinuationImpl {
  public Object result;
  public int label;
  public final CategorySyncApi categorySyncApi;

  public CategoryStepB(CategorySyncApi categorySyncApi, Continuation continuation) {
    super(continuation);
    this.categorySyncApi = categorySyncApi;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    Object objUploadCategories = this.categorySyncApi.uploadCategories(null, this);
    // The suspension marker returns unchanged so the caller suspends too; any finished value goes
    // through ResultBoxing.boxResult before it is returned.
    return objUploadCategories == CoroutineSingletons.COROUTINE_SUSPENDED ? objUploadCategories : ResultBoxing.boxResult(objUploadCategories);
  }
}
