/*
 * A CategoryRepository that also implements Toggleable and SearchRepository; its only code passes
 * 2 to the parent constructor.
 */
package app.ui12;

import app.repository.CategoryRepository;
import app.search.SearchRepository;

public final class ToggleItem extends CategoryRepository implements Toggleable, SearchRepository {
   public ToggleItem() {
      super(2);
   }
}
