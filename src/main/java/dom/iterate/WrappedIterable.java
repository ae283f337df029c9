/*
 * Adapts one of several source kinds to Iterable. Each iterator call builds a new iterator from
 * source, chosen by kind. The n_2 constructor sets kind 0, the lv.a_2 one sets kind 2, and the
 * two-argument constructor accepts any kind.
 */
package dom.iterate;

import java.util.Iterator;

import l0.n_2;
import l0.q_2;

import o00.i_2;

import ox.x_2;

public final class WrappedIterable implements Iterable, cy.a_2 {
   // Selects how the source is turned into an iterator.
   public final int kind;
   public final Object source;

   /**
    * kind must match the source's type. Kind 1 needs an Object[], and any other value outside 0 to
    * 2 needs an i_2; otherwise iterator throws ClassCastException.
    */
   public WrappedIterable(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   public WrappedIterable(final n_2 source) {
      super();
      this.kind = 0;
      this.source = source;
   }

   public WrappedIterable(final lv.a_2 source) {
      this.kind = 2;
      this.source = source;
   }

   @Override
   public Iterator iterator() {
      final int kind = this.kind;
      final Object source = this.source;
      switch (kind) {
         case 0:
            return new q_2((n_2) source, 1);
         case 1:
            return fm.b_2.o((Object[]) source);
         case 2:
            return new x_2((Iterator)((ay.a_2)source).invoke());
         default:
            return ((i_2)source).iterator();
      }
   }
}
