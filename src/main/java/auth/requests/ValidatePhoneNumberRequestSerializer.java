package auth.requests;

import n10.d0_2;
import n10.e1_2;
import n10.p1_2;

import app.ui9.g9_2;
import app.ui9.w8_2;

public final class ValidatePhoneNumberRequestSerializer implements d0_2 {

    public static final ValidatePhoneNumberRequestSerializer INSTANCE = new ValidatePhoneNumberRequestSerializer();
    public static final e1_2 descriptor;

    static {
        // Element order fixes the indices: phone is 0 and email is 1. childSerializers,
        // deserialize and serialize all rely on these indices, so they must change together.
        e1_2 serialDesc = new e1_2(
                "com.dalsadex.domain.auth.models.registration.ValidatePhoneNumberRequest",
                INSTANCE, 2
        );

        serialDesc.b("phone", false);
        serialDesc.b("email", false);

        descriptor = serialDesc;
    }

    @Override
    public k10.b_2[] childSerializers() {
        return new k10.b_2[] {
                p1_2.a,
                p1_2.a
        };
    }

    @Override
    public l10.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public k10.b_2[] typeParametersSerializers() {
        return g9_2.a;
    }

    @Override
    public Object deserialize(m10.c_2 decoder) {
        xv.a_2.m(decoder, "decoder");

        e1_2 descriptor = ValidatePhoneNumberRequestSerializer.descriptor;
        m10.a_2 decoderInstance = decoder.c(descriptor);
        decoderInstance.t();

        boolean decoding = true;
        // Each decoded index sets bit 1 << index, so keys may arrive in any order. A repeated key
        // overwrites the earlier value.
        int seen = 0;
        String phone = null;
        String email = null;

        while (decoding) {
            int computeIndex = decoderInstance.F(descriptor);

            // -1 ends decoding, and any index other than 0 or 1 throws.
            if (computeIndex == -1) {
                decoding = false;
            } else if (computeIndex == 0) {
                phone = decoderInstance.x(descriptor, 0);
                seen |= 1;
            } else if (computeIndex == 1) {
                email = decoderInstance.x(descriptor, 1);
                seen |= 2;
            } else {
                throw new k10.m_2(computeIndex);
            }
        }

        decoderInstance.a(descriptor);
        // Missing fields are not checked here; the constructor rejects any seen value without both
        // bits.
        return new ValidatePhoneNumberRequest(seen, phone, email);
    }

    @Override
    public void serialize(m10.d_2 encoder, Object value) {
        ValidatePhoneNumberRequest request = (ValidatePhoneNumberRequest) value;
        xv.a_2.m(encoder, "encoder");
        xv.a_2.m(request, "value");

        e1_2 descriptor = ValidatePhoneNumberRequestSerializer.descriptor;
        m10.b_2 encoderInstance = encoder.c(descriptor);
        w8_2 writer = (w8_2) encoderInstance;

        writer.z(descriptor, 0, request.phone);
        writer.z(descriptor, 1, request.email);
        encoderInstance.a(descriptor);
    }

}
