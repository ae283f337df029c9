/*
 * next yields divs or null; getDiv returns the wrapped div.
 */
package dom.iterate;

import app.rules.h0_2;

public interface DivIterator {
   h0_2 next();

   h0_2 getDiv();
}
