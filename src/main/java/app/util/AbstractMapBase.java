/*
 * Gives a map-like object equality, hash code and text taken from a map view of its contents. That
 * view and a key-set view are built on first request and reused after.
 */
package app.util;

import java.util.Map;
import java.util.Set;

/** Base for map-backed collections with lazily created views. */

public abstract class AbstractMapBase implements MapLike {

  public transient KeySetView keySetView;

  public transient MapView mapView;


  /**
   * Subclasses must be AbstractMapStore, since both views are built from the store and its
   * delegate. The fields are transient, so a deserialized copy rebuilds its views on first use.
   */
  public final Map asMap() {
    MapView mapView = this.mapView;
    if (mapView == null) {
      AbstractMapStore store = (AbstractMapStore) this;
      return this.mapView = new MapView(store, store.delegate);
    }
    return mapView;
  }


  public final Set keySet() {
    KeySetView keySetView = this.keySetView;
    if (keySetView == null) {
      AbstractMapStore store = (AbstractMapStore) this;
      return this.keySetView = new KeySetView(store, store.delegate);
    }
    return keySetView;
  }


  @Override
  public final boolean equals(Object other) {
    return other == this || (other instanceof MapLike && asMap().equals(((AbstractMapBase) other).asMap()));
  }


  @Override
  public final int hashCode() {
    return asMap().hashCode();
  }


  @Override
  public final String toString() {
    return asMap().toString();
  }
}
