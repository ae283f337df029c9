/*
 * Adapts a RecyclerHost to ScrollHelperBase. The current position comes from
 * ScrollOffsets.computeOffset using the stored direction. The item count comes from the layout
 * manager, or is 0 when none is set. Both getters behave the same for every kind. Only scrollTo
 * differs: kind 0 runs a SlowSmoothScroller toward the index, and any other kind calls the
 * target's m0 with the index. Both paths first check that the index lies within the item count.
 */
package app.scroll;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1;
import androidx.recyclerview.widget.l0_2;

import shared.ScrollHelperBase;
import shared.ScrollOffsets;
import app.util.SharedUtils2;

import widget.RecyclerHost;

public final class RecyclerScrollHelper extends ScrollHelperBase {
   public final int direction;
   public final int kind;
   public final RecyclerHost target;

   public RecyclerScrollHelper(RecyclerHost target, int direction, int kind) {
      super();
      this.kind = kind;
      SharedUtils2.checkNotNullMessage(direction, "direction");
      this.target = target;
      this.direction = direction;
   }

   @Override
   public int getCurrentPosition() {
      switch(kind){
         default:
         case 0:
            return ScrollOffsets.computeOffset(target, direction);
         case 1:
            return ScrollOffsets.computeOffset(target, direction);
      }
   }

   @Override
   public int getItemCount() {
      int count = 0;
      switch(kind){
         default:
         case 0:
            // With no layout manager attached, count stays 0, so scrollTo will ignore every index.
            i1 m = target.getLayoutManager();
            if(m != null){
               count = m.Z();
            }
            return count;
         case 1:
            i1 n = target.getLayoutManager();
            if(n != null){
               count = n.Z();
            }
            return count;
      }
   }

   @Override
   public void scrollTo(int index) {
      switch(kind){
         case 0:
            int count = this.getItemCount();
            if (index >= 0 && index < count) {
               // The target is used directly as a RecyclerView here, both for its context and for
               // its layout manager.
               RecyclerView r = target;
               Context context = r.getContext();
               l0_2 scroller = new SlowSmoothScroller(context);
               // The target index is stored on the scroller before it is handed to the layout
               // manager.
               scroller.a = index;
               i1 m = r.getLayoutManager();
               // If the layout manager is missing, the scroller is built but never started.
               if(m != null){
                  m.d1(scroller);
               }
            }
            return;
         default:
            count = this.getItemCount();
            // For example, with 3 items, index 2 goes to m0 while 3 and -1 are dropped.
            if (index >= 0 && index < count) {
               target.m0(index);
            }
            return;
      }
   }
}
