/*
 * Value object naming the seller whose form screen should open, compared and hashed by a UUID that
 * may be null.
 */
package app.sellers;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateToSellerFormScreen {
  public final UUID sellerId;
  
  public NavigateToSellerFormScreen(UUID paramUUID) {
    this.sellerId = paramUUID;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof NavigateToSellerFormScreen))
      return false; 
    // areEqual counts two null ids as equal.
    return Intrinsics.areEqual(this.sellerId, ((NavigateToSellerFormScreen)paramObject).sellerId);
  }
  
  @Override
  public final int hashCode() {
    UUID uUID = this.sellerId;
    // A null id hashes to 0, consistent with that equality.
    return (uUID == null) ? 0 : uUID.hashCode();
  }
  
  @Override
  public final String toString() {
    return new StringBuilder("NavigateToSellerFormScreen(sellerId=").append(this.sellerId).append(")").toString();
  }
}
