/*
 * Immutable DebtDetailsAction that carries one photo URI string; equality, hash and text form
 * depend only on that string.
 */
package app.debt.details;

public final class NavigateToFullSizeImageScreen implements DebtDetailsAction {

  public final String photoUri;

  public NavigateToFullSizeImageScreen(String photoUri) {
    // Null is rejected here, so the nullable photoUri from DebtDetailsState must be checked first;
    // hashCode relies on the value being non-null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoUri, "photoUri");
    this.photoUri = photoUri;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof NavigateToFullSizeImageScreen that)) {
      return false;
    }

    if (!kotlin.jvm.internal.Intrinsics.areEqual(photoUri, that.photoUri)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return photoUri.hashCode();
  }

  @Override
  public String toString() {
    return "NavigateToFullSizeImageScreen(photoUri=" + photoUri  + ")";
  }
}
