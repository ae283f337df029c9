/*
 * Reads and writes ExportEntities with kotlinx.serialization as a structure of five optional list
 * elements. The static block builds a single instance and a descriptor that names the elements.
 * childSerializers, deserialize and serialize all take the list serializers from
 * ExportEntities.childSerializers by index. deserialize tracks which elements arrived in a bit
 * mask and lets the ExportEntities mask constructor fill the rest with empty lists. serialize
 * skips lists equal to the empty default unless the encoder asks for defaults.
 */
package app.dataexport;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.collections.EmptyList;


import kotlin.jvm.internal.Intrinsics;

public final class ExportEntitiesSerializer implements GeneratedSerializer {

    public static final ExportEntitiesSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ExportEntitiesSerializer exportEntitiesSerializer = new ExportEntitiesSerializer();
        instance = exportEntitiesSerializer;
        // The descriptor identifies the type by this serial name; the final 5 is the element
        // count, and the addElement calls below must match it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.data_export.domain.model.ExportEntities", exportEntitiesSerializer, 5);
        // true marks each element optional, so input may leave out any of them.
        pluginGeneratedSerialDescriptor.addElement("products", true);
        pluginGeneratedSerialDescriptor.addElement("customers", true);
        pluginGeneratedSerialDescriptor.addElement("expenses", true);
        // The serialized key is orderWithProducts while the field is orderWithOrderProducts, so
        // input must use this key for that list.
        pluginGeneratedSerialDescriptor.addElement("orderWithProducts", true);
        pluginGeneratedSerialDescriptor.addElement("payments", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor's element indexes 0 to 4.
        return new KSerializer[]{ExportEntities.childSerializers[0], ExportEntities.childSerializers[1], ExportEntities.childSerializers[2], ExportEntities.childSerializers[3], ExportEntities.childSerializers[4]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = ExportEntities.childSerializers;
        // The return value is ignored; the index loop below reads elements in any order.
        beginStructure.decodeSequentially();
        Object obj = null;
        boolean z = true;
        int i = 0;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        Object obj5 = null;
        // Each decoded element sets its bit in the mask of present fields
        while (z) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 means no more elements. For example, input with only customers and payments ends
            // the loop with i = 2 | 16 = 18.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                obj = beginStructure.decodeSerializableElement(descriptor2, 0, serializerArr[0], obj);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                obj2 = beginStructure.decodeSerializableElement(descriptor2, 1, serializerArr[1], obj2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                obj3 = beginStructure.decodeSerializableElement(descriptor2, 2, serializerArr[2], obj3);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                obj4 = beginStructure.decodeSerializableElement(descriptor2, 3, serializerArr[3], obj4);
                i |= 8;
            } else if (decodeElementIndex != 4) {
                // Any index outside -1 to 4 throws UnknownFieldException, because the descriptor
                // has only five elements.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                obj5 = beginStructure.decodeSerializableElement(descriptor2, 4, serializerArr[4], obj5);
                i |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Lists that were not seen are still null here, but their bits are clear, so the
        // constructor replaces them with EmptyList.
        return new ExportEntities(i, (List) obj, (List) obj2, (List) obj3, (List) obj4, (List) obj5);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ExportEntities exportEntities = (ExportEntities) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(exportEntities, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        ExportEntitiesCompanion exportEntitiesCompanion = ExportEntities.Companion;

        // Lists equal to the empty default are only written when defaults are encoded
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(exportEntities.products, EmptyList.INSTANCE)) {
            // Under List equality any empty list equals EmptyList, so an empty ArrayList is also
            // skipped; decoding that output restores EmptyList because its bit stays clear.
            beginStructure.encodeSerializableElement(descriptor2, 0, ExportEntities.childSerializers[0], exportEntities.products);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(exportEntities.customers, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 1, ExportEntities.childSerializers[1], exportEntities.customers);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(exportEntities.expenses, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 2, ExportEntities.childSerializers[2], exportEntities.expenses);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(exportEntities.orderWithOrderProducts, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 3, ExportEntities.childSerializers[3], exportEntities.orderWithOrderProducts);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(exportEntities.payments, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 4, ExportEntities.childSerializers[4], exportEntities.payments);
        }
        // Closes the structure even when every element was skipped, so the output is an empty
        // structure rather than nothing.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ExportEntities has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
