/*
 * Shares an n90 built with 4 and a 595 by 842 A4 size.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;
import layout.PageDimensions;

/** Page-format constants. */
public abstract class PageSizes {

  public static final n90 DEFAULT_INSETS = new n90(4);


  public static final PageDimensions A4_PAGE_SIZE = new PageDimensions(595.0f, 842.0f);
}
