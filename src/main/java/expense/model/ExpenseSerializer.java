/*
 * Converts Expense to and from a seven-element structure through kotlinx.serialization. The static
 * descriptor fixes the element order, the keys and which elements are optional. deserialize reads
 * elements in any order into locals while building a bitmask of seen indices, then Expense's mask
 * constructor rejects missing required elements and nulls out absent timestamps. serialize always
 * writes the first three elements and writes each timestamp only when it is set or the encoder
 * asks for defaults, so a null timestamp comes back null after a round trip.
 */
package expense.model;


import kotlinx.datetime.Instant;


import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


import uuid.UuidSerializer;

public final class ExpenseSerializer implements GeneratedSerializer {
    public static final ExpenseSerializer INSTANCE = new ExpenseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 7 is the element count; it must match the seven addElement calls and the seven
        // childSerializers slots.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.finance.expense_notebook.model.Expense", INSTANCE, 7);
        descriptor = pluginGeneratedSerialDescriptor;
        // false marks expense_id, desc and amount as required; on decode these set mask bits 1, 2
        // and 4.
        pluginGeneratedSerialDescriptor.addElement("expense_id", false);
        pluginGeneratedSerialDescriptor.addElement("desc", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        // true makes the four timestamps optional, so input may omit them; their mask bits are 8,
        // 16, 32 and 64.
        pluginGeneratedSerialDescriptor.addElement("created_at", true);
        pluginGeneratedSerialDescriptor.addElement("updated_at", true);
        pluginGeneratedSerialDescriptor.addElement("deleted_at", true);
        pluginGeneratedSerialDescriptor.addElement("synced_at", true);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots follow element index order. The description and the timestamps get nullable
        // wrappers so that null can be read and written.
        KSerializer[] kSerializerArr = new KSerializer[7];
        kSerializerArr[0] = UuidSerializer.INSTANCE;
        kSerializerArr[1] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        kSerializerArr[2] = DoubleSerializer.INSTANCE;
        // Slots 3 to 6 share the ISO 8601 Instant serializer from kotlinx-datetime.
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        kSerializerArr[3] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        kSerializerArr[4] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        kSerializerArr[5] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        kSerializerArr[6] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        int i2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Its result is not used, so elements are always read through the index loop.
        compositeDecoder.decodeSequentially();
        // These are defaults for elements that never arrive. The constructor throws when a
        // required one is unread and ignores unread optional ones, so these zeros and nulls never
        // reach a built Expense.
        double d = 0.0d;
        boolean z = true;
        // obj6 is the id and obj5 the description; obj4, obj3, obj2 and obj are createdAt,
        // updatedAt, deletedAt and syncedAt, matching indices 0 to 6.
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        Object obj5 = null;
        Object obj6 = null;
        // i3 collects one bit per element read; each bit has the value 1 << index.
        int i3 = 0;
        while (true) {
            if (z) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is CompositeDecoder.DECODE_DONE. Clearing z makes the next pass close the
                    // structure and build the Expense.
                    case -1:
                        z = false;
                        continue;
                    case 0:
                        obj6 = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, UuidSerializer.INSTANCE, obj6);
                        // Cases that break set i and share the assignment i3 = i after the switch,
                        // while cases that continue update i3 themselves; both paths just OR in
                        // the element's bit.
                        i = i3 | 1;
                        break;
                    case 1:
                        obj5 = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, obj5);
                        i = i3 | 2;
                        break;
                    case 2:
                        // amount is read as a primitive double, not through a nullable wrapper
                        // like the other values.
                        d = compositeDecoder.decodeDoubleElement(pluginGeneratedSerialDescriptor, 2);
                        i2 = i3 | 4;
                        i3 = i2;
                        continue;
                    case 3:
                        obj4 = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, obj4);
                        i2 = i3 | 8;
                        i3 = i2;
                        continue;
                    case 4:
                        obj3 = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, obj3);
                        i2 = i3 | 16;
                        i3 = i2;
                        continue;
                    case 5:
                        obj2 = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, obj2);
                        i2 = i3 | 32;
                        i3 = i2;
                        continue;
                    case 6:
                        obj = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, obj);
                        i = i3 | 64;
                        break;
                    default:
                        // An index outside 0 to 6 does not exist in the descriptor and aborts
                        // decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
                i3 = i;
            } else {
                compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
                // Example: input with expense_id, desc, amount and updated_at gives i3 = 1+2+4+16
                // = 23. The constructor accepts it because 23 & 7 = 7, and it keeps only updatedAt
                // among the timestamps. Without amount, i3 = 19 and 19 & 7 = 3, so the constructor
                // throws a missing-field error.
                return new Expense(i3, (UUID) obj6, (String) obj5, d, (Instant) obj4, (Instant) obj3, (Instant) obj2, (Instant) obj);
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Expense expense = (Expense) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(expense, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder streamingCompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The three required elements are always written, the nullable description included, so
        // the decoder always sets bits 1, 2 and 4.
        streamingCompositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, UuidSerializer.INSTANCE, expense.expenseId);
        streamingCompositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, expense.description);
        streamingCompositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 2, expense.amount);
        // optional fields are written when defaults are encoded or the value is set
        if (streamingCompositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || expense.createdAt != null) {
            streamingCompositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, expense.createdAt);
        }
        if (streamingCompositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || expense.updatedAt != null) {
            streamingCompositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, expense.updatedAt);
        }
        if (streamingCompositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || expense.deletedAt != null) {
            streamingCompositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, expense.deletedAt);
        }
        if (streamingCompositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || expense.syncedAt != null) {
            streamingCompositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, expense.syncedAt);
        }
        // Closes the structure. Any timestamp skipped above leaves its bit clear on decode, so
        // that field comes back null.
        streamingCompositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Expense has no type parameters, so the empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
