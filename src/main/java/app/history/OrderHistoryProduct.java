/*
 * Serializable record of one product in an order history entry: product id, model text, amount,
 * price and measure unit. Equality, hashing and text form cover all five fields.
 * OrderHistoryProductSerializer calls the constructor that takes a five-bit mask after decoding.
 * The other constructor rejects a null id, model or unit.
 */
package app.history;

import java.util.UUID;

import app.measure.MeasureUnit;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


@Serializable
public final class OrderHistoryProduct {
    public static final OrderHistoryProductCompanion Companion = new OrderHistoryProductCompanion();
    public static final KSerializer[] serializers;

    static {
        // Only slot 4 is filled, with the enum serializer for MeasureUnit. The other slots stay
        // null because OrderHistoryProductSerializer uses fixed UUID, string and double
        // serializers for them.
        KSerializer[] array = new KSerializer[5];
        array[4] = kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer(
                "com.dalsadex.presentation.products.form.models.AmountUnit",
                MeasureUnit.values());
        serializers = array;
    }

    public final UUID productId;
    public final String model;
    public final double amount;
    public final double price;
    public final MeasureUnit unit;

    public OrderHistoryProduct(int bitMask, UUID productId, String model, double amount, double price, MeasureUnit unit) {
        // 31 is binary 11111, one bit per field in declaration order. A mask of 27 lacks bit value
        // 4, the amount, and is rejected.
        if (31 != (bitMask & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(bitMask, 31, OrderHistoryProductSerializer.descriptor);
            throw null;
        }
        this.productId = productId;
        this.model = model;
        this.amount = amount;
        this.price = price;
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderHistoryProduct)) return false;

        OrderHistoryProduct that = (OrderHistoryProduct) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(productId, that.productId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(model, that.model)) return false;
        // Double.compare counts two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        // That keeps equals consistent with Double.hashCode.
        if (Double.compare(amount, that.amount) != 0) return false;
        if (Double.compare(price, that.price) != 0) return false;
        return unit == that.unit;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with a factor of 31, so the same values in different fields
        // hash differently.
        int result = productId.hashCode() * 31;
        result = (model.hashCode() + result) * 31;
        result = (Double.hashCode(amount) + result) * 31;
        result = (Double.hashCode(price) + result) * 31;
        return result + unit.hashCode();
    }

    @Override
    public String toString() {
        return "OrderHistoryProduct(productId=" + productId + ", model=" + model +
                ", amount=" + amount + ", price=" + price + ", unit=" + unit + ")";
    }

    public OrderHistoryProduct(UUID productId, String model, double amount, double price, MeasureUnit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");

        this.productId = productId;
        this.model = model;
        this.amount = amount;
        this.price = price;
        this.unit = unit;
    }
}
