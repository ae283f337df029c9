package app.sellers.update;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.ui9.g9_2;
import app.ui9.w8_2;

// Generated serializer for DTO
public final class RegisterSellerRequestSerializer implements GeneratedSerializer {
    public static final RegisterSellerRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built because the descriptor takes the
        // serializer as an argument.
        RegisterSellerRequestSerializer serializer = new RegisterSellerRequestSerializer();
        INSTANCE = serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.RegisterSellerRequest", serializer, 6);
        // The element order 0 to 5 must match the indexes in deserialize, serialize and
        // childSerializers. All six are marked non-optional.
        pluginDescriptor.b("email", false);
        pluginDescriptor.b("phone", false);
        pluginDescriptor.b("password", false);
        pluginDescriptor.b("password_confirmation", false);
        pluginDescriptor.b("seller_type", false);
        pluginDescriptor.b("rights", false);
        descriptor = pluginDescriptor;
    }

    /**
     * Positions 0 (email) and 5 (rights) are wrapped with fm.b_2.m. hashCode treats only these two
     * as possibly null.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = RegisterSellerRequest.childSerializers;
        return new kotlinx.serialization.KSerializer[] { fm.b_2.m(n10.p1_2.a), n10.p1_2.a, n10.p1_2.a, n10.p1_2.a, serializers[4], fm.b_2.m(serializers[5]) };
    }

    @Override
    public final Object deserialize(m10.c_2 decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        m10.a_2 beginStructure = decoder.c(serialDesc);
        kotlinx.serialization.KSerializer[] serializers = RegisterSellerRequest.childSerializers;
        beginStructure.t();
        boolean inputDone = true;
        java.lang.String email = null;
        java.lang.String phone = null;
        java.lang.String password = null;
        java.lang.String passwordConfirmation = null;
        SellerType sellerType = null;
        Object rights = null;
        // Each field read sets one bit, email 1 up to rights 32. A complete input gives 0b111111,
        // which is 63.
        int inputElementCtr = 0;

        while (inputDone) {
            // The loop reads until index -1. If an index repeats, the later value overwrites the
            // earlier one and the bit stays set.
            int index = beginStructure.F(serialDesc);
            switch (index) {
                case -1:
                    inputDone = false;
                    break;
                case 0:
                    email = (java.lang.String) beginStructure.w(serialDesc, 0, n10.p1_2.a, email);
                    inputElementCtr |= 1;
                    break;
                case 1:
                    phone = beginStructure.x(serialDesc, 1);
                    inputElementCtr |= 2;
                    break;
                case 2:
                    password = beginStructure.x(serialDesc, 2);
                    inputElementCtr |= 4;
                    break;
                case 3:
                    passwordConfirmation = beginStructure.x(serialDesc, 3);
                    inputElementCtr |= 8;
                    break;
                case 4:
                    sellerType = (SellerType) beginStructure.q(serialDesc, 4, serializers[4], sellerType);
                    inputElementCtr |= 16;
                    break;
                case 5:
                    rights = beginStructure.w(serialDesc, 5, serializers[5], rights);
                    inputElementCtr |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 stops decoding with k10.m_2.
                    throw new k10.m_2(index);
            }
        }

        beginStructure.a(serialDesc);
        return new RegisterSellerRequest(inputElementCtr, email, phone, password, passwordConfirmation, sellerType, (java.util.Set) rights);
    }

    @Override
    public final l10.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(m10.d_2 encoder, Object value) {
        RegisterSellerRequest obj = (RegisterSellerRequest) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        m10.b_2 output = encoder.c(serialDesc);
        RegisterSellerRequestCompanion target = RegisterSellerRequest.Companion;
        output.n(serialDesc, 0, n10.p1_2.a, obj.email);
        // The structure encoder must be a w8_2, or the cast throws ClassCastException.
        w8_2 outputImpl = (w8_2) output;
        outputImpl.z(serialDesc, 1, obj.phone);
        outputImpl.z(serialDesc, 2, obj.password);
        outputImpl.z(serialDesc, 3, obj.passwordConfirmation);
        outputImpl.y(serialDesc, 4, RegisterSellerRequest.childSerializers[4], obj.sellerType);
        output.n(serialDesc, 5, RegisterSellerRequest.childSerializers[5], obj.rights);
        output.a(serialDesc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return g9_2.a;
    }
}
