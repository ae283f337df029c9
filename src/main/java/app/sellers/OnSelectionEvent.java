/*
 * Sellers-screen event wrapping a product selection event, with equality, hashing and text form
 * all taken from the wrapped event.
 */
package app.sellers;

import app.listing.ProductEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnSelectionEvent implements SellersEvent {
  public final ProductEvent selectionEvent;
  
  public OnSelectionEvent(ProductEvent paramProductEvent) {
    // Rejecting null here is what lets hashCode call selectionEvent.hashCode without a null check.
    Intrinsics.checkNotNullParameter(paramProductEvent, "selectionEvent");
    this.selectionEvent = paramProductEvent;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof OnSelectionEvent))
      return false; 
    OnSelectionEvent onSelectionEvent = (OnSelectionEvent)paramObject;
    return Intrinsics.areEqual(this.selectionEvent, onSelectionEvent.selectionEvent);
  }
  
  @Override
  public final int hashCode() {
    return this.selectionEvent.hashCode();
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("OnSelectionEvent(selectionEvent=");
    stringBuilder.append(this.selectionEvent);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
