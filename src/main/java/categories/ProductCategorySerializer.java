/*
 * Converts ProductCategory to and from kotlinx.serialization formats as two required UUID
 * elements, category_id at index 0 and product_id at index 1. Decoding records which indexes
 * appeared in a bitmask and lets ProductCategory's bitmask constructor reject incomplete input.
 * Encoding writes both ids in index order.
 */
package categories;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import uuid.UuidSerializer;

public final class ProductCategorySerializer implements GeneratedSerializer {
    /**
     * Created before the static block so the descriptor can refer to it.
     */
    public static final ProductCategorySerializer instance = new ProductCategorySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Two elements, both required (false), matching the two decode branches and the two-bit
        // check in the constructor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.products.categories.model.ProductCategory", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("category_id", false);
        pluginGeneratedSerialDescriptor.addElement("product_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Both slots use UuidSerializer without a nullable wrapper, since neither id may be null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {UuidSerializer.INSTANCE, UuidSerializer.INSTANCE};
    }

    /**
     * Loops on decodeElementIndex until it returns -1; index 0 fills o and bit 1, and index 1
     * fills o2 and bit 2. Example: an input with only category_id leaves bitMask0 = 1, and the
     * constructor throws MissingFieldException. A repeated key is decoded again with the earlier
     * value passed in.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = ProductCategorySerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is not used; elements are always read by index.
        beginStructure.decodeSequentially();
        Object o = null;
        int i = 1;
        Object o2 = null;
        int bitMask0 = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                i = 0;
            }
            else if (decodeElementIndex == 0) {
                o = beginStructure.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, o);
                bitMask0 |= 0x1;
            }
            else if (decodeElementIndex == 1) {
                o2 = beginStructure.decodeSerializableElement(descriptor, 1, UuidSerializer.INSTANCE, o2);
                bitMask0 |= 0x2;
            }
            else {
                // An index other than -1, 0 or 1 fails rather than being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // o is categoryId and o2 is productId; swapping them here would silently swap the ids.
        return new ProductCategory(bitMask0, (UUID)o, (UUID)o2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes category_id and then product_id. The index passed for each must match the descriptor
     * order.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ProductCategory productCategory = (ProductCategory)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCategory, "value");
        final PluginGeneratedSerialDescriptor descriptor = ProductCategorySerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final CompositeEncoder compositeEncoder = (CompositeEncoder)beginStructure;
        compositeEncoder.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, productCategory.categoryId);
        compositeEncoder.encodeSerializableElement(descriptor, 1, UuidSerializer.INSTANCE, productCategory.productId);
        beginStructure.endStructure(descriptor);
    }

    /**
     * No type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
