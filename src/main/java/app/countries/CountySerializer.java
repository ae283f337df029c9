/*
 * Converts County to and from a structure of four required elements: three strings (code,
 * phone_code, emoji) and a nested CountryName handled by CountryNameSerializer. The static
 * descriptor fixes the element names and the indexes 0 to 3 that serialize, deserialize and
 * County's missing-field check share. Decoding takes elements in whatever order the decoder yields
 * them. It ORs one bit per element into a mask and leaves the completeness check to the County
 * constructor.
 */
package app.countries;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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

import kotlin.jvm.internal.Intrinsics;

public final class CountySerializer implements GeneratedSerializer {
    /**
     * Must precede descriptor so that the static block can hand a non-null instance to it.
     */
    public static final CountySerializer INSTANCE = new CountySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.dalsadex.data.countries.model.County", INSTANCE, 4);
        desc.addElement("code", false);
        // The encoded name phone_code differs from the field name phoneCode.
        desc.addElement("phone_code", false);
        desc.addElement("emoji", false);
        desc.addElement("name", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        // Order must match the descriptor, so index 3 uses CountryNameSerializer for the nested
        // name.
        return new KSerializer[]{string, string, string, CountryNameSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Held as Object because decodeSerializableElement returns Object; it is cast to
        // CountryName at construction.
        Object name = null;
        boolean running = true;
        String code = null;
        String phoneCode = null;
        String emoji = null;
        int seen = 0;
        while (running) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                code = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                phoneCode = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                emoji = input.decodeStringElement(desc, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // The value decoded so far, which is null on the first occurrence, is passed as
                // the previous value. A repeated name element replaces it.
                name = input.decodeSerializableElement(desc, 3, CountryNameSerializer.INSTANCE, name);
                seen |= 8;
            }
        }
        input.endStructure(desc);
        // If an element never appeared, its variable is still null, but County's constructor
        // throws on the incomplete mask before any field is assigned.
        return new County(seen, code, phoneCode, emoji, (CountryName) name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        County value = (County) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        writer.encodeStringElement(desc, 0, value.code);
        writer.encodeStringElement(desc, 1, value.phoneCode);
        writer.encodeStringElement(desc, 2, value.emoji);
        // The nested name is written as its own structure through CountryNameSerializer.
        writer.encodeSerializableElement(desc, 3, CountryNameSerializer.INSTANCE, value.name);
        writer.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
