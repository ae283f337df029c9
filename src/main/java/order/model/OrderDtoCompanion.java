package order.model;

public final class OrderDtoCompanion {
    /**
     * Always returns the one shared serializer instance.
     */
    public final k10.b_2 serializer() {
        return OrderDtoSerializer.INSTANCE;
    }
}
