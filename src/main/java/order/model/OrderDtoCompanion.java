/*
 * Hands out the single OrderDtoSerializer instance for OrderDto.
 */
package order.model;

public final class OrderDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderDtoSerializer.INSTANCE;
    }
}
