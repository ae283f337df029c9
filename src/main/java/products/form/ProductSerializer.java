/*
 * Converts Product to and from kotlinx.serialization formats as a fourteen-element structure whose
 * snake_case names and indices are fixed by the static descriptor. deserialize collects elements
 * in whatever order the decoder yields them, sets one mask bit per index and passes the mask to
 * Product's mask constructor, which rejects missing required elements and nulls out absent
 * optional ones. serialize writes elements in index order and leaves out null optional elements
 * unless the format asks for defaults. childSerializers, deserialize and serialize must stay in
 * step with the descriptor index for index.
 */
package products.form;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;

import app.measure.MeasureUnit;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import uuid.UuidSerializer;

public final class ProductSerializer implements GeneratedSerializer {

    public static final ProductSerializer INSTANCE = new ProductSerializer();
    /**
     * Shared with Product's mask constructor for missing-field errors; its element order is the
     * index scheme used throughout this class.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                "com.dalsadex.domain.products.form.model.Product",
                INSTANCE, 14
        );

        // true marks the optional elements: purchase_price, photo and the four timestamps. Their
        // bits 32, 64, 1024, 2048, 4096 and 8192 are exactly those absent from the required mask
        // 927, and the two together sum to 16383, all fourteen bits.
        serialDesc.addElement("product_id", false);
        serialDesc.addElement("model", false);
        serialDesc.addElement("amount", false);
        serialDesc.addElement("per_stack", false);
        serialDesc.addElement("price", false);
        serialDesc.addElement("purchase_price", true);
        serialDesc.addElement("photo", true);
        serialDesc.addElement("unit", false);
        // barcode is required as a key, yet its value is read and written with the nullable string
        // serializer, so an explicit null is accepted while a missing key fails.
        serialDesc.addElement("barcode", false);
        serialDesc.addElement("is_discount_prohibited", false);
        serialDesc.addElement("created_at", true);
        serialDesc.addElement("updated_at", true);
        serialDesc.addElement("deleted_at", true);
        serialDesc.addElement("synced_at", true);

        descriptor = serialDesc;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Index 7 takes the enum serializer from Product, so the same instance serves this list,
        // decoding and encoding.
        kotlinx.serialization.KSerializer[] kSerializers = Product.typeSerializers;

        // Entries follow descriptor order; the nullable wrappers mark purchase price, photo,
        // barcode and the four timestamps as elements that may hold null.
        return new kotlinx.serialization.KSerializer[] {
                UuidSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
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
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Product has no type parameters, so this list is empty.
     */
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Required elements missing from the input are not detected here but by the mask check in
     * Product's constructor.
     */
    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor = ProductSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoderInstance = decoder.beginStructure(descriptor);
        kotlinx.serialization.KSerializer[] typeSerializers = Product.typeSerializers;
        decoderInstance.decodeSequentially();

        // These starting values are placeholders: a required element never read leaves its bit
        // clear and the constructor throws, and an optional one is replaced by null.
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
        MeasureUnit unit = null;

        boolean decoding = true;
        boolean discountProhibited = false;
        // Accumulates the presence mask, bit 1 << index for each element decoded.
        int i = 0;

        while (decoding) {
            // -1 signals the end of the structure; any index outside 0 to 13 throws
            // UnknownFieldException.
            int index = decoderInstance.decodeElementIndex(descriptor);

            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    productId = (UUID) decoderInstance.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, productId);
                    i |= 1;
                    break;
                case 1:
                    model = decoderInstance.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    amount = decoderInstance.decodeDoubleElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    perStack = decoderInstance.decodeLongElement(descriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    price = decoderInstance.decodeDoubleElement(descriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    // An explicit null still sets the bit, so Product keeps the null it is given;
                    // purchase_price: null gives bit 32 and a null purchasePrice.
                    purchasePrice = (Double) decoderInstance.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, purchasePrice);
                    i |= 32;
                    break;
                case 6:
                    photo = (String) decoderInstance.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, photo);
                    i |= 64;
                    break;
                case 7:
                    // Decoded with the enum serializer stored at Product.typeSerializers[7], the
                    // same one childSerializers lists.
                    unit = (MeasureUnit) decoderInstance.decodeSerializableElement(descriptor, 7, typeSerializers[7], unit);
                    i |= 128;
                    break;
                case 8:
                    barcode = (String) decoderInstance.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, barcode);
                    i |= 256;
                    break;
                case 9:
                    discountProhibited = decoderInstance.decodeBooleanElement(descriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    createdAt = (Instant) decoderInstance.decodeNullableSerializableElement(descriptor, 10, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
                    i |= 1024;
                    break;
                case 11:
                    updatedAt = (Instant) decoderInstance.decodeNullableSerializableElement(descriptor, 11, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
                    i |= 2048;
                    break;
                case 12:
                    deletedAt = (Instant) decoderInstance.decodeNullableSerializableElement(descriptor, 12, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
                    i |= 4096;
                    break;
                case 13:
                    syncedAt = (Instant) decoderInstance.decodeNullableSerializableElement(descriptor, 13, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, syncedAt);
                    i |= 8192;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure opened by beginStructure before the mask is checked. Example: input
        // lacking only model leaves bit 2 clear, i & 927 is 925 and Product's constructor throws.
        decoderInstance.endStructure(descriptor);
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
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        // A non-Product value throws ClassCastException here; a null one passes the cast and is
        // rejected by the check below.
        Product value = (Product) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        PluginGeneratedSerialDescriptor descriptor = ProductSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        ProductCompanion companion = Product.Companion;

        // Required elements are written unconditionally and in index order.
        writer.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, value.productId);
        writer.encodeStringElement(descriptor, 1, value.model);
        writer.encodeDoubleElement(descriptor, 2, value.amount);
        writer.encodeLongElement(descriptor, 3, value.perStack);
        writer.encodeDoubleElement(descriptor, 4, value.price);

        // A null optional element is omitted unless the format asks for defaults; on decode its
        // bit stays clear and Product restores null, so a null photo reads back as null.
        if (writer.shouldEncodeElementDefault(descriptor, 5) || value.purchasePrice != null) {
            writer.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, value.purchasePrice);
        }

        if (writer.shouldEncodeElementDefault(descriptor, 6) || value.photo != null) {
            writer.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.photo);
        }

        writer.encodeSerializableElement(descriptor, 7, Product.typeSerializers[7], value.unit);
        // barcode is always written, null included, because decoding requires its key.
        writer.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.barcode);
        writer.encodeBooleanElement(descriptor, 9, value.isDiscountProhibited);

        // The four timestamps follow the same omit-when-null rule, each written as an ISO 8601
        // instant.
        if (writer.shouldEncodeElementDefault(descriptor, 10) || value.createdAt != null) {
            writer.encodeNullableSerializableElement(descriptor, 10, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.createdAt);
        }

        if (writer.shouldEncodeElementDefault(descriptor, 11) || value.updatedAt != null) {
            writer.encodeNullableSerializableElement(descriptor, 11, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.updatedAt);
        }

        if (writer.shouldEncodeElementDefault(descriptor, 12) || value.deletedAt != null) {
            writer.encodeNullableSerializableElement(descriptor, 12, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.deletedAt);
        }

        if (writer.shouldEncodeElementDefault(descriptor, 13) || value.syncedAt != null) {
            writer.encodeNullableSerializableElement(descriptor, 13, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.syncedAt);
        }

        writer.endStructure(descriptor);
    }

}
