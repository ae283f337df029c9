/*
 * Reads and writes CustomersToUpdate with kotlinx.serialization as a structure with one required
 * element, customers. The static block builds a single instance and descriptor once. deserialize
 * loops over element indexes, records the ones it has seen in a bit mask and passes that mask to
 * the CustomersToUpdate constructor, which rejects input that lacks customers. serialize writes
 * that one element every time.
 */
package app.customers.sync;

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


import kotlin.jvm.internal.Intrinsics;

public final class CustomersToUpdateSerializer implements GeneratedSerializer {

    public static final CustomersToUpdateSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CustomersToUpdateSerializer customersToUpdateSerializer = new CustomersToUpdateSerializer();
        instance = customersToUpdateSerializer;
        // The descriptor identifies the type by this serial name, not by the Java class name; the
        // final 1 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.customers.source.remote.CustomersToUpdate", customersToUpdateSerializer, 1);
        // false marks customers as not optional, which matches the required-bit check in the
        // CustomersToUpdate constructor.
        pluginGeneratedSerialDescriptor.addElement("customers", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the list serializer held by CustomersToUpdate, so both classes share one
        // instance.
        return new KSerializer[]{CustomersToUpdate.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = CustomersToUpdate.childSerializers;
        // The return value is ignored; the index loop below reads elements in any order.
        beginStructure.decodeSequentially();
        boolean z = true;
        int i = 0;
        Object obj = null;
        while (z) {
            // -1 ends the structure, index 0 is customers, and any other index throws
            // UnknownFieldException.
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // If customers appears more than once, the earlier value is passed back in as the
                // previous value.
                obj = beginStructure.decodeSerializableElement(descriptor2, 0, serializerArr[0], obj);
                i |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        // If customers never appeared, i is still 0 and the constructor throws the missing-field
        // exception.
        return new CustomersToUpdate(i, (List) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CustomersToUpdate customersToUpdate = (CustomersToUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected before any output is written.
        Intrinsics.checkNotNullParameter(customersToUpdate, "value");
        final PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, CustomersToUpdate.childSerializers[0], customersToUpdate.customers);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CustomersToUpdate has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
