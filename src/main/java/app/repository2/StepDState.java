/*
 * Continuation for FileRepository.findPage, re-entered with this object as its third argument.
 */
package app.repository2;

import nx.k_2;

import rx.d_2;

import sx.a_2;

import tx.c_2;

public final class StepDState extends c_2 {
  public Object result;
  public int label;
  public final FileRepository repository;

  public StepDState(FileRepository repository, d_2 completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Flag the call as a resumption
    this.label |= Integer.MIN_VALUE;
    // A label of 0 reaches findPage as Integer.MIN_VALUE after the OR above.
    Object outcome = this.repository.findPage(0, null, this);
    // A suspension is passed straight back, and a finished outcome is wrapped in k_2 before
    // returning.
    if (outcome == a_2.COROUTINE_SUSPENDED)
      return outcome; 
    return new k_2(outcome);
  }
}
