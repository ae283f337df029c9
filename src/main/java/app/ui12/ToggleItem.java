package app.ui12;

import app.base.CategoryRepository;

public final class ToggleItem extends CategoryRepository implements Toggleable, Selectable {
   public ToggleItem() {
      // Every instance is built with the same fixed argument 2.
      super(2);
   }
}
