package com.dalsadex.android.core.presentation;

import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import runtime.Detachable;

public final class ObserverDetacher implements Detachable {

  public final int phase;
  public final t_2 owner;
  public final r_2 observer;

  /**
   * Arguments arrive as owner, observer, phase, which is not the order the fields are assigned.
   */
  public ObserverDetacher(t_2 p1, r_2 p2, int i) {
    phase = i;
    owner = p1;
    observer = p2;
  }

  // Every phase removes the observer from the owner's lifecycle.
  @Override
  public final void detach() {
    switch (phase) {
      case 0: {
        owner.getLifecycle().c(observer);
        break;
      }
      default: {
        owner.getLifecycle().c(observer);
        break;
      }


    }
  }

}
