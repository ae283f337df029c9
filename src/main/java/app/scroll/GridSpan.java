/*
 * Immutable record of a position, a span count and a kind; the span count is also passed to
 * SpanLookupBase.
 */
package app.scroll;

import app.db.SpanLookupBase;

public final class GridSpan extends SpanLookupBase {
   public final int kind;
   public final int position;
   public final int spanCount;

   public GridSpan(int position, int spanCount, int kind) {
      super(spanCount);
      this.kind = kind;
      this.position = position;
      this.spanCount = spanCount;
   }
}
