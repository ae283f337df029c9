/*
 * Converts MarketInformation to and from any kotlinx.serialization format through a nine-element
 * descriptor. The static block builds that descriptor once, fixing each element's name and index;
 * childSerializers, deserialize and serialize all rely on the same index order, from 0 seller_type
 * through 8 market_owner_phone. Decoding reads elements in whatever order the decoder yields them,
 * records which ones arrived in a bit mask, and leaves the completeness check to the
 * MarketInformation constructor.
 */
package seller.model;

import app.sellers.update.SellerType;


import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MarketInformationSerializer implements GeneratedSerializer {
    public static final MarketInformationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MarketInformationSerializer instance = new MarketInformationSerializer();
        INSTANCE = instance;
        // The third argument declares nine elements; the addElement calls must match that count,
        // and their order assigns indices 0 to 8.
        PluginGeneratedSerialDescriptor generatorAdapter = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.menu.model.MarketInformation", instance, 9);
        // Passing false marks each element as not optional, matching the constructor's demand for
        // all nine bits.
        generatorAdapter.addElement("seller_type", false);
        generatorAdapter.addElement("rights", false);
        generatorAdapter.addElement("market", false);
        generatorAdapter.addElement("currency", false);
        generatorAdapter.addElement("phone", false);
        generatorAdapter.addElement("id", false);
        generatorAdapter.addElement("market_id", false);
        generatorAdapter.addElement("is_active", false);
        generatorAdapter.addElement("market_owner_phone", false);
        descriptor = generatorAdapter;
    }

    /**
     * Rebuilt on each call from the shared enum serializers; rights is wrapped with getNullable so
     * an explicit null is accepted, while the other slots use the built-in String, Int and Boolean
     * serializers by index.
     */
    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = MarketInformation.$childSerializers;

        KSerializer[] serializers = new KSerializer[9];
        serializers[0] = kSerializerArr[0];
        serializers[1] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kSerializerArr[1]);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[5] = intSerializer;
        serializers[6] = intSerializer;
        serializers[7] = BooleanSerializer.INSTANCE;
        serializers[8] = stringSerializer;
        return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // There are no generic type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int seen;
        Object sellerType;
        int marketId;
        Object rights;
        String currencyCode;
        String marketOwnerPhone;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = MarketInformation.$childSerializers;
        // The result of decodeSequentially is ignored, so even formats that support sequential
        // decoding go through the index loop below.
        compositeDecoder.decodeSequentially();

        // Fields start at null, 0 or false; an element that never arrives keeps that value, but
        // its bit stays clear, so construction fails.
        int reading = 1;
        rights = null;
        sellerType = null;
        seen = 0;
        marketId = 0;
        int id = 0;
        boolean isActive = false;
        String phone = null;
        String marketName = null;
        marketOwnerPhone = null;
        currencyCode = null;
        block11:
        while (reading != 0) {
            // -1 signals that the structure has no more elements; any other index outside 0 to 8
            // throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // the branches below reuse index to carry the updated bit mask of seen elements
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    reading = 0;
                    continue block11;
                }
                case 8: {
                    marketOwnerPhone = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    // A repeated element keeps its bit set and overwrites the earlier value, so
                    // the last occurrence wins.
                    index = seen | 0x100;
                    break;
                }
                case 7: {
                    isActive = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 7);
                    index = seen | 0x80;
                    break;
                }
                case 6: {
                    marketId = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 6);
                    index = seen | 0x40;
                    break;
                }
                case 5: {
                    id = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 5);
                    index = seen | 0x20;
                    break;
                }
                case 4: {
                    phone = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    index = seen | 0x10;
                    break;
                }
                case 3: {
                    currencyCode = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    index = seen | 8;
                    break;
                }
                case 2: {
                    marketName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    index = seen | 4;
                    break;
                }
                case 1: {
                    // The previous rights value is passed in so the decoder can merge a repeated
                    // element with it; a null element is allowed and leaves rights null.
                    rights = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], rights);
                    index = seen | 2;
                    break;
                }
                case 0: {
                    sellerType = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], sellerType);
                    // The last case has no break and simply falls to the end of the switch, where
                    // seen takes the new mask. Example: reading elements 0 and 2 gives 1 | 4 = 5.
                    index = seen | 1;
                }
            }
            seen = index;
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // seen goes to the constructor, which throws unless all nine bits of 0x1FF are set; the
        // casts expect the enum serializers to have produced a SellerType and a Set.
        return new MarketInformation(seen, (SellerType)sellerType, (Set)rights, marketName, currencyCode, phone, id, marketId, isActive, marketOwnerPhone);
    }

    /**
     * Writes all nine elements in index order with none skipped, so every field is written; rights
     * goes through its nullable serializer and may be written as null.
     */
    @Override
    public void serialize(Encoder encoder, Object object) {
        MarketInformation marketInformation = (MarketInformation)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketInformation, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = MarketInformation.$childSerializers;
        // The cast requires the structure encoder to be a CompositeEncoder; any other encoder
        // fails with ClassCastException.
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder)compositeEncoder;
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], marketInformation.sellerType);
        compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], marketInformation.rights);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, marketInformation.marketName);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, marketInformation.currencyCode);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 4, marketInformation.phone);
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 5, marketInformation.id);
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 6, marketInformation.marketId);
        compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 7, marketInformation.isActive);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 8, marketInformation.marketOwnerPhone);
        // endStructure is called on the original encoder reference, which is the same object as
        // the cast one, closing the structure begun above.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
