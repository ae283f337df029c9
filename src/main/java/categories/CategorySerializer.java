/*
 * Converts Category to and from any kotlinx.serialization format under the serial names
 * category_id, name, parent_category_id and four *_at timestamps. The descriptor fixes element
 * indexes 0..6, and deserialize, serialize and childSerializers all rely on that same order.
 * Decoding collects values by index into locals plus a bitmask and hands them to Category's
 * bitmask constructor, which enforces the required fields. UUIDs go through UuidSerializer and
 * timestamps through the ISO-8601 Instant serializer.
 */
package categories;

import java.util.UUID;

import kotlinx.datetime.Instant;

import kotlinx.datetime.serializers.InstantIso8601Serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import uuid.UuidSerializer;

public final class CategorySerializer implements GeneratedSerializer {
    /**
     * Single shared instance. The static block passes it to the descriptor, so it must be
     * initialised first, which its position above that block ensures.
     */
    public static final CategorySerializer instance = new CategorySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Seven elements; the count must agree with the addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.products.categories.model.Category", instance, 7);
        // The second argument marks an element optional. Indexes 0..2 are required, so an input
        // without parent_category_id fails to decode even though its value may be null.
        pluginGeneratedSerialDescriptor.addElement("category_id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("parent_category_id", false);
        // Elements 3..6 are optional, so inputs may omit the timestamps, and those fields then
        // become null.
        pluginGeneratedSerialDescriptor.addElement("created_at", true);
        pluginGeneratedSerialDescriptor.addElement("updated_at", true);
        pluginGeneratedSerialDescriptor.addElement("deleted_at", true);
        pluginGeneratedSerialDescriptor.addElement("synced_at", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Lists one serializer per element, in index order, for use with the descriptor.
     */
    @Override
    public final KSerializer[] childSerializers() {
        final UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        final InstantIso8601Serializer timeSerializer = InstantIso8601Serializer.INSTANCE;
        // Slot order must match indexes 0..6. Slots 2..6 are wrapped by getNullable, in line with the
        // nullable reads in deserialize.
        return new KSerializer[] {uuidSerializer, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(uuidSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timeSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timeSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timeSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timeSerializer)};
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1 for the end of
     * the structure. Each case stores the value and sets bit 2^index in bitMask0. Example: an
     * input with only category_id, name and created_at ends with bitMask0 = 0b1011, and the
     * constructor then throws because bit 2 is missing.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = CategorySerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is not used; elements are always read by index.
        beginStructure.decodeSequentially();
        // Loop flag, 1 while elements remain and set to 0 by the -1 end marker.
        int i = 1;
        int bitMask0 = 0;
        // Locals start as null and are passed back in as the previous value, so a repeated element
        // replaces the earlier read.
        Object o = null;
        Object o2 = null;
        Object o3 = null;
        Object o4 = null;
        Object o5 = null;
        String s = null;
        Object o6 = null;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case 6: {
                    o = beginStructure.decodeNullableSerializableElement(descriptor, 6, InstantIso8601Serializer.INSTANCE, o);
                    bitMask0 |= 64;
                    continue;
                }
                case 5: {
                    o2 = beginStructure.decodeNullableSerializableElement(descriptor, 5, InstantIso8601Serializer.INSTANCE, o2);
                    bitMask0 |= 32;
                    continue;
                }
                case 4: {
                    o3 = beginStructure.decodeNullableSerializableElement(descriptor, 4, InstantIso8601Serializer.INSTANCE, o3);
                    bitMask0 |= 16;
                    continue;
                }
                case 3: {
                    o4 = beginStructure.decodeNullableSerializableElement(descriptor, 3, InstantIso8601Serializer.INSTANCE, o4);
                    bitMask0 |= 8;
                    continue;
                }
                case 2: {
                    // parent_category_id uses the nullable decode, so an explicit null is accepted
                    // and still sets bit 4.
                    o5 = beginStructure.decodeNullableSerializableElement(descriptor, 2, UuidSerializer.INSTANCE, o5);
                    bitMask0 |= 4;
                    continue;
                }
                case 1: {
                    s = beginStructure.decodeStringElement(descriptor, 1);
                    bitMask0 |= 2;
                    continue;
                }
                case 0: {
                    // category_id uses the non-null decode, matching the plain UuidSerializer slot
                    // in childSerializers.
                    o6 = beginStructure.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, o6);
                    bitMask0 |= 1;
                    continue;
                }
                // Any index other than 0..6 or -1 fails instead of being skipped.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
                case -1:
                    i = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // Unread fields are still null here; the bitmask tells the constructor which of them were
        // present and which to keep.
        return new Category(bitMask0, (UUID)o6, s, (UUID)o5, (Instant)o4, (Instant)o3, (Instant)o2, (Instant)o);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CategorySerializer.descriptor;
    }

    /**
     * Writes elements in index order 0..6. parent_category_id is written even when null, because
     * it is a required element.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final Category category = (Category)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "value");
        final PluginGeneratedSerialDescriptor descriptor = CategorySerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final CompositeEncoder compositeEncoder = (CompositeEncoder)beginStructure;
        compositeEncoder.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, category.categoryId);
        compositeEncoder.encodeStringElement(descriptor, 1, category.name);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, UuidSerializer.INSTANCE, category.parentCategoryId);
        // Optional fields are written when set or when the encoder asks for them.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || category.createdAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, InstantIso8601Serializer.INSTANCE, category.createdAt);
        }
        // Each optional field asks shouldEncodeElementDefault separately. A null timestamp is skipped
        // unless the encoder asks for all optionals.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || category.updatedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, InstantIso8601Serializer.INSTANCE, category.updatedAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || category.deletedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, InstantIso8601Serializer.INSTANCE, category.deletedAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || category.syncedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, InstantIso8601Serializer.INSTANCE, category.syncedAt);
        }
        beginStructure.endStructure(descriptor);
    }

    /**
     * Category has no type parameters, so no serializers are needed here.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
