/*
 * Adapts two pager host types to ScrollHelperBase. The Pager2Host constructor sets kind 0 and the
 * PagerHost constructor sets kind 1. Each method switches on kind and casts pager to the matching
 * host before reading or moving its inner view pager. Any kind other than 0 is handled as a
 * PagerHost. scrollTo checks the target against getItemCount, so a position outside the items, or
 * any position when there is no adapter, does nothing.
 */
package app.scroll;

import android.view.ViewGroup;

import androidx.recyclerview.widget.x0_2;

import shared.ScrollHelperBase;

import widget.Pager2Host;
import widget.PagerHost;

public final class PagerScrollHelper extends ScrollHelperBase {
   public final int kind;
   public final ViewGroup pager;

   /**
    * kind is fixed here to match the cast that each method's switch later applies to pager.
    */
   public PagerScrollHelper(Pager2Host pager){
      super();
      kind = 0;
      this.pager = pager;
   }

   public PagerScrollHelper(PagerHost pager){
      super();
      kind = 1;
      this.pager = pager;
   }

   @Override
   public int getCurrentPosition() {
      switch(kind){
         case 0:
            return ((Pager2Host)pager).getViewPager().getCurrentItem();
         case 1:
            return ((PagerHost)pager).getViewPager().getCurrentItem();
         default:
            return ((PagerHost)pager).getViewPager().getCurrentItem();
      }
   }

   @Override
   public int getItemCount() {
      // count starts at 0, so a pager without an adapter reports zero items.
      int count = 0;
      switch(kind){
         case 0:
            x0_2 adapter = ((Pager2Host)pager).getViewPager().getAdapter();
            if(adapter != null){
               count = adapter.getItemCount();
            }
            return count;
         default:
            // The older pager's adapter reports its size through b().
            o5.a_2 pagerAdapter = ((PagerHost)pager).getViewPager().getAdapter();
            if(pagerAdapter != null){
               count = pagerAdapter.b();
            }
            return count;
      }
   }

   @Override
   public void scrollTo(int position) {
      switch(kind){
         case 0:
            int count = this.getItemCount();
            // For example, with 5 items, positions -1 and 5 are ignored while 4 is passed to the
            // pager with the flag set to true.
            if (position >= 0 && position < count) {
               ((Pager2Host)pager).getViewPager().c(position, true);
            }
            return;
         case 1:
            // This case and the default branch are identical.
            count = this.getItemCount();
            if (position >= 0 && position < count) {
               ((PagerHost)pager).getViewPager().v(position);
            }
            return;
         default:
            count = this.getItemCount();
            if (position >= 0 && position < count) {
               ((PagerHost)pager).getViewPager().v(position);
            }
            return;
      }
   }
}
