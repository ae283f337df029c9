/*
 * Sellers-screen event carrying a search query, which may be null and is compared, hashed and
 * printed in a null-safe way.
 */
package app.sellers;


import kotlin.jvm.internal.Intrinsics;

public final class SearchForSellers implements SellersEvent {
  public final String query;
  
  public SearchForSellers(String paramString) {
    this.query = paramString;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof SearchForSellers))
      return false; 
    return Intrinsics.areEqual(this.query, ((SearchForSellers)paramObject).query);
  }
  
  @Override
  public final int hashCode() {
    String str = this.query;
    // A null query hashes to 0, which matches equality treating two null queries as equal.
    return (str == null) ? 0 : str.hashCode();
  }
  
  @Override
  public final String toString() {
    return new StringBuilder("SearchForSellers(query=").append(this.query).append(")").toString();
  }
}
