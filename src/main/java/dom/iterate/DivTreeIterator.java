/*
 * Pre-order walk of a div tree over a stack of DivIterators. The root gets a DivSequenceIterator
 * when g2_2.h holds for it, and a SingleDivIterator otherwise. a() stores the div from advance in
 * c and sets b to Ready, or sets b to Done when advance returns null.
 */
package dom.iterate;

import java.util.Objects;

import app.rules.h0_2;

import ox.b_2;
import ox.f0_2;
import ox.m_2;

import app.util.g2_2;

public final class DivTreeIterator extends b_2 {
   public final WalkConfig config;
   public final m_2 stack;

   public DivTreeIterator(WalkConfig config, h0_2 root) {
      super();
      this.config = config;
      m_2 stack = new m_2();
      stack.g(
         g2_2.h(root) ? (DivIterator)(new DivSequenceIterator(root, this.config.filter, this.config.onDone)) : (DivIterator)(new SingleDivIterator(root))
      );
      this.stack = stack;
   }

   @Override
   public final void a() {
      h0_2 nextValue = this.advance();
      if (nextValue != null) {
         this.c = nextValue;
         this.b = f0_2.Ready;
      } else {
         this.b = f0_2.Done;
      }
   }

   // Depth-first step: a container is descended into while the stack stays below the depth limit.
   public final h0_2 advance() {
      DivIterator it = (DivIterator) stack.B();
      if (it == null) {
         return null;
      } else {
         h0_2 next = it.next();
         // On null, stack.H() runs and advance runs again. A container other than the iterator's
         // own div goes to stack.g in a new DivSequenceIterator, which yields that div first. This
         // puts containers before their children. The Objects.equals check keeps that first div
         // from being handed to stack.g again without end.
         if (next == null) {
            stack.H();
         } else if (!Objects.equals(next, it.getDiv()) && g2_2.h(next)) {
            if (stack.d < config.maxDepth) {
               stack.g(
                  g2_2.h(next)
                     ? (DivIterator)(new DivSequenceIterator(next, config.filter, config.onDone))
                     : (DivIterator)(new SingleDivIterator(next))
               );
            } else {
               return next;
            }
         } else {
            return next;
         }

         return advance();
      }
   }
}
