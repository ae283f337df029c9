/*
 * Immutable snapshot of the category form: name and its error, parent-category tips and choice,
 * product tips and selection, two visibility flags, a model string and a currency. Changes go
 * through the static copy, which builds a new instance; fields whose mask bit is set come from the
 * old state and the rest from the arguments. equals and hashCode both cover all eleven fields, so
 * two states built from equal values compare equal and hash alike.
 */
package app.conversation;

import app.currency2.Currency;
import app.currency2.CurrencyDefaults;
import app.flow6.InputError;
import categories.Category;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFormState {
    public final boolean isEditing;
    public final String categoryName;
    /**
     * Null means the name has no error; hashCode maps a null here to 0.
     */
    public final InputError categoryNameError;
    public final ImmutableList parentCategoriesTips;
    /**
     * Null until a parent is chosen. This is one of only two nullable reference fields; the
     * constructor rejects null for every other object field.
     */
    public final Category parentCategory;
    /**
     * One of two visibility flags, the other being showProductTips; both start false in the
     * no-argument constructor.
     */
    public final boolean showParentCategoryDropDown;
    public final ImmutableList productsTips;
    public final ImmutableList selectedProducts;
    public final boolean showProductTips;
    public final String model;
    public final Currency currency;

    /**
     * Starting state: not editing, empty name and model, no error or parent, all three groups
     * ExtensionsKt.persistentListOf(), both show flags false, and CurrencyDefaults.EMPTY as currency.
     */
    public CategoryFormState() {
        this(false, "", null, ExtensionsKt.persistentListOf(), null, false, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), false, "", CurrencyDefaults.EMPTY);
    }

    /**
     * Each set bit of i11 keeps the old value of one field, in declared order: 1 isEditing, 2
     * categoryName, 4 categoryNameError, 8 parentCategoriesTips, 16 parentCategory, 32
     * showParentCategoryDropDown, 64 productsTips, 128 selectedProducts, 256 showProductTips, 512
     * model, 1024 currency. A clear bit takes the passed argument instead. Example: i11 = 2045
     * (every bit but 2) replaces only categoryName.
     */
    public static CategoryFormState copy(CategoryFormState categoryFormState, boolean z, String str, InputError inputError, ImmutableList detailGroup, Category category, boolean z2, ImmutableList detailGroup2, ImmutableList detailGroup3, boolean z3, String str2, Currency currency, int i11) {
        String str3;
        CategoryFormState categoryFormState2 = categoryFormState;
        boolean z4 = (i11 & 1) != 0 ? categoryFormState2.isEditing : z;
        if ((i11 & 2) != 0) {
            str3 = categoryFormState2.categoryName;
        } else {
            str3 = str;
        }
        InputError inputError2 = (i11 & 4) != 0 ? categoryFormState2.categoryNameError : inputError;
        ImmutableList detailGroup4 = (i11 & 8) != 0 ? categoryFormState2.parentCategoriesTips : detailGroup;
        Category category2 = (i11 & 16) != 0 ? categoryFormState2.parentCategory : category;
        boolean z5 = (i11 & 32) != 0 ? categoryFormState2.showParentCategoryDropDown : z2;
        ImmutableList detailGroup5 = (i11 & 64) != 0 ? categoryFormState2.productsTips : detailGroup2;
        ImmutableList detailGroup6 = (i11 & 128) != 0 ? categoryFormState2.selectedProducts : detailGroup3;
        boolean z6 = (i11 & 256) != 0 ? categoryFormState2.showProductTips : z3;
        String str4 = (i11 & 512) != 0 ? categoryFormState2.model : str2;
        Currency currency2 = (i11 & 1024) != 0 ? categoryFormState2.currency : currency;
        // Forces a null check on the source state, so a null state throws even when i11 read no
        // field from it.
        categoryFormState.getClass();
        // The null checks run on the merged values, so a null argument is ignored when its bit
        // keeps the old value and throws only when it would be used.
        Intrinsics.checkNotNullParameter(str3, "categoryName");
        Intrinsics.checkNotNullParameter(detailGroup4, "parentCategoriesTips");
        Intrinsics.checkNotNullParameter(detailGroup5, "productsTips");
        Intrinsics.checkNotNullParameter(detailGroup6, "selectedProducts");
        Intrinsics.checkNotNullParameter(str4, "model");
        Intrinsics.checkNotNullParameter(currency2, "currency");
        return new CategoryFormState(z4, str3, inputError2, detailGroup4, category2, z5, detailGroup5, detailGroup6, z6, str4, currency2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFormState)) {
            return false;
        }
        CategoryFormState categoryFormState = (CategoryFormState) obj;
        // Booleans compare with !=. Every other field goes through Intrinsics.areEqual, which also
        // counts two nulls as equal for the nullable error and parent.
        if (this.isEditing != categoryFormState.isEditing || !Intrinsics.areEqual(this.categoryName, categoryFormState.categoryName) || !Intrinsics.areEqual(this.categoryNameError, categoryFormState.categoryNameError) || !Intrinsics.areEqual(this.parentCategoriesTips, categoryFormState.parentCategoriesTips) || !Intrinsics.areEqual(this.parentCategory, categoryFormState.parentCategory) || this.showParentCategoryDropDown != categoryFormState.showParentCategoryDropDown || !Intrinsics.areEqual(this.productsTips, categoryFormState.productsTips) || !Intrinsics.areEqual(this.selectedProducts, categoryFormState.selectedProducts) || this.showProductTips != categoryFormState.showProductTips || !Intrinsics.areEqual(this.model, categoryFormState.model) || !Intrinsics.areEqual(this.currency, categoryFormState.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Builds the usual 31-multiplier chain in field order, with booleans as 1 or 0 and null
        // nullable fields as 0. For example, isEditing true with an empty name gives (0 + 1*31)*31
        // = 961 at this step.
        int i11 = this.isEditing ? 1 : 0;
        int combineHash = (this.categoryName.hashCode() + i11 * 31) * 31;
        InputError inputError = this.categoryNameError;
        int i14 = 0;
        if (inputError == null) {
            hashCode = 0;
        } else {
            hashCode = inputError.hashCode();
        }
        int hashCode3 = (this.parentCategoriesTips.hashCode() + ((combineHash + hashCode) * 31)) * 31;
        Category category = this.parentCategory;
        if (category != null) {
            i14 = category.hashCode();
        }
        int i12 = this.showParentCategoryDropDown ? 1 : 0;
        // The nesting keeps field order: parent hash, then the dropdown flag, productsTips and
        // selectedProducts, each followed by a multiply by 31.
        int hashCode4 = (this.selectedProducts.hashCode() + ((this.productsTips.hashCode() + ((((hashCode3 + i14) * 31) + i12) * 31)) * 31)) * 31;
        int i13 = this.showProductTips ? 1 : 0;
        return this.currency.hashCode() + (this.model.hashCode() + (hashCode4 + i13) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Prints every field in declared order; a null error or parent appears as null.
        StringBuilder sb2 = new StringBuilder("CategoryFormState(isEditing=");
        sb2.append(this.isEditing);
        sb2.append(", categoryName=");
        sb2.append(this.categoryName);
        sb2.append(", categoryNameError=");
        sb2.append(this.categoryNameError);
        sb2.append(", parentCategoriesTips=");
        sb2.append(this.parentCategoriesTips);
        sb2.append(", parentCategory=");
        sb2.append(this.parentCategory);
        sb2.append(", showParentCategoryDropDown=");
        sb2.append(this.showParentCategoryDropDown);
        sb2.append(", productsTips=");
        sb2.append(this.productsTips);
        sb2.append(", selectedProducts=");
        sb2.append(this.selectedProducts);
        sb2.append(", showProductTips=");
        sb2.append(this.showProductTips);
        sb2.append(", model=");
        sb2.append(this.model);
        sb2.append(", currency=");
        sb2.append(this.currency);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * Only categoryNameError and parentCategory skip the null check. Every other reference
     * argument must be non-null, and the lists are stored as passed.
     */
    public CategoryFormState(boolean z, String str, InputError inputError, ImmutableList detailGroup, Category category, boolean z2, ImmutableList detailGroup2, ImmutableList detailGroup3, boolean z3, String str2, Currency currency) {
        Intrinsics.checkNotNullParameter(str, "categoryName");
        Intrinsics.checkNotNullParameter(detailGroup, "parentCategoriesTips");
        Intrinsics.checkNotNullParameter(detailGroup2, "productsTips");
        Intrinsics.checkNotNullParameter(detailGroup3, "selectedProducts");
        Intrinsics.checkNotNullParameter(str2, "model");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.isEditing = z;
        this.categoryName = str;
        this.categoryNameError = inputError;
        this.parentCategoriesTips = detailGroup;
        this.parentCategory = category;
        this.showParentCategoryDropDown = z2;
        this.productsTips = detailGroup2;
        this.selectedProducts = detailGroup3;
        this.showProductTips = z3;
        this.model = str2;
        this.currency = currency;
    }
}
