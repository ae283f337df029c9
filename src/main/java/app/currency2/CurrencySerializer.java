/*
 * Converts Currency to and from a structure of two required string elements, code at index 0 and
 * symbol at index 1. The static descriptor defines these names and indexes for serialize,
 * deserialize and Currency's missing-field check. INSTANCE is reached through the companion's
 * serializer(). Decoding records each element read in a bitmask and lets the Currency constructor
 * reject incomplete input.
 */
package app.currency2;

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

public final class CurrencySerializer implements GeneratedSerializer {
    /**
     * Initialized before descriptor, because the descriptor's construction in the static block
     * takes this instance.
     */
    public static final CurrencySerializer INSTANCE = new CurrencySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.dalsadex.core.currency.domain.model.Currency", INSTANCE, 2);
        // false marks each element as required, and insertion order gives code index 0 and symbol
        // index 1.
        desc.addElement("code", false);
        desc.addElement("symbol", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String symbol = null;
        boolean running = true;
        int seen = 0;
        String code = null;
        while (running) {
            // -1 ends the loop; any index outside 0 and 1 raises UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                code = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // A repeated element replaces the earlier value, and its bit is already set.
                symbol = input.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // Uses the mask constructor rather than the null-checking one, so missing elements surface
        // as a missing-field exception.
        return new Currency(seen, code, symbol);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Currency value = (Currency) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        // Writes code and then symbol, matching the indexes the decoder expects.
        writer.encodeStringElement(desc, 0, value.code);
        writer.encodeStringElement(desc, 1, value.symbol);
        writer.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
