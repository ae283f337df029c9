package app.sellers.update;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.ui9.g9_2;
import app.ui9.w8_2;

import uuid.UuidSerializer;

// Generated serializer for DTO
public final class SellerSerializer implements GeneratedSerializer {
    public static final SellerSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SellerSerializer serializer = new SellerSerializer();
        INSTANCE = serializer;
        // Ten elements in total. Indexes 0 to 5 are required, and the timestamps 6 to 9 are
        // optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.Seller", serializer, 10);
        pluginDescriptor.b("seller_id", false);
        pluginDescriptor.b("email", false);
        pluginDescriptor.b("phone", false);
        pluginDescriptor.b("seller_type", false);
        pluginDescriptor.b("rights", false);
        pluginDescriptor.b("is_active", false);
        // The timestamps are optional and may be absent from the input
        boolean allDefault = true;
        pluginDescriptor.b("created_at", allDefault);
        pluginDescriptor.b("updated_at", allDefault);
        pluginDescriptor.b("deleted_at", allDefault);
        pluginDescriptor.b("synced_at", allDefault);
        descriptor = pluginDescriptor;
    }

    /**
     * Index 0 uses UuidSerializer. Email (1), rights (4) and the four timestamps are wrapped with
     * fm.b_2.m.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = Seller.childSerializers;
        return new kotlinx.serialization.KSerializer[] { UuidSerializer.INSTANCE, fm.b_2.m(n10.p1_2.a), n10.p1_2.a, serializers[3], fm.b_2.m(serializers[4]), n10.g_2.a, fm.b_2.m(j10.g_2.a), fm.b_2.m(j10.g_2.a), fm.b_2.m(j10.g_2.a), fm.b_2.m(j10.g_2.a) };
    }

    @Override
    public final Object deserialize(m10.c_2 decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        m10.a_2 beginStructure = decoder.c(serialDesc);
        kotlinx.serialization.KSerializer[] serializers = Seller.childSerializers;
        beginStructure.t();
        boolean inputDone = true;
        UUID sellerId = null;
        java.lang.String email = null;
        java.lang.String phone = null;
        SellerType sellerType = null;
        Object rights = null;
        boolean isActive = false;
        Instant createdAt = null;
        Instant updatedAt = null;
        Instant deletedAt = null;
        Instant syncedAt = null;
        // The bits run from 1 (sellerId) to 512 (syncedAt). Input with only the required fields
        // gives 63. Adding createdAt gives 127.
        int inputElementCtr = 0;

        while (inputDone) {
            int index = beginStructure.F(serialDesc);
            switch (index) {
                case -1:
                    inputDone = false;
                    break;
                case 0:
                    sellerId = (UUID) beginStructure.q(serialDesc, 0, UuidSerializer.INSTANCE, sellerId);
                    inputElementCtr |= 0x1;
                    break;
                case 1:
                    email = (java.lang.String) beginStructure.w(serialDesc, 1, n10.p1_2.a, email);
                    inputElementCtr |= 2;
                    break;
                case 2:
                    phone = beginStructure.x(serialDesc, 2);
                    inputElementCtr |= 4;
                    break;
                case 3:
                    sellerType = (SellerType) beginStructure.q(serialDesc, 3, serializers[3], sellerType);
                    inputElementCtr |= 8;
                    break;
                case 4:
                    rights = beginStructure.w(serialDesc, 4, serializers[4], rights);
                    inputElementCtr |= 16;
                    break;
                case 5:
                    // isActive stays false unless index 5 is read. The seen0 check in Seller
                    // rejects input without it.
                    isActive = beginStructure.y(serialDesc, 5);
                    inputElementCtr |= 32;
                    break;
                case 6:
                    createdAt = (Instant) beginStructure.w(serialDesc, 6, j10.g_2.a, createdAt);
                    inputElementCtr |= 64;
                    break;
                case 7:
                    updatedAt = (Instant) beginStructure.w(serialDesc, 7, j10.g_2.a, updatedAt);
                    inputElementCtr |= 128;
                    break;
                case 8:
                    deletedAt = (Instant) beginStructure.w(serialDesc, 8, j10.g_2.a, deletedAt);
                    inputElementCtr |= 256;
                    break;
                case 9:
                    syncedAt = (Instant) beginStructure.w(serialDesc, 9, j10.g_2.a, syncedAt);
                    inputElementCtr |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 stops decoding with k10.m_2.
                    throw new k10.m_2(index);
            }
        }

        beginStructure.a(serialDesc);
        return new Seller(inputElementCtr, sellerId, email, phone, sellerType, (java.util.Set) rights, isActive, createdAt, updatedAt, deletedAt, syncedAt);
    }

    @Override
    public final l10.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(m10.d_2 encoder, Object value) {
        Seller obj = (Seller) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        m10.b_2 output = encoder.c(serialDesc);
        SellerCompanion target = Seller.Companion;
        // The structure encoder must be a w8_2, or the cast throws ClassCastException.
        w8_2 outputImpl = (w8_2) output;
        outputImpl.y(serialDesc, 0, UuidSerializer.INSTANCE, obj.sellerId);
        outputImpl.n(serialDesc, 1, n10.p1_2.a, obj.email);
        outputImpl.z(serialDesc, 2, obj.phone);
        outputImpl.y(serialDesc, 3, Seller.childSerializers[3], obj.sellerType);
        outputImpl.n(serialDesc, 4, Seller.childSerializers[4], obj.rights);
        outputImpl.s(serialDesc, 5, obj.isActive);
        // Optional timestamps are written only when set or when defaults are encoded
        Instant createdAt = obj.createdAt;
        // outputImpl.j is checked again for each field. A null timestamp that is skipped leaves
        // its bit clear when read back, so Seller stores null again.
        if (outputImpl.j(serialDesc) || createdAt != null) {
            outputImpl.n(serialDesc, 6, j10.g_2.a, createdAt);
        }
        Instant updatedAt = obj.updatedAt;
        if (outputImpl.j(serialDesc) || updatedAt != null) {
            outputImpl.n(serialDesc, 7, j10.g_2.a, updatedAt);
        }
        Instant deletedAt = obj.deletedAt;
        if (outputImpl.j(serialDesc) || deletedAt != null) {
            outputImpl.n(serialDesc, 8, j10.g_2.a, deletedAt);
        }
        Instant syncedAt = obj.syncedAt;
        if (outputImpl.j(serialDesc) || syncedAt != null) {
            outputImpl.n(serialDesc, 9, j10.g_2.a, syncedAt);
        }
        output.a(serialDesc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return g9_2.a;
    }
}
