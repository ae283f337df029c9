/*
 * Exposes the shared RegisterSellerRequestSerializer.INSTANCE through serializer() and holds no
 * state.
 */
package app.sellers.update;

// Companion DTO object
public final class RegisterSellerRequestCompanion {
    public RegisterSellerRequestCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return RegisterSellerRequestSerializer.INSTANCE;
    }
}
