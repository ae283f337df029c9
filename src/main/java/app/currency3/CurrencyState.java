/*
 * Immutable state holding the list of currencies; equality, hash and text all follow that one
 * list, and the constructor rejects a null list.
 */
package app.currency3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyState {
  public final List currencies;

  public CurrencyState(List currencies) {
    Intrinsics.checkNotNullParameter(currencies, "currencies");
    this.currencies = currencies;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof CurrencyState)) return false;
    CurrencyState other2 = (CurrencyState) other;
    if(!Intrinsics.areEqual(this.currencies, other2.currencies)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Hash of the list alone, consistent with equals, which compares only currencies.
    return this.currencies.hashCode();
  }

  @Override
  public final String toString() {
    return "CurrencyState(currencies=" + this.currencies + ")";
  }
}
