/*
 * Holds one immutable product row in a product list with its identity, model, quantity, stack
 * size, prices, optional photo and barcode, unit and a discount flag. productId, model and unit
 * must be non-null and are checked in the constructor. purchasePrice, photo and barcode may be
 * null. Equality compares every field, and the hash combines every field in declaration order with
 * factor 31, so two equal items always hash the same.
 */
package product.list;


import java.util.UUID;

import app.measure.MeasureUnit;



import kotlin.jvm.internal.Intrinsics;

public final class ProductListItem {
    public final UUID productId;
    public final String model;
    public final double amount;
    public final long perStack;
    /**
     * Boxed Double so that an unknown purchase price can be null instead of 0.
     */
    public final Double purchasePrice;
    public final double price;
    public final String photo;
    public final String barcode;

    public final MeasureUnit unit;
    public final boolean isDiscountProhibited;

    public ProductListItem(UUID productId, String model, double amount, long perStack, Double purchasePrice, double price, String photo, String barcode, MeasureUnit unit, boolean isDiscountProhibited) {
        // Only these three references are checked; a null photo, barcode or purchasePrice is
        // allowed.
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.productId = productId;
        this.model = model;
        this.amount = amount;
        this.perStack = perStack;
        this.purchasePrice = purchasePrice;
        this.price = price;
        this.photo = photo;
        this.barcode = barcode;
        this.unit = unit;
        this.isDiscountProhibited = isDiscountProhibited;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductListItem)) {
            return false;
        }
        ProductListItem other = (ProductListItem)object;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.amount, other.amount) != 0) {
            return false;
        }
        if (this.perStack != other.perStack) {
            return false;
        }
        // areEqual handles null, so two items both lacking a purchase price compare equal.
        if (!Intrinsics.areEqual(this.purchasePrice, other.purchasePrice)) {
            return false;
        }
        if (Double.compare(this.price, other.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, other.barcode)) {
            return false;
        }
        // unit is compared by identity rather than equals.
        if (this.unit != other.unit) {
            return false;
        }
        return this.isDiscountProhibited == other.isDiscountProhibited;
    }

    public final int hashCode() {
        int n = this.productId.hashCode() * 31;
        n = (n + this.model.hashCode()) * 31;
        n = (n + Double.hashCode(this.amount)) * 31;
        n = (n + Long.hashCode(this.perStack)) * 31;
        Double purchasePrice = this.purchasePrice;
        // A null field adds 0 before the multiplication, matching areEqual's null handling in
        // equals.
        n = (n + (purchasePrice == null ? 0 : purchasePrice.hashCode())) * 31;
        n = (n + Double.hashCode(this.price)) * 31;
        String photo = this.photo;
        n = (n + (photo == null ? 0 : photo.hashCode())) * 31;
        String barcode = this.barcode;
        n = (n + (barcode == null ? 0 : barcode.hashCode())) * 31;
        n = (n + this.unit.hashCode()) * 31;
        // true adds 1 and false adds 0, so the flag changes only the lowest part of the hash.
        int discountBit = this.isDiscountProhibited ? 1 : 0;
        return n + discountBit;
    }

    public final String toString() {
        // The text begins with ProductListItemDomain, not the class name, so anything that reads
        // this output should use that text.
        return "ProductListItemDomain(productId=" + this.productId + ", model=" + this.model + ", amount=" + this.amount + ", perStack=" + this.perStack + ", purchasePrice=" + this.purchasePrice + ", price=" + this.price + ", photo=" + this.photo + ", barcode=" + this.barcode + ", unit=" + this.unit + ", isDiscountProhibited=" + this.isDiscountProhibited + ")";
    }

}
