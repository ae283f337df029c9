/*
 * Serializable registration request of seven required values: phone, email, password with
 * confirmation, market name, MarketType and currency. The serializer builds it through the bitmask
 * constructor, callers through the null-checked one. equals, hashCode and toString each cover all
 * seven fields in the same declared order.
 */
package auth.requests;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.onboarding2.MarketType;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RegisterRequest {
    public static final RegisterRequestCompanion Companion = new RegisterRequestCompanion();
    /**
     * Per-element serializer slots by index; only index 5 (marketType) holds one, and the string
     * slots stay null because RegisterRequestSerializer uses StringSerializer for them.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, MarketType.Companion.serializer(), null};
    public final String currency;
    public final String email;
    public final String marketName;
    public final MarketType marketType;
    public final String password;
    public final String passwordConfirmation;
    public final String phone;

    /**
     * Parameters follow the serial element order, phone at index 0 through currency at index 6,
     * matching the bits of seenFields.
     */
    public RegisterRequest(int seenFields, String phone, String email, String password, String passwordConfirmation, String marketName, MarketType marketType, String currency) {
        // 127 sets bits 0 to 6, one per element; if currency was never read seenFields is 63, 63 &
        // 127 = 63, and the exception is thrown.
        if (127 != (seenFields & 127)) {
            // reports the missing required fields
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 127, RegisterRequestSerializer.descriptor);
            // Only reached if the helper returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.marketName = marketName;
        this.marketType = marketType;
        this.currency = currency;
    }

    /**
     * Constructor for direct callers. Each argument goes to Intrinsics.checkNotNullParameter under its parameter name before
     * any field is set.
     */
    public RegisterRequest(String phone, String email, String password, String passwordConfirmation, String marketName, MarketType marketType, String currency) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        Intrinsics.checkNotNullParameter(marketName, "marketName");
        Intrinsics.checkNotNullParameter(marketType, "marketType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.phone = phone;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.marketName = marketName;
        this.marketType = marketType;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest registerRequest = (RegisterRequest) other;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.phone, registerRequest.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, registerRequest.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, registerRequest.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordConfirmation, registerRequest.passwordConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketName, registerRequest.marketName)) {
            return false;
        }
        // marketType is compared by reference rather than with areEqual.
        if (this.marketType != registerRequest.marketType) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, registerRequest.currency);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all seven fields in declaration order, with int arithmetic
        // wrapping on overflow. If every field hash were 1, the steps give 31, 992, 30783, 954304,
        // 29583455, 917087136 and finally 917087137.
        int phoneHash = this.phone.hashCode() * 31;
        int emailHash = (this.email.hashCode() + phoneHash) * 31;
        int passwordHash = (this.password.hashCode() + emailHash) * 31;
        int confirmationHash = (this.passwordConfirmation.hashCode() + passwordHash) * 31;
        int marketNameHash = (this.marketName.hashCode() + confirmationHash) * 31;
        int marketTypeHash = (this.marketType.hashCode() + marketNameHash) * 31;
        return this.currency.hashCode() + marketTypeHash;
    }

    @Override
    public final String toString() {
        // Prints every field, both password values included, in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterRequest(phone=");
        sb.append(this.phone);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordConfirmation=");
        sb.append(this.passwordConfirmation);
        sb.append(", marketName=");
        sb.append(this.marketName);
        sb.append(", marketType=");
        sb.append(this.marketType);
        sb.append(", currency=");
        return sb.append(this.currency).append(")").toString();
    }
}
