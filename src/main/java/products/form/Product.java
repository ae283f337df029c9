/*
 * Describes one product as an immutable value: identity, model, stock amount, per-stack count,
 * sale and purchase prices, photo, measure unit, barcode, a discount flag and four optional
 * timestamps. ProductSerializer decodes into the mask constructor, whose bits follow element
 * indices 0 to 13, while the two public constructors and copy$default reject a null productId,
 * model or unit. equals, hashCode and toString each cover all fourteen fields. typeSerializers
 * supplies the enum serializer for unit that ProductSerializer looks up at index 7.
 */
package products.form;

import kotlinx.datetime.Instant;

import java.util.UUID;

import app.measure.MeasureUnit;

@kotlinx.serialization.Serializable
public final class Product {

    public static final ProductCompanion Companion = new ProductCompanion();

    /**
     * Fourteen slots matching the descriptor. Only slot 7 (unit) has its own entry, built from
     * MeasureUnit.values(), and ProductSerializer reads it by that index.
     */
    public static final kotlinx.serialization.KSerializer[] typeSerializers = new kotlinx.serialization.KSerializer[] {
            null, null, null, null, null, null, null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer(
                    "com.dalsadex.presentation.products.form.models.AmountUnit",
                    MeasureUnit.values()
            ),
            null, null, null, null, null, null
    };

    public final UUID productId;
    public final String model;
    /**
     * amount and perStack are stored as given; nothing here checks their sign or range.
     */
    public final double amount;
    public final long perStack;
    public final double price;
    /**
     * purchasePrice, photo, barcode and the four timestamps may hold null; the non-null checks
     * cover only productId, model and unit.
     */
    public final Double purchasePrice;
    public final String photo;
    public final MeasureUnit unit;
    public final String barcode;
    public final boolean isDiscountProhibited;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;

    /**
     * i is the presence mask from ProductSerializer, bit 1 << index per element. 927 is
     * 1+2+4+8+16+128+256+512, the required elements productId, model, amount, perStack, price,
     * unit, barcode and isDiscountProhibited. Example: input lacking unit clears bit 128, so i &
     * 927 is 799, not 927, and the missing-field exception is thrown.
     */
    public Product(
            int i,
            UUID productId,
            String model,
            double amount,
            long perStack,
            double price,
            Double purchasePrice,
            String photo,
            MeasureUnit unit,
            String barcode,
            boolean isDiscountProhibited,
            Instant createdAt,
            Instant updatedAt,
            Instant deletedAt,
            Instant syncedAt
    ) {
        if (927 != (i & 927)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 927, ProductSerializer.descriptor);
            throw null;
        }

        this.productId = productId;
        this.model = model;
        this.amount = amount;
        this.perStack = perStack;
        this.price = price;

        // An optional element whose bit is clear becomes null whatever argument was passed, so a
        // missing purchase_price (bit 32) yields null.
        if ((i & 32) == 0) {
            this.purchasePrice = null;
        } else {
            this.purchasePrice = purchasePrice;
        }

        if ((i & 64) == 0) {
            this.photo = null;
        } else {
            this.photo = photo;
        }

        this.unit = unit;
        this.barcode = barcode;
        this.isDiscountProhibited = isDiscountProhibited;

        // Bits 1024, 2048, 4096 and 8192 belong to the timestamps at indices 10 to 13; each absent
        // one becomes null.
        if ((i & 1024) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }

        if ((i & 2048) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }

        if ((i & 4096) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }

        if ((i & 8192) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }

    /**
     * Compares fields in declaration order and stops at the first difference. The doubles go
     * through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ; unit is an enum and is
     * compared by identity.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Product)) {
            return false;
        }

        Product product = (Product) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.productId, product.productId)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.model, product.model)) {
            return false;
        } else if (Double.compare(this.amount, product.amount) != 0) {
            return false;
        } else if (this.perStack != product.perStack) {
            return false;
        } else if (Double.compare(this.price, product.price) != 0) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchasePrice, product.purchasePrice)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, product.photo)) {
            return false;
        } else if (this.unit != product.unit) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, product.barcode)) {
            return false;
        } else if (this.isDiscountProhibited != product.isDiscountProhibited) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, product.createdAt)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, product.updatedAt)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, product.deletedAt)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, product.syncedAt)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the fields in equals order with factor 31, nullable ones adding 0 when null, so equal
     * products hash equally. productId, model and unit are dereferenced directly and must be
     * non-null.
     */
    public final int hashCode() {
        int result = this.productId.hashCode() * 31;

        result = (result + this.model.hashCode()) * 31;
        result = (result + Double.hashCode(this.amount)) * 31;
        result = (result + Long.hashCode(this.perStack)) * 31;
        result = (result + Double.hashCode(this.price)) * 31;

        Double purchasePrice = this.purchasePrice;
        result = (result + (purchasePrice == null ? 0 : purchasePrice.hashCode())) * 31;

        String photo = this.photo;
        result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
        // Same fold step as its neighbours, with the addition operands swapped; the result is
        // identical.
        result = (this.unit.hashCode() + result) * 31;

        String barcode = this.barcode;
        result = (result + (barcode == null ? 0 : barcode.hashCode())) * 31;
        // The boolean adds 1 when true and 0 when false.
        result = (result + (this.isDiscountProhibited ? 1 : 0)) * 31;

        Instant timestamp = this.createdAt;
        result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        timestamp = this.updatedAt;
        result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        timestamp = this.deletedAt;
        result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;

        timestamp = this.syncedAt;
        // The last field is added without a final multiply by 31.
        return result + (timestamp != null ? timestamp.hashCode() : 0);
    }

    public final String toString() {
        return "Product(productId=" + this.productId + ", model=" + this.model + ", amount=" + this.amount + ", perStack=" + this.perStack + ", price=" + this.price + ", purchasePrice=" + this.purchasePrice + ", photo=" + this.photo + ", unit=" + this.unit + ", barcode=" + this.barcode + ", isDiscountProhibited=" + this.isDiscountProhibited + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ")";
    }

    /**
     * Returns amount, the third field in declaration order.
     */
    public final double component3() {
        return this.amount;
    }

    // Each set bit in mask keeps the product's own value; model, unit and barcode are only ever taken from the product.
    public static Product copy$default(
            Product product,
            UUID uuid,
            double amount,
            long perStack,
            double price,
            String photo,
            int mask
    ) {
        // With bit 1 set the passed uuid is replaced by the product's productId; otherwise the
        // argument is used as given.
        if ((mask & 1) != 0) {
            uuid = product.productId;
        }

        // Fields with no matching parameter fall back to null or false when their bit is clear.
        // Example: mask 16383 sets all fourteen bits and returns a field-for-field copy of
        // product, ignoring every other argument.
        String newModel = (mask & 2) != 0 ? product.model : null;
        double newAmount = (mask & 4) != 0 ? product.amount : amount;
        long newPerStack = (mask & 8) != 0 ? product.perStack : perStack;
        double newPrice = (mask & 16) != 0 ? product.price : price;
        Double newPurchasePrice = (mask & 32) != 0 ? product.purchasePrice : null;
        String newPhoto = (mask & 64) != 0 ? product.photo : photo;
        MeasureUnit newUnit = (mask & 128) != 0 ? product.unit : null;
        String newBarcode = (mask & 256) != 0 ? product.barcode : null;
        boolean newDiscountProhibited = (mask & 512) != 0 ? product.isDiscountProhibited : false;
        Instant newCreatedAt = (mask & 1024) != 0 ? product.createdAt : null;
        Instant newUpdatedAt = (mask & 2048) != 0 ? product.updatedAt : null;
        Instant newDeletedAt = (mask & 4096) != 0 ? product.deletedAt : null;
        Instant newSyncedAt = (mask & 8192) != 0 ? product.syncedAt : null;

        // A null uuid with bit 1 clear, or a clear bit 2 or 128, reaches these checks as null and
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newModel, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newUnit, "unit");

        // Goes through the checked constructor, so a copy follows the same null rules as direct
        // construction.
        return new Product(
                uuid, newModel, newAmount, newPerStack, newPrice, newPurchasePrice, newPhoto,
                newUnit, newBarcode, newDiscountProhibited, newCreatedAt,
                newUpdatedAt, newDeletedAt, newSyncedAt
        );
    }

    /**
     * Stores every argument as given after rejecting a null productId, model or unit; with no
     * mask, nullable arguments stay exactly as passed.
     */
    public Product(
            UUID productId,
            String model,
            double amount,
            long perStack,
            double price,
            Double purchasePrice,
            String photo,
            MeasureUnit unit,
            String barcode,
            boolean isDiscountProhibited,
            Instant createdAt,
            Instant updatedAt,
            Instant deletedAt,
            Instant syncedAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");

        this.productId = productId;
        this.model = model;
        this.amount = amount;
        this.perStack = perStack;
        this.price = price;
        this.purchasePrice = purchasePrice;
        this.photo = photo;
        this.unit = unit;
        this.barcode = barcode;
        this.isDiscountProhibited = isDiscountProhibited;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    /**
     * Leaves all four timestamps null.
     */
    public Product(
            UUID productId,
            String model,
            double amount,
            long perStack,
            double price,
            Double purchasePrice,
            String photo,
            MeasureUnit unit,
            String barcode,
            boolean isDiscountProhibited) {
        this(productId, model, amount, perStack, price, purchasePrice, photo, unit, barcode, isDiscountProhibited, null, null, null, null);
    }

}
