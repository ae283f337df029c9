/*
 * Walks one div and then its direct children. The first next call yields the div itself, if filter
 * is null or accepts it. Later calls yield its children in order. The child list is built once,
 * lazily, from the div's concrete type, and nextIndex is the cursor into the cached list. After
 * the last child, next calls onDone with the div and returns null. DivTreeIterator creates these
 * for divs it descends into.
 */
package dom.iterate;

import ay.l_2;

import java.util.ArrayList;
import java.util.List;

import app.rules.a0_2;
import app.rules.b0_2;
import app.rules.c0_2;
import app.rules.d0_2;
import app.rules.e0_2;
import app.rules.f0_2;
import app.rules.g0_2;
import app.rules.h0_2;
import app.rules.le_2;
import app.rules.r_2;
import app.rules.s_2;
import app.rules.u_2;
import app.rules.v_2;
import app.rules.w_2;
import app.rules.we_2;
import app.rules.x_2;
import app.rules.y_2;
import app.rules.z_2;

import ox.o_2;
import ox.t_2;

import app.util.b2_2;

import w3.n_2;

public final class DivSequenceIterator implements DivIterator {
   public final h0_2 node;
   public final l_2 filter;
   public final l_2 onDone;
   public boolean finished;
   /**
    * Stays null until the first call after the div itself is returned; it is then set once and
    * reused.
    */
   public List children;
   public int nextIndex;

   public DivSequenceIterator(h0_2 div, l_2 filter, l_2 onDone) {
      super();
      this.node = div;
      this.filter = filter;
      this.onDone = onDone;
   }

   // Returns the div itself first, then its direct children one by one.
   @Override
   public h0_2 next() {
      if (!this.finished) {
         // A rejected div leaves finished false. The div, its children and onDone are then all
         // skipped, and each later call tests the filter again.
         if (this.filter != null && !((Boolean) this.filter.invoke(this.node)).booleanValue()) {
            return null;
         } else {
            this.finished = true;
            return this.node;
         }
      } else {
         // The types from f0_2 to g0_2 share t_2.b as their list. r_2, v_2, nv.t_2 and z_2 take
         // their list from their b field, r_2 through b2_2.i. e0_2 and d0_2 build new lists, and
         // any other type throws n_2.
         if (this.children == null) {
            h0_2 current = this.node;
            List children;
            if (current instanceof f0_2) {
               children = t_2.b;
            } else if (current instanceof w_2) {
               children = t_2.b;
            } else if (current instanceof u_2) {
               children = t_2.b;
            } else if (current instanceof b0_2) {
               children = t_2.b;
            } else if (current instanceof x_2) {
               children = t_2.b;
            } else if (current instanceof c0_2) {
               children = t_2.b;
            } else if (current instanceof y_2) {
               children = t_2.b;
            } else if (current instanceof s_2) {
               children = t_2.b;
            } else if (current instanceof a0_2) {
               children = t_2.b;
            } else if (current instanceof g0_2) {
               children = t_2.b;
            } else if (current instanceof r_2) {
               children = b2_2.i(((r_2)current).b);
            } else if (current instanceof v_2) {
               children = ((v_2)current).b.t;
            } else if (current instanceof nv.t_2) {
               children = ((nv.t_2)current).b.r;
            } else if (current instanceof z_2) {
               children = ((z_2)current).b.p;
            } else if (current instanceof e0_2) {
               Iterable<we_2> items = (Iterable<we_2>)((e0_2)current).b.o;
               ArrayList list = new ArrayList(o_2.A(items, 10));

               for (we_2 item : items) {
                  list.add(item.a);
               }

               children = list;
            } else {
               if (!(current instanceof d0_2)) {
                  throw new n_2();
               }

               Iterable<le_2> categories = (Iterable<le_2>)((d0_2)current).b.t;
               ArrayList list = new ArrayList();

               // A category whose c is null adds nothing, so three categories with one null c give
               // two children.
               for (le_2 category : categories) {
                  h0_2 child = category.c;
                  if (child != null) {
                     list.add(child);
                  }
               }

               children = list;
            }

            this.children = children;
         }

         if (this.nextIndex < this.children.size()) {
            return (h0_2)this.children.get(this.nextIndex++);
         }
         // onDone runs on every call that finds the list exhausted, not only the first one.
         if (this.onDone != null) {
            this.onDone.invoke(this.node);
         }
         return null;
      }
   }

   @Override
   public h0_2 getDiv() {
      return this.node;
   }
}
