/*
 * Reads and writes ProductsToUpdate as a structure with one required element, products, at index
 * 0. deserialize collects the list plus a presence flag and passes both to the
 * ProductsToUpdate(int, List) constructor, which throws when the element is missing. serialize
 * always writes the list, using the same list serializer.
 */
package app.products.update;

import java.util.List;

import kotlinx.serialization.encoding.CompositeEncoder;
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

public final class ProductsToUpdateSerializer implements GeneratedSerializer {

    /**
     * Set before the static block runs, because that block passes it into the descriptor.
     */
    public static final ProductsToUpdateSerializer INSTANCE = new ProductsToUpdateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The last argument, 1, is the element count and must agree with the single addElement
        // call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.data.products.form.source.remote.ProductsRemoteDataSourceImpl.ProductsToUpdate", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("products", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ProductsToUpdate.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = ProductsToUpdate.$childSerializers;
        beginStructure.decodeSequentially();
        List list = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is DECODE_DONE, meaning the input has no more elements.
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                // Any index other than 0 throws UnknownFieldException.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                // Only one element exists, so the mask becomes 1 once products is seen, and a
                // repeated products element replaces the earlier list.
                i = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // For input without products, i stays 0 and list stays null, so the constructor throws
        // MissingFieldException instead of building an object.
        return new ProductsToUpdate(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProductsToUpdate productsToUpdate = (ProductsToUpdate) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productsToUpdate, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // products is written unconditionally, even when the list is empty, so an empty list
        // round-trips because the element is still present.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductsToUpdate.$childSerializers[0], productsToUpdate.products);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
