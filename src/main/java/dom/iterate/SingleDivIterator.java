/*
 * Yields its one div on the first next call and null after that; getDiv returns the div without
 * consuming it.
 */
package dom.iterate;

import app.rules.h0_2;

public final class SingleDivIterator implements DivIterator {
   public final h0_2 div;
   public boolean consumed;

   public SingleDivIterator(h0_2 div) {
      super();
      this.div = div;
   }

   @Override
   public h0_2 getDiv() {
      return this.div;
   }

   @Override
   public h0_2 next() {
      if (this.consumed) {
         return null;
      } else {
         this.consumed = true;
         return this.div;
      }
   }
}
