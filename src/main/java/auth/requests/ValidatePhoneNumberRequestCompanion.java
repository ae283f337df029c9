/*
 * Hands out the shared ValidatePhoneNumberRequestSerializer instance for
 * ValidatePhoneNumberRequest.Companion.
 */
package auth.requests;

public final class ValidatePhoneNumberRequestCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ValidatePhoneNumberRequestSerializer.INSTANCE;
    }

}
