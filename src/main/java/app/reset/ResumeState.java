/*
 * Resume state for DatabaseCleaner.clearAll, re-entered with this object as its only argument.
 */
package app.reset;

import rx.d_2;

import tx.c_2;

public final class ResumeState extends c_2 {
  public Object result;
  public int label;
  public final DatabaseCleaner cleaner;

  public ResumeState(DatabaseCleaner cleaner, d_2 completion) {
    super(completion);
    this.cleaner = cleaner;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Flag the call as a resumption
    this.label |= Integer.MIN_VALUE;
    // clearAll's return, including the suspended marker, goes back unwrapped, with no k_2 around
    // it.
    return this.cleaner.clearAll(this);
  }
}
