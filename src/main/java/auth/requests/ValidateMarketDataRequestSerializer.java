/*
 * Converts ValidateMarketDataRequest to and from a three-element structure keyed market_name,
 * market_type and currency. The static block builds the singleton and its descriptor, whose
 * element order fixes indices 0 to 2. deserialize reads elements by index into locals and a
 * bitmask passed to the request's checking constructor. serialize writes them in index order using
 * the MarketType serializer from ValidateMarketDataRequest.serializers.
 */
package auth.requests;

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

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.onboarding2.MarketType;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateMarketDataRequestSerializer implements GeneratedSerializer {
    public static final ValidateMarketDataRequestSerializer Instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ValidateMarketDataRequestSerializer validateMarketDataRequestSerializer = new ValidateMarketDataRequestSerializer();
        Instance = validateMarketDataRequestSerializer;
        // The quoted serial name, not the Java class name, is what the descriptor reports; 3 is
        // the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.auth.models.registration.ValidateMarketDataRequest", validateMarketDataRequestSerializer, 3);
        // These calls fix indices 0, 1 and 2, which deserialize's branches, serialize's calls and
        // the seenFields bits depend on; false makes each key required.
        serialDescriptor.addElement("market_name", false);
        serialDescriptor.addElement("market_type", false);
        serialDescriptor.addElement("currency", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ValidateMarketDataRequest.serializers;
        // Index 1 takes the MarketType serializer; the other two are strings.
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ValidateMarketDataRequest.serializers;
        // Its result is ignored; elements always go through the index loop.
        composite.decodeSequentially();
        boolean shouldDecode = true;
        int seenFields = 0;
        String marketName = null;
        // Kept as Object so it can be passed back as the previous value when decoding.
        Object marketType = null;
        String currency = null;
        while (shouldDecode) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends the structure.
            if (index == -1) {
                shouldDecode = false;
            } else if (index == 0) {
                marketName = composite.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // Passing the earlier marketType as the previous value matters only if the key
                // repeats.
                marketType = composite.decodeSerializableElement(serialDescriptor, 1, serializers[1], marketType);
                seenFields |= 2;
            } else if (index != 2) {
                throw new UnknownFieldException(index);
            } else {
                currency = composite.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // All three keys give seenFields 7; with any fewer the constructor throws.
        return new ValidateMarketDataRequest(seenFields, marketName, (MarketType) marketType, currency);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ValidateMarketDataRequest validateMarketDataRequest = (ValidateMarketDataRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(validateMarketDataRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        structuredEncoder.encodeStringElement(serialDescriptor, 0, validateMarketDataRequest.marketName);
        // Uses the same slot as decoding, so MarketType round-trips through one serializer.
        structuredEncoder.encodeSerializableElement(serialDescriptor, 1, ValidateMarketDataRequest.serializers[1], validateMarketDataRequest.marketType);
        structuredEncoder.encodeStringElement(serialDescriptor, 2, validateMarketDataRequest.currency);
        structuredEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
