package auth.requests;

public final class ValidatePhoneNumberRequestCompanion {

    /**
     * Always returns the same shared instance; nothing is built per call.
     */
    public final k10.b_2 serializer() {
        return ValidatePhoneNumberRequestSerializer.INSTANCE;
    }

}
