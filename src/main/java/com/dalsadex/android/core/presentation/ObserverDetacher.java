/*
 * Cleanup handle for a Compose DisposableEffect: dispose detaches the stored observer from the
 * owner's lifecycle, and phase only selects a branch of the switch.
 */
package com.dalsadex.android.core.presentation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverDetacher implements DisposableEffectResult {

  public final int phase;
  public final LifecycleOwner owner;
  public final LifecycleObserver observer;

  /**
   * The arguments come in a different order from the fields: owner, observer, then phase.
   */
  public ObserverDetacher(LifecycleOwner p1, LifecycleObserver p2, int i) {
    phase = i;
    owner = p1;
    observer = p2;
  }

  // Every phase removes the observer from the owner's lifecycle.
  @Override
  public final void dispose() {
    switch (phase) {
      case 0: {
        owner.getLifecycle().removeObserver(observer);
        break;
      }
      default: {
        owner.getLifecycle().removeObserver(observer);
        break;
      }


    }
  }

}
