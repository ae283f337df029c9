/*
 * Serializable holder for one required list of categories, each element coded by
 * CategoryWithProductCategoriesSerializer through a list serializer built once in the static
 * block. The companion hands out the generated serializer, whose deserialize calls the (int, List)
 * constructor with a bit mask of the fields it read; the (List) constructor is for direct use and
 * rejects a null list.
 */
package app.category.sync;

import java.util.List;

import app.category.CategoryWithProductCategoriesSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CategoryWithProductCategoriesToUpdate {
    public static final CategoryWithProductCategoriesToUpdateCompanion Companion;
    /**
     * Per-element serializers indexed by position; slot 0 is the list serializer the generated
     * serializer uses for categories.
     */
    public static final KSerializer[] serializers;

    public final List categories;

    // Used by the serializer; fails when the required "categories" field was not read.
    public CategoryWithProductCategoriesToUpdate(int i, List list) {
        // Bit 0 stands for categories: a mask of 0 means the element never appeared and the helper
        // throws, while a mask of 1 passes.
        if(1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, CategoryWithProductCategoriesToUpdateSerializer.descriptor);
            throw null;
        }
        this.categories = list;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof CategoryWithProductCategoriesToUpdate)) return false;
        CategoryWithProductCategoriesToUpdate other2 = (CategoryWithProductCategoriesToUpdate) other;
        if(!Intrinsics.areEqual(this.categories, other2.categories)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash of the list alone, matching equals, which compares only categories.
        return this.categories.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryWithProductCategoriesToUpdate(categories=" + this.categories + ")";
    }

    static {
        KSerializer kSerializer = CategoryWithProductCategoriesSerializer.INSTANCE;
        kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer(kSerializer);
        serializers = new KSerializer[]{listSerializer};
        Companion = new CategoryWithProductCategoriesToUpdateCompanion();
    }

    public CategoryWithProductCategoriesToUpdate(List categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
    }
}
