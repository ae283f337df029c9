/*
 * Immutable snapshot of the cart preview screen: the product list, currency, dialog flags, the
 * item being edited and the item being entered, the price and amount inputs with a price error,
 * and product tips. A new state is made with copy, which keeps any field whose bit is set in a
 * mask and takes the argument otherwise. equals, hashCode and toString each visit all thirteen
 * fields in constructor order, not declaration order, so a new field must be added to all of them
 * and to copy.
 */
package app.cart;

import app.currency2.Currency;
import app.flow6.InputError;
import app.flow6.StringRes;
import checkout.ProductItem;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

public final class OrderPreviewState {
    /**
     * Public final fields are read directly; there are no getters, and the declaration order here
     * differs from the constructor order that the other methods use.
     */
    public final boolean barcodesEnabled;
    public final String amount;
    public final boolean showProductAlreadyAddedDialog;
    public final ProductItem productItem;
    /**
     * Both lists are stored as given; the constructor rejects null but not empty lists.
     */
    public final ImmutableList productItems;
    public final ImmutableList productsTips;
    /**
     * Nullable: the constructor does not check it, and hashCode maps null to 0; separate from
     * productItem, which may not be null.
     */
    public final ProductItem productItemToEdit;
    public final Currency currency;
    public final String price;
    /**
     * Nullable for the same reason; a null here hashes as 0 and prints as null.
     */
    public final InputError priceError;
    public final boolean showEditPriceDialog;
    public final boolean showAddEditProductDialog;
    public final boolean showEditAmountDialog;

    public OrderPreviewState(ImmutableList productItems, Currency currency, ProductItem productItemToEdit,
            boolean showProductAlreadyAddedDialog, boolean barcodesEnabled, boolean showAddEditProductDialog,
            ImmutableList productsTips, ProductItem productItem, boolean showEditPriceDialog, String price,
            InputError priceError, boolean showEditAmountDialog, String amount) {
        // Six reference parameters are checked and throw on null; productItemToEdit and priceError
        // are left unchecked, and the five booleans cannot be null.
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(productsTips, "productsTips");
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.productItems = productItems;
        this.currency = currency;
        this.productItemToEdit = productItemToEdit;
        this.showProductAlreadyAddedDialog = showProductAlreadyAddedDialog;
        this.barcodesEnabled = barcodesEnabled;
        this.showAddEditProductDialog = showAddEditProductDialog;
        this.productsTips = productsTips;
        this.productItem = productItem;
        this.showEditPriceDialog = showEditPriceDialog;
        this.price = price;
        this.priceError = priceError;
        this.showEditAmountDialog = showEditAmountDialog;
        this.amount = amount;
    }

    /**
     * Static copy with a default mask: bit k of flags, from 1 for productItems up to 4096 for
     * amount, means keep the old value of the k-th constructor parameter, and a clear bit means
     * use the argument. For example flags 8191 keeps everything, while 7935 (8191 minus 256)
     * yields a copy that differs only in showEditPriceDialog. Arguments whose bit is set are
     * ignored, so callers may pass null or false for them; with a bit clear, a null for a checked
     * field makes the constructor throw.
     */
    public static OrderPreviewState copy(OrderPreviewState orderPreviewState,
            PersistentList itemCollectionSource, Currency currency, ProductItem productItem,
            boolean showProductAlreadyAddedDialog, boolean barcodesEnabled, boolean showAddEditProductDialog,
            PersistentList itemCollectionSource2, ProductItem productItem2, boolean showEditPriceDialog,
            String price, StringRes priceError, boolean showEditAmountDialog, String amount, int flags) {
        // The ternary order must match the constructor parameter order, since each flag is tied to
        // a position rather than a name.
        return new OrderPreviewState(
                (flags & 1) != 0 ? orderPreviewState.productItems : itemCollectionSource,
                (flags & 2) != 0 ? orderPreviewState.currency : currency,
                (flags & 4) != 0 ? orderPreviewState.productItemToEdit : productItem,
                (flags & 8) != 0 ? orderPreviewState.showProductAlreadyAddedDialog : showProductAlreadyAddedDialog,
                (flags & 16) != 0 ? orderPreviewState.barcodesEnabled : barcodesEnabled,
                (flags & 32) != 0 ? orderPreviewState.showAddEditProductDialog : showAddEditProductDialog,
                (flags & 64) != 0 ? orderPreviewState.productsTips : itemCollectionSource2,
                (flags & 128) != 0 ? orderPreviewState.productItem : productItem2,
                (flags & 256) != 0 ? orderPreviewState.showEditPriceDialog : showEditPriceDialog,
                (flags & 512) != 0 ? orderPreviewState.price : price,
                (flags & 1024) != 0 ? orderPreviewState.priceError : priceError,
                (flags & 2048) != 0 ? orderPreviewState.showEditAmountDialog : showEditAmountDialog,
                (flags & 4096) != 0 ? orderPreviewState.amount : amount);
    }

    /**
     * Compares fields in the same order as the constructor, returning false at the first mismatch;
     * references use areEqual, which treats two nulls as equal, and booleans use plain inequality.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPreviewState)) {
            return false;
        }
        OrderPreviewState orderPreviewState = (OrderPreviewState) other;
        if (!Intrinsics.areEqual(this.productItems, orderPreviewState.productItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, orderPreviewState.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productItemToEdit, orderPreviewState.productItemToEdit)) {
            return false;
        }
        if (this.showProductAlreadyAddedDialog != orderPreviewState.showProductAlreadyAddedDialog) {
            return false;
        }
        if (this.barcodesEnabled != orderPreviewState.barcodesEnabled) {
            return false;
        }
        if (this.showAddEditProductDialog != orderPreviewState.showAddEditProductDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productsTips, orderPreviewState.productsTips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productItem, orderPreviewState.productItem)) {
            return false;
        }
        if (this.showEditPriceDialog != orderPreviewState.showEditPriceDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, orderPreviewState.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceError, orderPreviewState.priceError)) {
            return false;
        }
        if (this.showEditAmountDialog != orderPreviewState.showEditAmountDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, orderPreviewState.amount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier fold over all fields in constructor order, with int overflow wrapping
        // silently.
        int hash = ((this.productItems.hashCode() * 31
                + this.currency.hashCode()) * 31);
        int productItemToEditHash;
        // A null productItemToEdit contributes 0, matching equals where two nulls compare equal.
        if (this.productItemToEdit == null) {
            productItemToEditHash = 0;
        } else {
            productItemToEditHash = this.productItemToEdit.hashCode();
        }
        hash = (hash + productItemToEditHash) * 31;

        int flagAsInt;
        // Each boolean adds 1 for true and 0 for false before the next multiply by 31; with hash h
        // so far, showProductAlreadyAddedDialog true gives (h+1)*31 rather than h*31.
        if (this.showProductAlreadyAddedDialog) {
            flagAsInt = 1;
        } else {
            flagAsInt = 0;
        }
        hash = (hash + flagAsInt) * 31;

        if (this.barcodesEnabled) {
            flagAsInt = 1;
        } else {
            flagAsInt = 0;
        }
        hash = (hash + flagAsInt) * 31;

        if (this.showAddEditProductDialog) {
            flagAsInt = 1;
        } else {
            flagAsInt = 0;
        }
        hash = (hash + flagAsInt) * 31;

        hash = (hash + this.productsTips.hashCode()) * 31;
        hash = (hash + this.productItem.hashCode()) * 31;

        if (this.showEditPriceDialog) {
            flagAsInt = 1;
        } else {
            flagAsInt = 0;
        }
        hash = (hash + flagAsInt) * 31;
        hash = (hash + this.price.hashCode()) * 31;

        int priceErrorHash;
        // A null priceError contributes 0, as with productItemToEdit.
        if (this.priceError == null) {
            priceErrorHash = 0;
        } else {
            priceErrorHash = this.priceError.hashCode();
        }
        hash = (hash + priceErrorHash) * 31;

        if (this.showEditAmountDialog) {
            flagAsInt = 1;
        } else {
            flagAsInt = 0;
        }
        // The last field, amount, is added after the final multiply, so it is not scaled by 31.
        return (hash + flagAsInt) * 31 + this.amount.hashCode();
    }

    public String toString() {
        // Prints every field in constructor order; the two nullable fields print as null when
        // absent.
        return new StringBuilder("OrderPreviewState(productItems=").append(this.productItems)
                        .append(", currency=")
                        .append(this.currency)
                        .append(", productItemToEdit=")
                        .append(this.productItemToEdit)
                        .append(", showProductAlreadyAddedDialog=")
                        .append(this.showProductAlreadyAddedDialog)
                        .append(", barcodesEnabled=")
                        .append(this.barcodesEnabled)
                        .append(", showAddEditProductDialog=")
                        .append(this.showAddEditProductDialog)
                        .append(", productsTips=")
                        .append(this.productsTips)
                        .append(", productItem=")
                        .append(this.productItem)
                        .append(", showEditPriceDialog=")
                        .append(this.showEditPriceDialog)
                        .append(", price=")
                        .append(this.price)
                        .append(", priceError=")
                        .append(this.priceError)
                        .append(", showEditAmountDialog=")
                        .append(this.showEditAmountDialog)
                        .append(", amount=")
                .append(this.amount).append(")").toString();
    }
}
