/*
 * Two shared marker events; without an equals override they compare by identity.
 */
package app.sellers;

public final class SellersEventType implements SellersEvent {
  public static final SellersEventType LOADED = new SellersEventType();
  
  public static final SellersEventType LOADING = new SellersEventType();
}
