package auth.requests;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.onboarding2.MarketType;
import app.upload.EnumNames;
import app.util.Asserts;

import xv.a_2;

/**
 * Registration payload. All seven fields are required in the serialized form.
 */
@Serializable
public final class RegisterRequest {
    public static final RegisterRequestCompanion Companion = new RegisterRequestCompanion();
    /**
     * Positions match the descriptor element indices. Only index 5 (marketType) holds a
     * serializer, and the serializer reads only that slot.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, MarketType.Companion.serializer(), null};
    public final String currency;
    public final String email;
    public final String marketName;
    public final MarketType marketType;
    public final String password;
    public final String passwordConfirmation;
    public final String phone;

    public RegisterRequest(int seenFields, String phone, String email, String password, String passwordConfirmation, String marketName, MarketType marketType, String currency) {
        // 127 sets bits 0 to 6, one bit per field in descriptor order. Adding or removing a field
        // means changing this mask and the serializer together.
        if (127 != (seenFields & 127)) {
            // reports the missing required fields
            a_2.K(seenFields, 127, RegisterRequestSerializer.descriptor);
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
     * Constructor for direct callers. Each argument goes to a_2.m under its parameter name before
     * any field is set.
     */
    public RegisterRequest(String phone, String email, String password, String passwordConfirmation, String marketName, MarketType marketType, String currency) {
        a_2.m(phone, "phone");
        a_2.m(email, "email");
        a_2.m(password, "password");
        a_2.m(passwordConfirmation, "passwordConfirmation");
        a_2.m(marketName, "marketName");
        a_2.m(marketType, "marketType");
        a_2.m(currency, "currency");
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
        if (!a_2.f(this.phone, registerRequest.phone)) {
            return false;
        }
        if (!a_2.f(this.email, registerRequest.email)) {
            return false;
        }
        if (!a_2.f(this.password, registerRequest.password)) {
            return false;
        }
        if (!a_2.f(this.passwordConfirmation, registerRequest.passwordConfirmation)) {
            return false;
        }
        if (!a_2.f(this.marketName, registerRequest.marketName)) {
            return false;
        }
        // marketType is compared by reference, so equality relies on each MarketType value being a
        // single shared instance.
        if (this.marketType != registerRequest.marketType) {
            return false;
        }
        return a_2.f(this.currency, registerRequest.currency);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in descriptor order with multiplier 31, so reordering these steps
        // changes every hash.
        int phoneHash = this.phone.hashCode() * 31;
        int emailHash = EnumNames.combineHash(this.email, phoneHash, 31);
        int passwordHash = EnumNames.combineHash(this.password, emailHash, 31);
        int confirmationHash = EnumNames.combineHash(this.passwordConfirmation, passwordHash, 31);
        int marketNameHash = EnumNames.combineHash(this.marketName, confirmationHash, 31);
        // marketType is added before the final multiplication, and currency is added last without
        // one.
        int marketTypeHash = (this.marketType.hashCode() + marketNameHash) * 31;
        return this.currency.hashCode() + marketTypeHash;
    }

    @Override
    public final String toString() {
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
        return Asserts.appendAndClose(sb, this.currency, ")");
    }
}
