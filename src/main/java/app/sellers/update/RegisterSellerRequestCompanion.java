package app.sellers.update;

// Companion DTO object
public final class RegisterSellerRequestCompanion {
    public RegisterSellerRequestCompanion() {
    }

    /**
     * Returns the one shared serializer and never builds a new instance.
     */
    public final k10.b_2 serializer() {
        return RegisterSellerRequestSerializer.INSTANCE;
    }
}
