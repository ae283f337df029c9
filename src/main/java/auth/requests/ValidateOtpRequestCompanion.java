/*
 * Returns the shared ValidateOtpRequestSerializer as the serializer for ValidateOtpRequest.
 */
package auth.requests;

import kotlinx.serialization.KSerializer;

public final class ValidateOtpRequestCompanion {
    public final KSerializer serializer() {
        return ValidateOtpRequestSerializer.Instance;
    }
}
