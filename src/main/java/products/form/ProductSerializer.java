package products.form;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.m_2;

import models.AmountUnit;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.q0_2;
import kotlinx.serialization.internal.v_2;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.ui9.w8_2;

import uuid.UuidSerializer;

public final class ProductSerializer implements GeneratedSerializer {

    public static final ProductSerializer INSTANCE = new ProductSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Fourteen elements. Their order here is the index used everywhere below and in
        // Product.typeSerializers.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                "com.dalsadex.domain.products.form.model.Product",
                INSTANCE, 14
        );

        serialDesc.b("product_id", false);
        serialDesc.b("model", false);
        serialDesc.b("amount", false);
        serialDesc.b("per_stack", false);
        serialDesc.b("price", false);
        // The elements flagged true (purchase_price, photo and the four timestamps) are the ones
        // the Product constructor sets to null when their bit is clear.
        serialDesc.b("purchase_price", true);
        serialDesc.b("photo", true);
        serialDesc.b("unit", false);
        serialDesc.b("barcode", false);
        serialDesc.b("is_discount_prohibited", false);
        serialDesc.b("created_at", true);
        serialDesc.b("updated_at", true);
        serialDesc.b("deleted_at", true);
        serialDesc.b("synced_at", true);

        descriptor = serialDesc;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] kSerializers = Product.typeSerializers;

        // One entry per element, in descriptor order. Slot 7 comes from Product.typeSerializers,
        // so unit uses the same serializer on both the read and write paths.
        return new kotlinx.serialization.KSerializer[] {
                UuidSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                v_2.a,
                q0_2.a,
                v_2.a,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(v_2.a),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                kSerializers[7],
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE)
        };
    }

    @Override
    public l10.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.a;
    }

    @Override
    public Object deserialize(m10.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor = ProductSerializer.descriptor;
        m10.a_2 decoderInstance = decoder.c(descriptor);
        kotlinx.serialization.KSerializer[] typeSerializers = Product.typeSerializers;
        decoderInstance.t();

        // Primitive fields start at zero or false; the required-bit check in the Product
        // constructor ensures each was actually read.
        long perStack = 0;
        UUID productId = null;
        double price = 0.0;
        double amount = 0.0;
        Double purchasePrice = null;
        String photo = null;
        String model = null;
        String barcode = null;
        Instant deletedAt = null;
        Instant createdAt = null;
        Instant updatedAt = null;
        Instant syncedAt = null;
        AmountUnit unit = null;

        boolean decoding = true;
        boolean discountProhibited = false;
        // i collects bit 1 << index for each decoded index. For example, reading model (1) and
        // unit (7) gives 2 | 128 = 130.
        int i = 0;

        while (decoding) {
            int index = decoderInstance.F(descriptor);

            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    productId = (UUID) decoderInstance.q(descriptor, 0, UuidSerializer.INSTANCE, productId);
                    i |= 1;
                    break;
                case 1:
                    model = decoderInstance.x(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    amount = decoderInstance.i(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    perStack = decoderInstance.j(descriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    price = decoderInstance.i(descriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    purchasePrice = (Double) decoderInstance.w(descriptor, 5, v_2.a, purchasePrice);
                    i |= 32;
                    break;
                case 6:
                    photo = (String) decoderInstance.w(descriptor, 6, StringSerializer.INSTANCE, photo);
                    i |= 64;
                    break;
                case 7:
                    unit = (AmountUnit) decoderInstance.q(descriptor, 7, typeSerializers[7], unit);
                    i |= 128;
                    break;
                case 8:
                    barcode = (String) decoderInstance.w(descriptor, 8, StringSerializer.INSTANCE, barcode);
                    i |= 256;
                    break;
                case 9:
                    discountProhibited = decoderInstance.y(descriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    createdAt = (Instant) decoderInstance.w(descriptor, 10, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
                    i |= 1024;
                    break;
                case 11:
                    updatedAt = (Instant) decoderInstance.w(descriptor, 11, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
                    i |= 2048;
                    break;
                case 12:
                    deletedAt = (Instant) decoderInstance.w(descriptor, 12, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
                    i |= 4096;
                    break;
                case 13:
                    syncedAt = (Instant) decoderInstance.w(descriptor, 13, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, syncedAt);
                    i |= 8192;
                    break;
                default:
                    // Any index outside 0 to 13 throws rather than being skipped.
                    throw new m_2(index);
            }
        }

        decoderInstance.a(descriptor);
        // The constructor checks i against 927 and nulls every optional field whose bit is clear.
        return new Product(
                i, productId, model,
                amount, perStack,
                price, purchasePrice,
                photo, unit, barcode,
                discountProhibited, createdAt,
                updatedAt, deletedAt, syncedAt
        );
    }

    @Override
    public void serialize(m10.d_2 encoder, Object obj) {
        Product value = (Product) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        PluginGeneratedSerialDescriptor descriptor = ProductSerializer.descriptor;
        m10.b_2 encoderInstance = encoder.c(descriptor);
        ProductCompanion companion = Product.Companion;
        w8_2 writer = (w8_2) encoderInstance;

        writer.y(descriptor, 0, UuidSerializer.INSTANCE, value.productId);
        writer.z(descriptor, 1, value.model);
        writer.t(descriptor, 2, value.amount);
        writer.x(descriptor, 3, value.perStack);
        writer.t(descriptor, 4, value.price);

        // A null optional field is skipped unless j returns true for this descriptor. On decode
        // its bit then stays clear and the field comes back null, so null survives the round trip.
        if (writer.j(descriptor) || value.purchasePrice != null) {
            writer.n(descriptor, 5, v_2.a, value.purchasePrice);
        }

        if (writer.j(descriptor) || value.photo != null) {
            writer.n(descriptor, 6, StringSerializer.INSTANCE, value.photo);
        }

        writer.y(descriptor, 7, Product.typeSerializers[7], value.unit);
        // barcode is written even when null, because its bit is required on decode.
        writer.n(descriptor, 8, StringSerializer.INSTANCE, value.barcode);
        writer.s(descriptor, 9, value.isDiscountProhibited);

        if (writer.j(descriptor) || value.createdAt != null) {
            writer.n(descriptor, 10, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.createdAt);
        }

        if (writer.j(descriptor) || value.updatedAt != null) {
            writer.n(descriptor, 11, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.updatedAt);
        }

        if (writer.j(descriptor) || value.deletedAt != null) {
            writer.n(descriptor, 12, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.deletedAt);
        }

        if (writer.j(descriptor) || value.syncedAt != null) {
            writer.n(descriptor, 13, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.syncedAt);
        }

        encoderInstance.a(descriptor);
    }

}
