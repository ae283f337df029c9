/*
 * Implements a_2 by returning its own mutable list, which starts empty.
 */
package dom.iterate;

import java.util.ArrayList;
import java.util.List;

import nu.a_2;

public final class SubscriptionList implements a_2 {
   public final ArrayList subscriptions = new ArrayList<>();

   @Override
   public List getSubscriptions() {
      return this.subscriptions;
   }
}
