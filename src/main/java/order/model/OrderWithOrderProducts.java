/*
 * Serializable pairing of one OrderDto with its list of order products. The static serializers
 * array holds the list serializer at slot 1 for OrderWithOrderProductsSerializer to reuse. Slot 0
 * stays null because the order element uses OrderDtoSerializer directly.
 */
package order.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.order2.OrderProductSerializer;

@Serializable
public final class OrderWithOrderProducts {

    public static final OrderWithOrderProductsCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new OrderWithOrderProductsCompanion();
        // Sized by element count so the serializer can index it by element position.
        final KSerializer[] tmp = new KSerializer[2];
        // List elements go through OrderProductSerializer, and the list is decoded as an
        // ArrayList.
        tmp[1] = new kotlinx.serialization.internal.ArrayListSerializer(OrderProductSerializer.INSTANCE);
        serializers = tmp;
    }

    public final OrderDto order;
    public final List products;

    // Used by the serializer; seen holds one bit per decoded element.
    public OrderWithOrderProducts(final int seen, final OrderDto order, final List products) {
        // Both bits must be set. Example: seen = 0b10 means the order element was missing, and
        // decoding fails.
        if (3 != (seen & 0b11)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen,
                    0b11,
                    OrderWithOrderProductsSerializer.descriptor);
            throw null;
        }
        this.order = order;
        this.products = products;
    }

    /**
     * Both arguments are null-checked, and the list reference is stored as given.
     */
    public OrderWithOrderProducts(final OrderDto order, final List products) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        this.order = order;
        this.products = products;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderWithOrderProducts)) {
            return false;
        }
        final OrderWithOrderProducts orderWithOrderProducts = (OrderWithOrderProducts)o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.order, orderWithOrderProducts.order) && kotlin.jvm.internal.Intrinsics.areEqual(this.products, orderWithOrderProducts.products);
    }

    /**
     * Delegates to the OrderDto and List hashes. List.hashCode depends on element order, so
     * reordered products give a different hash.
     */
    @Override
    public final int hashCode() {
        return this.order.hashCode() * 31 + this.products.hashCode();
    }

    @Override
    public final String toString() {
        return "OrderWithOrderProducts(order=" + this.order + ", products=" + this.products + ')';
    }
}
