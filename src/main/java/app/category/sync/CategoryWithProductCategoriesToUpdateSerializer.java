/*
 * Generated kotlinx.serialization serializer for CategoryWithProductCategoriesToUpdate, a
 * structure with one required element, categories, at index 0. serialize writes that list with the
 * list serializer from the model's serializers array. deserialize reads elements until the end
 * marker, records each one in a bit mask and hands the mask to the model's constructor, which
 * throws when bit 0 is unset. The descriptor and the single instance are built once in the static
 * block.
 */
package app.category.sync;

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

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryWithProductCategoriesToUpdateSerializer implements GeneratedSerializer {
    public static final CategoryWithProductCategoriesToUpdateSerializer instance;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Returns a new array on each call, holding the model's shared list serializer.
        return new KSerializer[]{CategoryWithProductCategoriesToUpdate.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderC = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = CategoryWithProductCategoriesToUpdate.serializers;
        compositeDecoderC.decodeSequentially();
        boolean reading = true;
        Object fields = null;
        int bitMask = 0;
        // Reads elements until the decoder reports the end of the structure (-1).
        while (reading) {
            int iF = compositeDecoderC.decodeElementIndex(descriptor2);
            if (iF != -1) {
                if (iF != 0) {
                    // Any index other than 0 is unknown, since the descriptor declares only one
                    // element.
                    throw new UnknownFieldException(iF);
                }
                // A repeated categories element is decoded again with the earlier list passed in
                // as the previous value, and the mask stays 1.
                fields = compositeDecoderC.decodeSerializableElement(descriptor2, 0, serializers[0], fields);
                bitMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoderC.endStructure(descriptor2);
        // An empty structure leaves the mask at 0 and fields null, so the constructor throws for
        // the missing field instead of storing null.
        return new CategoryWithProductCategoriesToUpdate(bitMask, (List) fields);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; an object of any other
        // type fails the cast.
        CategoryWithProductCategoriesToUpdate value = (CategoryWithProductCategoriesToUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderC = encoder.beginStructure(descriptor2);
        KSerializer serializer = CategoryWithProductCategoriesToUpdate.serializers[0];
        List categories = value.categories;
        compositeEncoderC.encodeSerializableElement(descriptor2, 0, serializer, categories);
        compositeEncoderC.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        CategoryWithProductCategoriesToUpdateSerializer categoryWithProductCategoriesToUpdateSerializer = new CategoryWithProductCategoriesToUpdateSerializer();
        instance = categoryWithProductCategoriesToUpdateSerializer;
        // The descriptor holds the serial name and one element slot; the instance is created first
        // because the descriptor is given it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.products.categories.source.remote.CategoryWithProductCategoriesToUpdate", categoryWithProductCategoriesToUpdateSerializer, 1);
        // false marks categories as required, matching the bit check in the model's constructor.
        pluginGeneratedSerialDescriptor.addElement("categories", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
