/*
 * Converts CountryName to and from a structure of two required string elements, en at index 0 and
 * ru at index 1, through kotlinx.serialization encoders and decoders. The static descriptor fixes
 * the element names and indexes that serialize, deserialize and the CountryName constructor's
 * missing-field check all rely on. INSTANCE is shared and reached through the companion's
 * serializer(). Decoding accepts the two elements in whatever order the decoder reports them and
 * records each one in a bitmask.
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

public final class CountryNameSerializer implements GeneratedSerializer {
    /**
     * Declared before descriptor, so it is already non-null when the static block passes it to the
     * descriptor constructor.
     */
    public static final CountryNameSerializer INSTANCE = new CountryNameSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.dalsadex.data.countries.model.CountryName", INSTANCE, 2);
        // Insertion order sets the indexes 0 and 1 used below, and false marks each element as not
        // optional.
        desc.addElement("en", false);
        desc.addElement("ru", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element, in descriptor index order.
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String en = null;
        boolean running = true;
        int seen = 0;
        String ru = null;
        while (running) {
            // -1 signals that the structure has no more elements; any index other than 0 or 1 is
            // rejected with UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                en = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                ru = input.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // The constructor checks seen, so a missing en or ru throws here instead of producing a
        // half-filled object.
        return new CountryName(seen, en, ru);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CountryName value = (CountryName) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        // Both elements are written on every call, in index order.
        writer.encodeStringElement(desc, 0, value.en);
        writer.encodeStringElement(desc, 1, value.ru);
        writer.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CountryName is not generic, so there are no type-parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
