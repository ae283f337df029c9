/*
 * Holds a view and a view group, plus a mutable SharedState callback that the constructor leaves
 * null for callers to assign later.
 */
package app.holder3;

import android.view.View;
import android.view.ViewGroup;

import app.util.SharedState;

public final class ContainerHolder {
   public SharedState callback;
   public final ViewGroup container;
   public final View view;

   public ContainerHolder(View view, ViewGroup container) {
      this.view = view;
      this.container = container;
   }
}
