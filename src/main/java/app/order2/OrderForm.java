/*
 * Holds the state of an order form as one immutable value: order id, customer name, comment,
 * product rows, commission, delivery and discount text, a number, a photo, the chosen customer,
 * rate type, currency, payment terms and an editing flag. A form can be built directly through the
 * null-checked constructor, or by kotlinx.serialization through the seen-mask constructor, which
 * rejects input that lacks any property. equals, hashCode and toString cover all fourteen
 * properties in declaration order, so two forms are equal only when every field matches.
 */
package app.order2;

import java.util.List;
import java.util.UUID;

import app.currency2.Currency;
import customers.Customer;
import kotlinx.serialization.internal.ArrayListSerializer;
import app.payment.PaymentTerms;
import app.payment.ValueType;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class OrderForm {
    public static final OrderFormCompanion Companion = new OrderFormCompanion();
    /**
     * Serializers indexed by property position, from 0 for orderId to 13 for orderType. Only the
     * product list (3), rateType (10) and orderType (13) have entries: the list uses the
     * OrderFormProductItem serializer for each row, and each enum serializer is built from the
     * full values() of ValueType or PaymentTerms. These positions must stay aligned with the
     * property order.
     */
    public static final KSerializer[] serializers = {null, null, null, new ArrayListSerializer(OrderFormProductItemSerializer.INSTANCE), null, null, null, null, null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.orders.form.models.RateType", ValueType.values()), null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.orders.form.models.OrderType", PaymentTerms.values())};
    /**
     * May be null; hashCode treats a null id as 0, while most other reference fields are hashed
     * without a null test.
     */
    public final UUID orderId;
    public final String fullName;
    public final String comment;
    /**
     * Rows of the form; when serialized, each element goes through OrderFormProductItemSerializer.
     */
    public final List productItems;
    /**
     * Commission, delivery and discount are kept as text, not as numbers.
     */
    public final String commission;
    public final String delivery;
    public final String discount;
    public final long number;
    /**
     * photo and selectedCustomer may be null; neither constructor checks them.
     */
    public final String photo;
    public final Customer selectedCustomer;
    public final ValueType rateType;
    public final Currency currency;
    public final boolean isEditing;
    public final PaymentTerms orderType;

    /**
     * Deserialization path: seen carries one bit for each property found in the input, from bit 0
     * for orderId to bit 13 for orderType. No null checks run here.
     */
    public OrderForm(int seen, UUID orderId, String fullName, String comment, List productItems, String commission, String delivery, String discount, long number, String photo, Customer selectedCustomer, ValueType rateType, Currency currency, boolean isEditing, PaymentTerms orderType) {
        // 16383 is 0x3FFF, the low fourteen bits, so every property must have been read. For
        // example, input lacking comment (bit 2, 0x4) gives seen 0x3FFB, the test fails, and a
        // missing-field exception is raised against the OrderFormSerializer descriptor.
        if (16383 != (seen & 16383)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 16383, OrderFormSerializer.descriptor);
            throw null;
        }
        this.orderId = orderId;
        this.fullName = fullName;
        this.comment = comment;
        this.productItems = productItems;
        this.commission = commission;
        this.delivery = delivery;
        this.discount = discount;
        this.number = number;
        this.photo = photo;
        this.selectedCustomer = selectedCustomer;
        this.rateType = rateType;
        this.currency = currency;
        this.isEditing = isEditing;
        this.orderType = orderType;
    }

    public final Customer getSelectedCustomer() {
        return this.selectedCustomer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderForm)) {
            return false;
        }
        OrderForm orderForm = (OrderForm) obj;
        UUID uuid = orderForm.orderId;
        if (!Intrinsics.areEqual(this.orderId, uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, orderForm.fullName) || !Intrinsics.areEqual(this.comment, orderForm.comment) || !Intrinsics.areEqual(this.productItems, orderForm.productItems) || !Intrinsics.areEqual(this.commission, orderForm.commission) || !Intrinsics.areEqual(this.delivery, orderForm.delivery) || !Intrinsics.areEqual(this.discount, orderForm.discount) || this.number != orderForm.number || !Intrinsics.areEqual(this.photo, orderForm.photo) || !Intrinsics.areEqual(this.selectedCustomer, orderForm.selectedCustomer) || this.rateType != orderForm.rateType || !Intrinsics.areEqual(this.currency, orderForm.currency) || this.isEditing != orderForm.isEditing || this.orderType != orderForm.orderType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UUID uuid = this.orderId;
        int hashCode = (uuid == null ? 0 : uuid.hashCode()) * 31;
        hashCode = (this.fullName.hashCode() + hashCode) * 31;
        hashCode = (this.comment.hashCode() + hashCode) * 31;
        hashCode = (this.productItems.hashCode() + hashCode) * 31;
        hashCode = (this.commission.hashCode() + hashCode) * 31;
        hashCode = (this.delivery.hashCode() + hashCode) * 31;
        hashCode = (this.discount.hashCode() + hashCode) * 31;
        hashCode = (Long.hashCode(this.number) + hashCode) * 31;
        String photo = this.photo;
        hashCode = (hashCode + (photo == null ? 0 : photo.hashCode())) * 31;
        Customer selectedCustomer = this.selectedCustomer;
        hashCode = (hashCode + (selectedCustomer != null ? selectedCustomer.hashCode() : 0)) * 31;
        hashCode = (this.rateType.hashCode() + hashCode) * 31;
        hashCode = (this.currency.hashCode() + hashCode) * 31;
        // The boolean adds 1 for true and 0 for false.
        hashCode = (hashCode + (this.isEditing ? 1 : 0)) * 31;
        return this.orderType.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "OrderForm(orderId=" + this.orderId + ", fullName=" + this.fullName + ", comment=" + this.comment + ", productItems=" + this.productItems + ", commission=" + this.commission + ", delivery=" + this.delivery + ", discount=" + this.discount + ", number=" + this.number + ", photo=" + this.photo + ", selectedCustomer=" + this.selectedCustomer + ", rateType=" + this.rateType + ", currency=" + this.currency + ", isEditing=" + this.isEditing + ", orderType=" + this.orderType + ")";
    }

    /**
     * Constructor for code that builds a form. It throws a null-parameter exception for any of the
     * nine non-nullable references; orderId, photo and selectedCustomer may be null.
     */
    public OrderForm(UUID orderId, String fullName, String comment, List productItems, String commission, String delivery, String discount, long number, String photo, Customer selectedCustomer, ValueType rateType, Currency currency, boolean isEditing, PaymentTerms orderType) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        Intrinsics.checkNotNullParameter(commission, "commission");
        Intrinsics.checkNotNullParameter(delivery, "delivery");
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intrinsics.checkNotNullParameter(rateType, "rateType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        this.orderId = orderId;
        this.fullName = fullName;
        this.comment = comment;
        this.productItems = productItems;
        this.commission = commission;
        this.delivery = delivery;
        this.discount = discount;
        this.number = number;
        this.photo = photo;
        this.selectedCustomer = selectedCustomer;
        this.rateType = rateType;
        this.currency = currency;
        this.isEditing = isEditing;
        this.orderType = orderType;
    }
}
