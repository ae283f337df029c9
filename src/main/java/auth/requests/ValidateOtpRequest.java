package auth.requests;

@k10.i_2
public final class ValidateOtpRequest {

    public static final ValidateOtpRequestCompanion Companion = new ValidateOtpRequestCompanion();

    public final String phone;
    public final String code;

    public ValidateOtpRequest(int seen1, String phone, String code) {
        // Deserialization constructor: seen1 needs bits 0 and 1 (mask 3) for phone and code. If
        // either is missing, the throw below means construction never completes.
        if (3 != (seen1 & 3)) {
            xv.a_2.K(seen1, 3, ValidateOtpRequestSerializer.descriptor);
            throw null;
        }
        this.phone = phone;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidateOtpRequest)) return false;

        ValidateOtpRequest that = (ValidateOtpRequest) other;
        return xv.a_2.f(this.phone, that.phone) && xv.a_2.f(this.code, that.code);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced without a null check, so hashCode throws on a null phone or
        // code.
        int result = phone.hashCode();
        return result * 31 + code.hashCode();
    }

    @Override
    public String toString() {
        return "ValidateOtpRequest(phone=" + this.phone + ", code=" + this.code + ")";
    }

    public ValidateOtpRequest(String phone, String code) {
        xv.a_2.m(phone, "phone");
        xv.a_2.m(code, "code");

        this.phone = phone;
        this.code = code;
    }

}
