/*
 * Serializable transfer form of a product movement: the same identifiers, operation, quantities,
 * prices, note, phone number and date as ProductMovement but without an order number, plus four
 * optional timestamps. ProductMovementDtoSerializer, reached through the static Companion, encodes
 * and decodes it, reading childSerializers for the operation element and ending decoding with the
 * mask constructor. The first fourteen properties must be present in decoded input; the four
 * timestamps may be left out and then become null. Callers building one directly use the full
 * constructor or the fourteen-argument one, which leaves every timestamp null.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProductMovementDto {
    /**
     * Static handle through which kotlinx.serialization and callers obtain this class's
     * serializer.
     */
    public static final ProductMovementDtoCompanion Companion = new ProductMovementDtoCompanion();

    public final UUID movementId;

    public final UUID productId;

    /**
     * Nullable, yet still a required element: decoded input must contain order_id, even if its
     * value is null, or the mask check fails.
     */
    public final UUID orderId;

    public final Operation operation;

    public final double amount;

    public final long perStack;

    public final Double oldAmount;

    public final Double oldPurchasePrice;

    public final Double salePrice;

    public final Double oldSalePrice;

    /**
     * Written and read under the key price, not purchase_price, per the serializer's descriptor.
     */
    public final Double purchasePrice;

    public final String note;

    public final String phoneNumber;

    public final Instant date;

    /**
     * The four timestamps are optional elements; each is null when not supplied or absent from
     * decoded input.
     */
    public final Instant createdAt;

    public final Instant updatedAt;

    public final Instant deletedAt;

    public final Instant syncedAt;

    /**
     * Indexed by element position: only index 3, the operation, holds a serializer here, built
     * once from Operation.values() under the serial name given; null entries mark elements whose
     * serializers ProductMovementDtoSerializer picks itself. Both serialize and deserialize read
     * index 3, so positions must stay aligned with the descriptor.
     */
    public static final KSerializer[] childSerializers = {null, null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.products.product_movement.model.Operation", Operation.values()), null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    public ProductMovementDto(UUID movementId,
                              UUID productId,
                              UUID orderId,
                              Operation operation,
                              double amount,
                              long perStack,
                              Double oldAmount,
                              Double oldPurchasePrice,
                              Double salePrice,
                              Double oldSalePrice,
                              Double purchasePrice,
                              String note,
                              String phoneNumber,
                              Instant date,
                              Instant createdAt,
                              Instant updatedAt,
                              Instant deletedAt,
                              Instant syncedAt) {
        // Same four mandatory references as the domain model; the timestamps are not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(movementId, "movementId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(date, "date");
        this.movementId = movementId;
        this.productId = productId;
        this.orderId = orderId;
        this.operation = operation;
        this.amount = amount;
        this.perStack = perStack;
        this.oldAmount = oldAmount;
        this.oldPurchasePrice = oldPurchasePrice;
        this.salePrice = salePrice;
        this.oldSalePrice = oldSalePrice;
        this.purchasePrice = purchasePrice;
        this.note = note;
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    /**
     * Shorthand for new records that delegates with all four timestamps set to null.
     */
    public ProductMovementDto(UUID movementId,
                              UUID productId,
                              UUID orderId,
                              Operation operation,
                              double amount,
                              long perStack,
                              Double oldAmount,
                              Double oldPurchasePrice,
                              Double salePrice,
                              Double oldSalePrice,
                              Double purchasePrice, String note, String phoneNumber, Instant date) {
        this(movementId, productId, orderId, operation, amount, perStack, oldAmount,
                oldPurchasePrice, salePrice, oldSalePrice, purchasePrice, note, phoneNumber, date,
                null, null, null, null);
    }

    // Used by the generated deserializer; the mask marks which fields were present.
    public ProductMovementDto(int mask, UUID movementId, UUID productId, UUID orderId,
                              Operation operation, double amount, long perStack, Double oldAmount, Double oldPurchasePrice,
                              Double salePrice, Double oldSalePrice, Double purchasePrice, String note, String phoneNumber,
                              Instant date, Instant createdAt, Instant updatedAt,
                              Instant deletedAt, Instant syncedAt) {
        // 16383 is 2^14-1, bits 0-13, one per required element in descriptor order, so the check
        // fails if any of movementId through date was not read. Example: input lacking date gives
        // mask 8191, and 8191 & 16383 is not 16383, so a missing-field exception is thrown. This
        // constructor skips the non-null checks of the public ones.
        if (16383 != (mask & 16383)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 16383, ProductMovementDtoSerializer.descriptor);
            // Ends the branch abruptly so construction can never continue past a failed
            // required-field check.
            throw null;
        }
        this.movementId = movementId;
        this.productId = productId;
        this.orderId = orderId;
        this.operation = operation;
        this.amount = amount;
        this.perStack = perStack;
        this.oldAmount = oldAmount;
        this.oldPurchasePrice = oldPurchasePrice;
        this.salePrice = salePrice;
        this.oldSalePrice = oldSalePrice;
        this.purchasePrice = purchasePrice;
        this.note = note;
        this.phoneNumber = phoneNumber;
        this.date = date;
        // Bits 14-17 (16384, 32768, 65536, 131072) track the optional timestamps; a clear bit
        // forces null instead of the passed argument.
        if ((mask & 16384) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((mask & 32768) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((65536 & mask) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((mask & 131072) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }

    /**
     * Lists all eighteen properties in declaration order.
     */
    @Override // java.lang.Object
    public String toString() {
        return "ProductMovementDto(movementId=" + this.movementId + ", productId=" + this.productId + ", orderId=" + this.orderId + ", operation=" + this.operation + ", amount=" + this.amount + ", perStack=" + this.perStack + ", oldAmount=" + this.oldAmount + ", oldPurchasePrice=" + this.oldPurchasePrice + ", salePrice=" + this.salePrice + ", oldSalePrice=" + this.oldSalePrice + ", purchasePrice=" + this.purchasePrice + ", note=" + this.note + ", phoneNumber=" + this.phoneNumber + ", date=" + this.date + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Same 31-multiplier fold as ProductMovement, over all eighteen properties in declaration
        // order; here date is multiplied like the others and syncedAt is added last, with nulls
        // counting as 0.
        int result = this.movementId.hashCode() * 31;
        result = (this.productId.hashCode() + result) * 31;
        result = (result + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        result = (this.operation.hashCode() + result) * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (Long.hashCode(this.perStack) + result) * 31;
        result = (result + (this.oldAmount == null ? 0 : this.oldAmount.hashCode())) * 31;
        result = (result + (this.oldPurchasePrice == null ? 0 : this.oldPurchasePrice.hashCode())) * 31;
        result = (result + (this.salePrice == null ? 0 : this.salePrice.hashCode())) * 31;
        result = (result + (this.oldSalePrice == null ? 0 : this.oldSalePrice.hashCode())) * 31;
        result = (result + (this.purchasePrice == null ? 0 : this.purchasePrice.hashCode())) * 31;
        result = (result + (this.note == null ? 0 : this.note.hashCode())) * 31;
        result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
        result = (this.date.hashCode() + result) * 31;
        result = (result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        result = (result + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31;
        result = (result + (this.deletedAt == null ? 0 : this.deletedAt.hashCode())) * 31;
        return result + (this.syncedAt != null ? this.syncedAt.hashCode() : 0);
    }

    /**
     * Compares all eighteen properties; amount uses Double.compare so equality agrees with
     * Double.hashCode in hashCode, and areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductMovementDto)) {
            return false;
        }
        ProductMovementDto productMovementDto = (ProductMovementDto) other;
        return Intrinsics.areEqual(this.movementId, productMovementDto.movementId) && Intrinsics.areEqual(this.productId, productMovementDto.productId) && Intrinsics.areEqual(this.orderId, productMovementDto.orderId) && this.operation == productMovementDto.operation && Double.compare(this.amount, productMovementDto.amount) == 0 && this.perStack == productMovementDto.perStack && Intrinsics.areEqual(this.oldAmount, productMovementDto.oldAmount) && Intrinsics.areEqual(this.oldPurchasePrice, productMovementDto.oldPurchasePrice) && Intrinsics.areEqual(this.salePrice, productMovementDto.salePrice) && Intrinsics.areEqual(this.oldSalePrice, productMovementDto.oldSalePrice) && Intrinsics.areEqual(this.purchasePrice, productMovementDto.purchasePrice) && Intrinsics.areEqual(this.note, productMovementDto.note) && Intrinsics.areEqual(this.phoneNumber, productMovementDto.phoneNumber) && Intrinsics.areEqual(this.date, productMovementDto.date) && Intrinsics.areEqual(this.createdAt, productMovementDto.createdAt) && Intrinsics.areEqual(this.updatedAt, productMovementDto.updatedAt) && Intrinsics.areEqual(this.deletedAt, productMovementDto.deletedAt) && Intrinsics.areEqual(this.syncedAt, productMovementDto.syncedAt);
    }
}
