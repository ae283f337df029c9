/*
 * Serializer for CategoryWithProductCategories that maps element 0 to the category and element 1
 * to the product-category list. Decoding loops over element indexes, collects the values and
 * records a bit per field. It then lets the bitmask constructor reject input that lacks either
 * field. Encoding always writes both fields in index order.
 */
package app.category;

import java.util.List;

import categories.Category;
import categories.CategorySerializer;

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

import kotlin.jvm.internal.Intrinsics;

public final class CategoryWithProductCategoriesSerializer implements GeneratedSerializer {
    public static final CategoryWithProductCategoriesSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CategoryWithProductCategoriesSerializer categoryWithProductCategoriesSerializer = new CategoryWithProductCategoriesSerializer();
        INSTANCE = categoryWithProductCategoriesSerializer;
        // The descriptor's serial name and two-element count must match the indexes used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.products.categories.model.CategoryWithProductCategories", categoryWithProductCategoriesSerializer, 2);
        // false marks the element as not optional, so input must carry it.
        pluginGeneratedSerialDescriptor.addElement("category", false);
        // The wire name is products even though the field is productCategories, so serialized data
        // uses the key products.
        pluginGeneratedSerialDescriptor.addElement("products", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr;
        kSerializerArr = CategoryWithProductCategories.CHILD_SERIALIZERS;
        // Element order here must match the descriptor: category first, then the list serializer
        // kept at index 1 of the class's table.
        return new KSerializer[]{CategorySerializer.instance, kSerializerArr[1]};
    }

    @Override
    public final CategoryWithProductCategories deserialize(Decoder decoder) {
        KSerializer[] kSerializerArr;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        kSerializerArr = CategoryWithProductCategories.CHILD_SERIALIZERS;
        // The return value is ignored, so decoding always goes through the index loop below.
        beginStructure.decodeSequentially();
        Object obj = null;
        // Bitmask of decoded fields, passed to the constructor for its both-fields check.
        int i = 0;
        // Loop flag, cleared when the decoder reports the end of the structure.
        int i2 = 1;
        Object obj2 = null;
        while (i2 != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0, 1 or the end marker aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // The previous value is passed in, so a repeated products key is decoded with
                    // the earlier list as its old value.
                    obj2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], obj2);
                    // Example: input with only products gives i = 2, which the constructor rejects
                    // because category is missing.
                    i |= 2;
                } else {
                    obj = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CategorySerializer.instance, obj);
                    i |= 1;
                }
            } else {
                // -1 signals that no more elements follow.
                i2 = 0;
            }
        }
        // Closes the structure before the object is built, so a constructor failure comes after
        // the decoder finished.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The casts accept null, so a missing field reaches the constructor as null together with
        // a mask that lacks its bit.
        return new CategoryWithProductCategories(i, (Category) obj, (List) obj2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CategoryWithProductCategories categoryWithProductCategories = (CategoryWithProductCategories) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(categoryWithProductCategories, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderImpl = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CategorySerializerProvider categorySerializerProvider = CategoryWithProductCategories.Companion;
        // The category is written at index 0 before the list, matching the descriptor order.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CategorySerializer.instance, categoryWithProductCategories.category);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, CategoryWithProductCategories.CHILD_SERIALIZERS[1], categoryWithProductCategories.productCategories);
        compositeEncoderImpl.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so no serializers are needed for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
