package order.model;

import app.time.s_2;

import java.util.UUID;

import k10.m_2;

import n10.d0_2;
import n10.e1_2;
import n10.g_2;
import n10.k0_2;
import n10.p1_2;
import n10.q0_2;
import n10.v_2;

import app.ui9.g9_2;
import app.ui9.w8_2;

import uuid.UuidSerializer;

public final class OrderDtoSerializer implements d0_2 {
    public static final OrderDtoSerializer INSTANCE;
    public static final e1_2 descriptor;

    @Override
    public final k10.b_2[] childSerializers() {
        // Entries must stay in element-index order to line up with the descriptor names. Indices
        // 1, 6 to 8 and 15 to 18 go through fm.b_2.m, and these are the fields OrderDto holds as
        // possibly null.
        k10.b_2[] serializers = new k10.b_2[19];
        serializers[0] = UuidSerializer.INSTANCE;
        serializers[1] = fm.b_2.m(k0_2.a);
        v_2 doubleSerializer = v_2.a;
        serializers[2] = doubleSerializer;
        serializers[3] = doubleSerializer;
        g_2 booleanSerializer = g_2.a;
        serializers[4] = booleanSerializer;
        serializers[5] = doubleSerializer;
        serializers[6] = fm.b_2.m(p1_2.a);
        serializers[7] = fm.b_2.m(p1_2.a);
        serializers[8] = fm.b_2.m(UuidSerializer.INSTANCE);
        serializers[9] = doubleSerializer;
        serializers[10] = p1_2.a;
        serializers[11] = q0_2.a;
        serializers[12] = booleanSerializer;
        serializers[13] = booleanSerializer;
        serializers[14] = doubleSerializer;
        j10.g_2 timestampSerializer = j10.g_2.a;
        serializers[15] = fm.b_2.m(timestampSerializer);
        serializers[16] = fm.b_2.m(timestampSerializer);
        serializers[17] = fm.b_2.m(timestampSerializer);
        serializers[18] = fm.b_2.m(timestampSerializer);
        return serializers;
    }

    static {
        OrderDtoSerializer orderDtoSerializer = new OrderDtoSerializer();
        INSTANCE = orderDtoSerializer;
        // Element indices follow the call order below, 0 to 18. They must match childSerializers,
        // deserialize, serialize and the bit positions in OrderDto's masks. The second argument is
        // true only for the four timestamps, which the seen-mask constructor treats as optional.
        e1_2 serialDescriptor = new e1_2("com.dalsadex.data.orders.model.OrderDto", orderDtoSerializer, 19);
        serialDescriptor.b("order_id", false);
        serialDescriptor.b("client_id", false);
        serialDescriptor.b("discount", false);
        serialDescriptor.b("calculated_discount", false);
        serialDescriptor.b("percent_discount", false);
        serialDescriptor.b("delivery", false);
        serialDescriptor.b("comment", false);
        serialDescriptor.b("photo", false);
        serialDescriptor.b("customer_id", false);
        serialDescriptor.b("commission", false);
        serialDescriptor.b("display_number", false);
        serialDescriptor.b("number", false);
        serialDescriptor.b("is_decline", false);
        serialDescriptor.b("is_debt", false);
        serialDescriptor.b("total_price", false);
        serialDescriptor.b("created_at", true);
        serialDescriptor.b("updated_at", true);
        serialDescriptor.b("deleted_at", true);
        serialDescriptor.b("synced_at", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(m10.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        e1_2 desc = descriptor;
        m10.a_2 input = decoder.c(desc);
        input.t();
        Object orderId = null;
        Object clientId = null;
        int continueReading = 1;
        double discount = 0.0;
        double calculatedDiscount = 0.0;
        double delivery = 0.0;
        double commission = 0.0;
        double totalPrice = 0.0;
        long number = 0L;
        boolean isDecline = false;
        boolean isDebt = false;
        Object comment = null;
        Object photo = null;
        Object customerId = null;
        String displayNumber = null;
        Object createdAt = null;
        Object updatedAt = null;
        Object deletedAt = null;
        Object syncedAt = null;
        boolean isPercentDiscount = false;
        // One bit per element index that was present in the input.
        int seenFields = 0;

        // Elements are read in whatever order F reports them, until F returns -1. An index outside
        // 0 to 18 throws m_2 carrying that index.
        while (continueReading != 0) {
            int index = input.F(desc);
            switch (index) {
                case -1:
                    continueReading = 0;
                    break;
                // Element n sets bit 1 << n. All 15 required elements give 0x7FFF = 32767, and all
                // 19 give 0x7FFFF.
                case 0:
                    orderId = input.q(desc, 0, UuidSerializer.INSTANCE, orderId);
                    seenFields |= 1;
                    break;
                case 1:
                    clientId = input.w(desc, 1, k0_2.a, clientId);
                    seenFields |= 2;
                    break;
                case 2:
                    discount = input.i(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    calculatedDiscount = input.i(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    isPercentDiscount = input.y(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    delivery = input.i(desc, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    comment = input.w(desc, 6, p1_2.a, comment);
                    seenFields |= 64;
                    break;
                case 7:
                    photo = input.w(desc, 7, p1_2.a, photo);
                    seenFields |= 128;
                    break;
                case 8:
                    customerId = input.w(desc, 8, UuidSerializer.INSTANCE, customerId);
                    seenFields |= 256;
                    break;
                case 9:
                    commission = input.i(desc, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    displayNumber = input.x(desc, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    number = input.j(desc, 11);
                    seenFields |= 2048;
                    break;
                case 12:
                    isDecline = input.y(desc, 12);
                    seenFields |= 4096;
                    break;
                case 13:
                    isDebt = input.y(desc, 13);
                    seenFields |= 8192;
                    break;
                case 14:
                    totalPrice = input.i(desc, 14);
                    seenFields |= 16384;
                    break;
                case 15:
                    createdAt = input.w(desc, 15, j10.g_2.a, createdAt);
                    seenFields |= 32768;
                    break;
                case 16:
                    updatedAt = input.w(desc, 16, j10.g_2.a, updatedAt);
                    seenFields |= 65536;
                    break;
                case 17:
                    deletedAt = input.w(desc, 17, j10.g_2.a, deletedAt);
                    seenFields |= 131072;
                    break;
                case 18:
                    syncedAt = input.w(desc, 18, j10.g_2.a, syncedAt);
                    seenFields |= 262144;
                    break;
                default:
                    throw new m_2(index);
            }
        }

        // Ends the structure before the object is built. Each cast assumes the element serializer
        // at that index returned the matching field type.
        input.a(desc);
        // OrderDto checks seenFields, not the locals. A missing required element therefore fails
        // there, even though its local still holds 0, false or null.
        return new OrderDto(seenFields, (UUID) orderId, (Integer) clientId, discount, calculatedDiscount, isPercentDiscount, delivery, (String) comment, (String) photo, (UUID) customerId, commission, displayNumber, number, isDecline, isDebt, totalPrice, (s_2) createdAt, (s_2) updatedAt, (s_2) deletedAt, (s_2) syncedAt);
    }

    @Override
    public final k10.b_2[] typeParametersSerializers() {
        return g9_2.a;
    }

    @Override
    public final void serialize(m10.d_2 encoder, Object object) {
        OrderDto value = (OrderDto) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        e1_2 desc = descriptor;
        m10.b_2 output = encoder.c(desc);
        w8_2 elementEncoder = (w8_2) output;
        // Elements 0 to 14 are always written, in index order. These are the bits deserialize
        // requires.
        elementEncoder.y(desc, 0, UuidSerializer.INSTANCE, value.orderId);
        elementEncoder.n(desc, 1, k0_2.a, value.clientId);
        elementEncoder.t(desc, 2, value.discount);
        elementEncoder.t(desc, 3, value.calculatedDiscount);
        elementEncoder.s(desc, 4, value.isPercentDiscount);
        elementEncoder.t(desc, 5, value.delivery);
        elementEncoder.n(desc, 6, p1_2.a, value.comment);
        elementEncoder.n(desc, 7, p1_2.a, value.photo);
        elementEncoder.n(desc, 8, UuidSerializer.INSTANCE, value.customerId);
        elementEncoder.t(desc, 9, value.commission);
        elementEncoder.z(desc, 10, value.displayNumber);
        elementEncoder.x(desc, 11, value.number);
        elementEncoder.s(desc, 12, value.isDecline);
        elementEncoder.s(desc, 13, value.isDebt);
        elementEncoder.t(desc, 14, value.totalPrice);

        // Optional timestamps are written when the encoder asks for defaults or the value is set.
        if (elementEncoder.j(desc) || value.createdAt != null) {
            elementEncoder.n(desc, 15, j10.g_2.a, value.createdAt);
        }

        if (elementEncoder.j(desc) || value.updatedAt != null) {
            elementEncoder.n(desc, 16, j10.g_2.a, value.updatedAt);
        }

        if (elementEncoder.j(desc) || value.deletedAt != null) {
            elementEncoder.n(desc, 17, j10.g_2.a, value.deletedAt);
        }

        if (elementEncoder.j(desc) || value.syncedAt != null) {
            elementEncoder.n(desc, 18, j10.g_2.a, value.syncedAt);
        }

        output.a(desc);
    }

    @Override
    public final l10.g_2 getDescriptor() {
        return descriptor;
    }
}
