/*
 * Immutable UI state for the sellers list: the sellers, whether the add-seller button is enabled,
 * and an optional error for an alert dialog. copyState$default builds an updated copy from a mask,
 * and equality covers all three fields.
 */
package app.sellers;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.PersistentList;

import app.flow6.InputError;

import kotlin.jvm.internal.Intrinsics;

public final class SellersListState {
  public final ImmutableList sellers;
  
  public final boolean isAddSellerButtonEnabled;
  
  public final InputError errorAlertDialogMessage;
  
  public SellersListState(ImmutableList paramDetailGroup, boolean paramBoolean, InputError paramInputError) {
    Intrinsics.checkNotNullParameter(paramDetailGroup, "sellers");
    this.sellers = paramDetailGroup;
    this.isAddSellerButtonEnabled = paramBoolean;
    this.errorAlertDialogMessage = paramInputError;
  }
  
  // Each set bit of paramInt keeps the current value of the matching field.
  public static SellersListState copyState$default(SellersListState paramSellersListState, PersistentList paramItemCollectionSource, boolean paramBoolean, InputError paramInputError, int paramInt) {
    ImmutableList detailGroup = paramItemCollectionSource;
    if ((paramInt & 0x1) != 0)
      detailGroup = paramSellersListState.sellers; 
    if ((paramInt & 0x2) != 0)
      paramBoolean = paramSellersListState.isAddSellerButtonEnabled; 
    if ((paramInt & 0x4) != 0)
      paramInputError = paramSellersListState.errorAlertDialogMessage; 
    paramSellersListState.getClass();
    // A null list passed with bit 1 clear fails here with a NullPointerException.
    Intrinsics.checkNotNullParameter(detailGroup, "sellers");
    return new SellersListState(detailGroup, paramBoolean, paramInputError);
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof SellersListState))
      return false; 
    SellersListState sellersListState = (SellersListState)paramObject;
    if (!Intrinsics.areEqual(this.sellers, sellersListState.sellers))
      return false; 
    if (this.isAddSellerButtonEnabled != sellersListState.isAddSellerButtonEnabled)
      return false; 
    return Intrinsics.areEqual(this.errorAlertDialogMessage, sellersListState.errorAlertDialogMessage);
  }
  
  @Override
  public final int hashCode() {
    // Uses a 31 multiplier; true adds 1, false adds 0, and a null error adds 0.
    int i = this.sellers.hashCode() * 31;
    boolean bool = this.isAddSellerButtonEnabled;
    i = (i + ((bool) ? 1 : 0)) * 31;
    InputError inputError = this.errorAlertDialogMessage;
    return i + ((inputError == null) ? 0 : inputError.hashCode());
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("SellersListState(sellers=");
    stringBuilder.append(this.sellers);
    stringBuilder.append(", isAddSellerButtonEnabled=");
    stringBuilder.append(this.isAddSellerButtonEnabled);
    stringBuilder.append(", errorAlertDialogMessage=");
    stringBuilder.append(this.errorAlertDialogMessage);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
