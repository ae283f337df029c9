/*
 * Holds one immutable snapshot of an order form's state: the order's identity and payment terms,
 * category selection, customer and free-text inputs, product lines, validation errors, and flags
 * for dialogs and menus. A change means building a new instance, either through the constructor or
 * through copy$default, whose two bitmasks choose which properties keep the source's values.
 * calculateTotal and calculateGrandTotal derive money figures from the product lines and the
 * discount, delivery and commission text, and the grand total is built on calculateTotal's result.
 * equals, hashCode and toString cover all 36 fields, while hasChanges compares only seven of them.
 */
package checkout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import app.currency2.Currency;
import app.flow6.FlowUtilsKt;
import app.flow6.InputError;
import app.flow6.StringRes;
import app.payment.PaymentTerms;
import app.payment.ValueType;
import customers.Customer;
import products.form.Product;
import kotlinx.collections.immutable.ImmutableList;
import app.ui9.ProductTotalsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final, and there are no setters, so code that shares an instance never
 * sees it change; an updated form is always a new object.
 */
public final class OrderFormState {
   public final boolean isLoading;
   public final boolean isUpsertInProgress;
   public final boolean isEditing;
   /**
    * Kept alongside displayNumber and compared separately in equals, so two states with the same
    * text but different numbers are not equal.
    */
   public final long number;
   public final String displayNumber;
   public final PaymentTerms orderType;
   /**
    * Raw ImmutableList types are used throughout; the element types are only fixed where code
    * casts them, as for products below.
    */
   public final ImmutableList parentCategories;
   public final ImmutableList subcategories;
   public final UUID selectedParentCategoryId;
   public final UUID selectedSubcategoryId;
   public final boolean canCreateDebtOrders;
   public final String fullName;
   /**
    * Nullable, like the other InputError fields, because the constructor does not check it; null
    * is hashed as 0.
    */
   public final InputError fullNameError;
   public final String comment;
   /**
    * commission, delivery and discount stay as the typed text and are only turned into numbers
    * through FlowUtilsKt.parseOrZero when a total is calculated.
    */
   public final String commission;
   public final String delivery;
   public final String discount;
   public final InputError discountError;
   /**
    * calculateTotal reads this by ordinal: ordinal 0 keeps the discount as a fixed amount and
    * ordinal 1 treats it as a percentage.
    */
   public final ValueType rateType;
   public final boolean showDiscountTypeDropDownMenu;
   /**
    * calculateTotal and getTips cast each element to ProductItem, so any other element type makes
    * those methods throw ClassCastException.
    */
   public final ImmutableList products;
   public final InputError modelError;
   public final String photo;
   public final ImmutableList productsTips;
   public final ImmutableList customersTips;
   /**
    * May be null; hasChanges compares it with the null-safe Intrinsics.areEqual, so null against
    * null counts as unchanged.
    */
   public final Customer customer;
   public final boolean showCustomersTips;
   public final Currency currency;
   public final boolean showRestoreOrderDialog;
   public final boolean showExitConfirmationDialog;
   public final boolean showRecalculateExchangeRateDialog;
   public final String rate;
   public final InputError rateError;
   public final boolean showProductAlreadyAddedDialog;
   public final boolean shouldShowAds;
   public final boolean barcodesEnabled;

   /**
    * Fifteen reference parameters are checked for null before any field is assigned, so a failing
    * check throws before an object exists. selectedParentCategoryId, selectedSubcategoryId,
    * fullNameError, discountError, modelError, photo, customer and rateError are left unchecked
    * and may be null.
    */
   public OrderFormState(boolean isLoading, boolean isUpsertInProgress, boolean isEditing, long number, String displayNumber, PaymentTerms orderType, ImmutableList parentCategories, ImmutableList subcategories, UUID selectedParentCategoryId, UUID selectedSubcategoryId, boolean canCreateDebtOrders, String fullName, InputError fullNameError, String comment, String commission, String delivery, String discount, InputError discountError, ValueType rateType, boolean showDiscountTypeDropDownMenu, ImmutableList products, InputError modelError, String photo, ImmutableList productsTips, ImmutableList customersTips, Customer customer, boolean showCustomersTips, Currency currency, boolean showRestoreOrderDialog, boolean showExitConfirmationDialog, boolean showRecalculateExchangeRateDialog, String rate, InputError rateError, boolean showProductAlreadyAddedDialog, boolean shouldShowAds, boolean barcodesEnabled) {
      super();
      Intrinsics.checkNotNullParameter(displayNumber, "displayNumber");
      Intrinsics.checkNotNullParameter(orderType, "orderType");
      Intrinsics.checkNotNullParameter(parentCategories, "parentCategories");
      Intrinsics.checkNotNullParameter(subcategories, "subcategories");
      Intrinsics.checkNotNullParameter(fullName, "fullName");
      Intrinsics.checkNotNullParameter(comment, "comment");
      Intrinsics.checkNotNullParameter(commission, "commission");
      Intrinsics.checkNotNullParameter(delivery, "delivery");
      Intrinsics.checkNotNullParameter(discount, "discount");
      Intrinsics.checkNotNullParameter(rateType, "rateType");
      Intrinsics.checkNotNullParameter(products, "products");
      Intrinsics.checkNotNullParameter(productsTips, "productsTips");
      Intrinsics.checkNotNullParameter(customersTips, "customersTips");
      Intrinsics.checkNotNullParameter(currency, "currency");
      Intrinsics.checkNotNullParameter(rate, "rate");
      this.isLoading = isLoading;
      this.isUpsertInProgress = isUpsertInProgress;
      this.isEditing = isEditing;
      this.number = number;
      this.displayNumber = displayNumber;
      this.orderType = orderType;
      this.parentCategories = parentCategories;
      this.subcategories = subcategories;
      this.selectedParentCategoryId = selectedParentCategoryId;
      this.selectedSubcategoryId = selectedSubcategoryId;
      this.canCreateDebtOrders = canCreateDebtOrders;
      this.fullName = fullName;
      this.fullNameError = fullNameError;
      this.comment = comment;
      this.commission = commission;
      this.delivery = delivery;
      this.discount = discount;
      this.discountError = discountError;
      this.rateType = rateType;
      this.showDiscountTypeDropDownMenu = showDiscountTypeDropDownMenu;
      this.products = products;
      this.modelError = modelError;
      this.photo = photo;
      this.productsTips = productsTips;
      this.customersTips = customersTips;
      this.customer = customer;
      this.showCustomersTips = showCustomersTips;
      this.currency = currency;
      this.showRestoreOrderDialog = showRestoreOrderDialog;
      this.showExitConfirmationDialog = showExitConfirmationDialog;
      this.showRecalculateExchangeRateDialog = showRecalculateExchangeRateDialog;
      this.rate = rate;
      this.rateError = rateError;
      this.showProductAlreadyAddedDialog = showProductAlreadyAddedDialog;
      this.shouldShowAds = shouldShowAds;
      this.barcodesEnabled = barcodesEnabled;
   }

   // Copies the state; each bit set in the masks keeps the source's value for that property.
   public static OrderFormState copy$default(OrderFormState source, boolean isLoading, boolean isUpsertInProgress, boolean isEditing, long number, String displayNumber, PaymentTerms orderType, ImmutableList parentCategories, ImmutableList subcategories, UUID selectedParentCategoryId, UUID selectedSubcategoryId, boolean canCreateDebtOrders, String fullName, StringRes fullNameError, String comment, String commission, String delivery, String discount, StringRes discountError, ValueType rateType, boolean showDiscountTypeDropDownMenu, ImmutableList products, StringRes modelError, String photo, ImmutableList productsTips, ImmutableList customersTips, Customer customer, boolean showCustomersTips, Currency currency, boolean showRestoreOrderDialog, boolean showExitConfirmationDialog, boolean showRecalculateExchangeRateDialog, String rate, InputError rateError, boolean showProductAlreadyAddedDialog, boolean shouldShowAds, boolean barcodesEnabled, int mask, int extraMask) {
      // Bits 0 to 31 of mask follow the property order from isLoading to rate, and bits 0 to 3 of
      // extraMask cover the last four. A clear bit takes the matching argument instead.
      boolean isLoadingValue;
      // Example: mask = 1 + 2048 = 2049 keeps isLoading and fullName from source and takes every
      // other first-32 property from the arguments.
      if ((mask & 1) != 0) {
         isLoadingValue = source.isLoading;
      } else {
         isLoadingValue = isLoading;
      }

      boolean isUpsertInProgressValue;
      if ((mask & 2) != 0) {
         isUpsertInProgressValue = source.isUpsertInProgress;
      } else {
         isUpsertInProgressValue = isUpsertInProgress;
      }

      boolean isEditingValue;
      if ((mask & 4) != 0) {
         isEditingValue = source.isEditing;
      } else {
         isEditingValue = isEditing;
      }

      long numberValue;
      if ((mask & 8) != 0) {
         numberValue = source.number;
      } else {
         numberValue = number;
      }

      String displayNumberValue;
      if ((mask & 16) != 0) {
         displayNumberValue = source.displayNumber;
      } else {
         displayNumberValue = displayNumber;
      }

      PaymentTerms orderTypeValue;
      if ((mask & 32) != 0) {
         orderTypeValue = source.orderType;
      } else {
         orderTypeValue = orderType;
      }

      ImmutableList parentCategoriesValue;
      if ((mask & 64) != 0) {
         parentCategoriesValue = source.parentCategories;
      } else {
         parentCategoriesValue = parentCategories;
      }

      ImmutableList subcategoriesValue;
      if ((mask & 128) != 0) {
         subcategoriesValue = source.subcategories;
      } else {
         subcategoriesValue = subcategories;
      }

      UUID selectedParentCategoryIdValue;
      if ((mask & 256) != 0) {
         selectedParentCategoryIdValue = source.selectedParentCategoryId;
      } else {
         selectedParentCategoryIdValue = selectedParentCategoryId;
      }

      UUID selectedSubcategoryIdValue;
      if ((mask & 512) != 0) {
         selectedSubcategoryIdValue = source.selectedSubcategoryId;
      } else {
         selectedSubcategoryIdValue = selectedSubcategoryId;
      }

      boolean canCreateDebtOrdersValue;
      if ((mask & 1024) != 0) {
         canCreateDebtOrdersValue = source.canCreateDebtOrders;
      } else {
         canCreateDebtOrdersValue = canCreateDebtOrders;
      }

      String fullNameValue;
      if ((mask & 2048) != 0) {
         fullNameValue = source.fullName;
      } else {
         fullNameValue = fullName;
      }

      InputError fullNameErrorValue;
      if ((mask & 4096) != 0) {
         fullNameErrorValue = source.fullNameError;
      } else {
         fullNameErrorValue = fullNameError;
      }

      String commentValue;
      if ((mask & 8192) != 0) {
         commentValue = source.comment;
      } else {
         commentValue = comment;
      }

      String commissionValue;
      if ((mask & 16384) != 0) {
         commissionValue = source.commission;
      } else {
         commissionValue = commission;
      }

      String deliveryValue;
      if ((mask & 32768) != 0) {
         deliveryValue = source.delivery;
      } else {
         deliveryValue = delivery;
      }

      String discountValue;
      if ((mask & 65536) != 0) {
         discountValue = source.discount;
      } else {
         discountValue = discount;
      }

      InputError discountErrorValue;
      if ((mask & 131072) != 0) {
         discountErrorValue = source.discountError;
      } else {
         discountErrorValue = discountError;
      }

      ValueType rateTypeValue;
      if ((mask & 262144) != 0) {
         rateTypeValue = source.rateType;
      } else {
         rateTypeValue = rateType;
      }

      boolean showDiscountTypeDropDownMenuValue;
      if ((mask & 524288) != 0) {
         showDiscountTypeDropDownMenuValue = source.showDiscountTypeDropDownMenu;
      } else {
         showDiscountTypeDropDownMenuValue = showDiscountTypeDropDownMenu;
      }

      ImmutableList productsValue;
      if ((mask & 1048576) != 0) {
         productsValue = source.products;
      } else {
         productsValue = products;
      }

      InputError modelErrorValue;
      if ((mask & 2097152) != 0) {
         modelErrorValue = source.modelError;
      } else {
         modelErrorValue = modelError;
      }

      String photoValue;
      if ((mask & 4194304) != 0) {
         photoValue = source.photo;
      } else {
         photoValue = photo;
      }

      ImmutableList productsTipsValue;
      if ((mask & 8388608) != 0) {
         productsTipsValue = source.productsTips;
      } else {
         productsTipsValue = productsTips;
      }

      ImmutableList customersTipsValue;
      if ((mask & 16777216) != 0) {
         customersTipsValue = source.customersTips;
      } else {
         customersTipsValue = customersTips;
      }

      Customer customerValue;
      if ((mask & 33554432) != 0) {
         customerValue = source.customer;
      } else {
         customerValue = customer;
      }

      boolean showCustomersTipsValue;
      if ((mask & 67108864) != 0) {
         showCustomersTipsValue = source.showCustomersTips;
      } else {
         showCustomersTipsValue = showCustomersTips;
      }

      Currency currencyValue;
      if ((mask & 134217728) != 0) {
         currencyValue = source.currency;
      } else {
         currencyValue = currency;
      }

      boolean showRestoreOrderDialogValue;
      if ((mask & 268435456) != 0) {
         showRestoreOrderDialogValue = source.showRestoreOrderDialog;
      } else {
         showRestoreOrderDialogValue = showRestoreOrderDialog;
      }

      boolean showExitConfirmationDialogValue;
      if ((mask & 536870912) != 0) {
         showExitConfirmationDialogValue = source.showExitConfirmationDialog;
      } else {
         showExitConfirmationDialogValue = showExitConfirmationDialog;
      }

      boolean showRecalculateExchangeRateDialogValue;
      if ((mask & 1073741824) != 0) {
         showRecalculateExchangeRateDialogValue = source.showRecalculateExchangeRateDialog;
      } else {
         showRecalculateExchangeRateDialogValue = showRecalculateExchangeRateDialog;
      }

      String rateValue;
      // Integer.MIN_VALUE is bit 31, the sign bit, which is the last free bit in mask once the 31
      // properties before rate are numbered.
      if ((mask & Integer.MIN_VALUE) != 0) {
         rateValue = source.rate;
      } else {
         rateValue = rate;
      }

      InputError rateErrorValue;
      // Properties after rate overflow into extraMask, so a caller keeping rateError must set bit
      // 1 there, not a higher bit in mask.
      if ((extraMask & 1) != 0) {
         rateErrorValue = source.rateError;
      } else {
         rateErrorValue = rateError;
      }

      boolean showProductAlreadyAddedDialogValue;
      if ((extraMask & 2) != 0) {
         showProductAlreadyAddedDialogValue = source.showProductAlreadyAddedDialog;
      } else {
         showProductAlreadyAddedDialogValue = showProductAlreadyAddedDialog;
      }

      boolean shouldShowAdsValue;
      if ((extraMask & 4) != 0) {
         shouldShowAdsValue = source.shouldShowAds;
      } else {
         shouldShowAdsValue = shouldShowAds;
      }

      boolean barcodesEnabledValue;
      if ((extraMask & 8) != 0) {
         barcodesEnabledValue = source.barcodesEnabled;
      } else {
         barcodesEnabledValue = barcodesEnabled;
      }

      // The merged values are checked, not the raw arguments. Passing null for a non-null property
      // only throws when its mask bit is clear, because a set bit substitutes source's value,
      // which its own constructor already checked.
      Intrinsics.checkNotNullParameter(displayNumberValue, "displayNumber");
      Intrinsics.checkNotNullParameter(orderTypeValue, "orderType");
      Intrinsics.checkNotNullParameter(parentCategoriesValue, "parentCategories");
      Intrinsics.checkNotNullParameter(subcategoriesValue, "subcategories");
      Intrinsics.checkNotNullParameter(fullNameValue, "fullName");
      Intrinsics.checkNotNullParameter(commentValue, "comment");
      Intrinsics.checkNotNullParameter(commissionValue, "commission");
      Intrinsics.checkNotNullParameter(deliveryValue, "delivery");
      Intrinsics.checkNotNullParameter(discountValue, "discount");
      Intrinsics.checkNotNullParameter(rateTypeValue, "rateType");
      Intrinsics.checkNotNullParameter(productsValue, "products");
      Intrinsics.checkNotNullParameter(productsTipsValue, "productsTips");
      Intrinsics.checkNotNullParameter(customersTipsValue, "customersTips");
      Intrinsics.checkNotNullParameter(currencyValue, "currency");
      Intrinsics.checkNotNullParameter(rateValue, "rate");
      // The constructor repeats the same fifteen checks, so the values are checked twice on this
      // path.
      return new OrderFormState(isLoadingValue, isUpsertInProgressValue, isEditingValue, numberValue, displayNumberValue, orderTypeValue, parentCategoriesValue, subcategoriesValue, selectedParentCategoryIdValue, selectedSubcategoryIdValue, canCreateDebtOrdersValue, fullNameValue, fullNameErrorValue, commentValue, commissionValue, deliveryValue, discountValue, discountErrorValue, rateTypeValue, showDiscountTypeDropDownMenuValue, productsValue, modelErrorValue, photoValue, productsTipsValue, customersTipsValue, customerValue, showCustomersTipsValue, currencyValue, showRestoreOrderDialogValue, showExitConfirmationDialogValue, showRecalculateExchangeRateDialogValue, rateValue, rateErrorValue, showProductAlreadyAddedDialogValue, shouldShowAdsValue, barcodesEnabledValue);
   }

   /**
    * Returns the discount amount plus the summed per-item difference between the selected
    * product's price and the line's price. Example: one item with amount 2, product price 15 and
    * line price 10 gives 10. A fixed discount of 25 then returns 35.
    */
   public final double calculateTotal() {
      // items whose selected product allows a discount
      ArrayList discountable = new ArrayList();
      // First pass: builds the list the percentage discount is based on. Items with no selected
      // product, or whose product has isDiscountProhibited set, are left out.
      Iterator iterator = this.products.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         // getSelectedProduct may return null, which is why the allowed test checks for null
         // before reading isDiscountProhibited.
         Product product = ((ProductItem)item).getSelectedProduct();
         boolean allowed = product != null && !product.isDiscountProhibited;
         if (allowed) {
            discountable.add(item);
         }
      }

      // The discount text is read once up front; for ordinal 0 this number is returned as the
      // fixed part of the total unchanged.
      double discountValue = FlowUtilsKt.parseOrZero(this.discount);
      double total = 0.0D;
      // Second pass runs over every product line, including those excluded from discountable, so a
      // price difference counts even where the discount is prohibited.
      for (ProductItem item : (Iterable<ProductItem>) this.products) {
         Product product = item.getSelectedProduct();
         // A missing selectedProduct counts as price 0. Such an item contributes amount *
         // -price, for example 3 * -10 = -30.
         double difference = FlowUtilsKt.orZero(product != null ? Double.valueOf(product.price) : null) - item.getPrice();
         // Each difference is weighted by the line's amount; an amount of 0 removes the line from
         // the sum whatever its prices are.
         total += item.getAmountValue() * difference;
      }

      // Any rateType with an ordinal other than 0 or 1 reaches default and throws
      // NoWhenBranchMatchedException instead of returning a value.
      switch (this.rateType.ordinal()) {
         case 0:
            break;
         case 1:
            // percentage of the discountable items' total
            discountValue /= 100.0D;
            // Example: discount "10" with a total of 200 from ProductTotalsKt.calculateTotal for
            // the discountable items gives 10 / 100 * 200 = 20.
            discountValue *= ProductTotalsKt.calculateTotal(discountable);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The discount and the price-difference sum are added, not netted, so a positive difference
      // raises the result just as the discount does.
      return discountValue + total;
   }

   public final Customer getCustomer() {
      return this.customer;
   }

   public final String getFullName() {
      return this.fullName;
   }

   public final ImmutableList getProducts() {
      return this.products;
   }

   /**
    * Compares every field in declaration order and returns at the first mismatch; enum fields are
    * compared by identity, and the others use the null-safe Intrinsics.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OrderFormState)) {
         return false;
      }
      OrderFormState state = (OrderFormState) other;
      if (this.isLoading != state.isLoading) {
         return false;
      }
      if (this.isUpsertInProgress != state.isUpsertInProgress) {
         return false;
      }
      if (this.isEditing != state.isEditing) {
         return false;
      }
      if (this.number != state.number) {
         return false;
      }
      if (!Intrinsics.areEqual(this.displayNumber, state.displayNumber)) {
         return false;
      }
      if (this.orderType != state.orderType) {
         return false;
      }
      if (!Intrinsics.areEqual(this.parentCategories, state.parentCategories)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subcategories, state.subcategories)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedParentCategoryId, state.selectedParentCategoryId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.selectedSubcategoryId, state.selectedSubcategoryId)) {
         return false;
      }
      if (this.canCreateDebtOrders != state.canCreateDebtOrders) {
         return false;
      }
      if (!Intrinsics.areEqual(this.fullName, state.fullName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.fullNameError, state.fullNameError)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.comment, state.comment)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.commission, state.commission)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.delivery, state.delivery)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.discount, state.discount)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.discountError, state.discountError)) {
         return false;
      }
      if (this.rateType != state.rateType) {
         return false;
      }
      if (this.showDiscountTypeDropDownMenu != state.showDiscountTypeDropDownMenu) {
         return false;
      }
      // Product lists are compared with their own equals, so the result depends on how ProductItem
      // defines equality.
      if (!Intrinsics.areEqual(this.products, state.products)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.modelError, state.modelError)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.photo, state.photo)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.productsTips, state.productsTips)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.customersTips, state.customersTips)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.customer, state.customer)) {
         return false;
      }
      if (this.showCustomersTips != state.showCustomersTips) {
         return false;
      }
      if (!Intrinsics.areEqual(this.currency, state.currency)) {
         return false;
      }
      if (this.showRestoreOrderDialog != state.showRestoreOrderDialog) {
         return false;
      }
      if (this.showExitConfirmationDialog != state.showExitConfirmationDialog) {
         return false;
      }
      if (this.showRecalculateExchangeRateDialog != state.showRecalculateExchangeRateDialog) {
         return false;
      }
      if (!Intrinsics.areEqual(this.rate, state.rate)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.rateError, state.rateError)) {
         return false;
      }
      if (this.showProductAlreadyAddedDialog != state.showProductAlreadyAddedDialog) {
         return false;
      }
      if (this.shouldShowAds != state.shouldShowAds) {
         return false;
      }
      return this.barcodesEnabled == state.barcodesEnabled;
   }

   /**
    * Example: calculateSubtotal gives 100 and calculateTotal gives 35, so the subtotal is 65.
    * Delivery "10" makes 75, and commission "4" adds 4 * 75 / 100 = 3, giving 78.
    */
   public final double calculateGrandTotal() {
      // Subtracts the full calculateTotal result, both the discount and the summed price
      // differences, from the subtotal of all product lines.
      double subtotal = ProductTotalsKt.calculateSubtotal(this.products) - this.calculateTotal();
      double withDelivery = FlowUtilsKt.parseOrZero(this.delivery) + subtotal;
      // Commission is applied as a percentage of the subtotal after delivery has been added, so
      // delivery itself is also charged commission.
      return FlowUtilsKt.parseOrZero(this.commission) * withDelivery / 100.0D + withDelivery;
   }

   /**
    * Only discount, delivery, commission, comment, orderType, products and customer decide the
    * result. A state differing only in fields such as fullName, currency, rate, photo, categories
    * or any dialog flag reports no changes.
    */
   public final boolean hasChanges(OrderFormState other) {
      boolean changed;
      // Every comparison must match for false; a single differing field among the seven makes the
      // result true.
      if (Intrinsics.areEqual(this.discount, other.discount) && Intrinsics.areEqual(this.delivery, other.delivery) && Intrinsics.areEqual(this.commission, other.commission) && Intrinsics.areEqual(this.comment, other.comment) && this.orderType == other.orderType && Intrinsics.areEqual(this.products, other.products) && Intrinsics.areEqual(this.customer, other.customer)) {
         changed = false;
      } else {
         changed = true;
      }

      return changed;
   }

   // True only when there is a selected product and every one prohibits discounts.
   public final boolean allowsDebtOrders() {
      // Starts as true and is cleared once the scan finishes if any product allows a discount or
      // there are no selected products at all.
      boolean result = true;
      // getTips builds a new list on each call, and this method calls it twice, once to iterate
      // and once for the emptiness test.
      Iterable tips = (Iterable)this.getTips();
      boolean allProhibited = true;
      Iterator iterator = tips.iterator();

      while(true) {
         if (!iterator.hasNext()) {
            // Without the isEmpty test, an empty list would leave allProhibited true and return
            // true with no products to check.
            if (!allProhibited || this.getTips().isEmpty()) {
               result = false;
            }

            return result;
         }

         // The loop does not stop at the first product that allows a discount; it always scans the
         // whole list before deciding.
         if (!((Product)iterator.next()).isDiscountProhibited) {
            allProhibited = false;
         }
      }
   }

   /**
    * Collects the non-null selected products in product-line order into a new ArrayList. A product
    * selected on two lines appears twice, and lines without a selection are skipped, so the list
    * may be shorter than products.
    */
   public final ArrayList<Product> getTips() {
      ArrayList<Product> list = new ArrayList<>();
      Iterator iterator = this.products.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Product product = ((ProductItem)item).getSelectedProduct();
         if (product != null) {
            list.add(product);
         }
      }

      return list;
   }

   public final UUID getSelectedParentCategoryId() {
      return this.selectedParentCategoryId;
   }

   public final UUID getSelectedSubcategoryId() {
      return this.selectedSubcategoryId;
   }

   /**
    * Uses the same 36 fields as equals, so equal states get equal hashes; nullable fields add 0
    * when null, and booleans add 1 or 0.
    */
   @Override
   public final int hashCode() {
      // Each step adds a field's hash and multiplies by 31, with int overflow wrapping silently;
      // the last field is added without a final multiply.
      int result = (this.isLoading ? 1 : 0) * 31;
      result = (result + (this.isUpsertInProgress ? 1 : 0)) * 31;
      result = (result + (this.isEditing ? 1 : 0)) * 31;
      result = (result + Long.hashCode(this.number)) * 31;
      result = (result + this.displayNumber.hashCode()) * 31;
      result = (this.orderType.hashCode() + result) * 31;
      result = (this.parentCategories.hashCode() + result) * 31;
      result = (this.subcategories.hashCode() + result) * 31;
      result = (result + (this.selectedParentCategoryId == null ? 0 : this.selectedParentCategoryId.hashCode())) * 31;
      result = (result + (this.selectedSubcategoryId == null ? 0 : this.selectedSubcategoryId.hashCode())) * 31;
      result = (result + (this.canCreateDebtOrders ? 1 : 0)) * 31;
      result = (result + this.fullName.hashCode()) * 31;
      result = (result + (this.fullNameError == null ? 0 : this.fullNameError.hashCode())) * 31;
      result = (result + this.comment.hashCode()) * 31;
      result = (result + this.commission.hashCode()) * 31;
      result = (result + this.delivery.hashCode()) * 31;
      result = (result + this.discount.hashCode()) * 31;
      result = (result + (this.discountError == null ? 0 : this.discountError.hashCode())) * 31;
      result = (this.rateType.hashCode() + result) * 31;
      result = (result + (this.showDiscountTypeDropDownMenu ? 1 : 0)) * 31;
      result = (this.products.hashCode() + result) * 31;
      result = (result + (this.modelError == null ? 0 : this.modelError.hashCode())) * 31;
      result = (result + (this.photo == null ? 0 : this.photo.hashCode())) * 31;
      result = (this.productsTips.hashCode() + result) * 31;
      result = (this.customersTips.hashCode() + result) * 31;
      result = (result + (this.customer == null ? 0 : this.customer.hashCode())) * 31;
      result = (result + (this.showCustomersTips ? 1 : 0)) * 31;
      result = (this.currency.hashCode() + result) * 31;
      result = (result + (this.showRestoreOrderDialog ? 1 : 0)) * 31;
      result = (result + (this.showExitConfirmationDialog ? 1 : 0)) * 31;
      result = (result + (this.showRecalculateExchangeRateDialog ? 1 : 0)) * 31;
      result = (result + this.rate.hashCode()) * 31;
      result = (result + (this.rateError != null ? this.rateError.hashCode() : 0)) * 31;
      result = (result + (this.showProductAlreadyAddedDialog ? 1 : 0)) * 31;
      result = (result + (this.shouldShowAds ? 1 : 0)) * 31;
      return result + (this.barcodesEnabled ? 1 : 0);
   }

   /**
    * Produces OrderFormState(name=value, ...) for all 36 fields in declaration order, printing
    * null fields as "null" and relying on each field's own toString for lists, enums and objects.
    */
   @Override
   public final String toString() {
      // Fields are first copied into locals of the same names, and the builder then appends those
      // locals rather than the fields.
      boolean isLoading = this.isLoading;
      boolean isUpsertInProgress = this.isUpsertInProgress;
      boolean isEditing = this.isEditing;
      long number = this.number;
      String displayNumber = this.displayNumber;
      PaymentTerms orderType = this.orderType;
      ImmutableList parentCategories = this.parentCategories;
      ImmutableList subcategories = this.subcategories;
      UUID selectedParentCategoryId = this.selectedParentCategoryId;
      UUID selectedSubcategoryId = this.selectedSubcategoryId;
      boolean canCreateDebtOrders = this.canCreateDebtOrders;
      String fullName = this.fullName;
      InputError fullNameError = this.fullNameError;
      String comment = this.comment;
      String commission = this.commission;
      String delivery = this.delivery;
      String discount = this.discount;
      InputError discountError = this.discountError;
      ValueType rateType = this.rateType;
      boolean showDiscountTypeDropDownMenu = this.showDiscountTypeDropDownMenu;
      ImmutableList products = this.products;
      InputError modelError = this.modelError;
      String photo = this.photo;
      ImmutableList productsTips = this.productsTips;
      ImmutableList customersTips = this.customersTips;
      Customer customer = this.customer;
      boolean showCustomersTips = this.showCustomersTips;
      Currency currency = this.currency;
      boolean showRestoreOrderDialog = this.showRestoreOrderDialog;
      boolean showExitConfirmationDialog = this.showExitConfirmationDialog;
      boolean showRecalculateExchangeRateDialog = this.showRecalculateExchangeRateDialog;
      String rate = this.rate;
      InputError rateError = this.rateError;
      boolean showProductAlreadyAddedDialog = this.showProductAlreadyAddedDialog;
      boolean shouldShowAds = this.shouldShowAds;
      boolean barcodesEnabled = this.barcodesEnabled;
      // The builder starts with the class name and the first label, so each later append pair adds
      // ", name=" followed by the value.
      StringBuilder builder = new StringBuilder("OrderFormState(isLoading=");
      builder.append(isLoading);
      builder.append(", isUpsertInProgress=");
      builder.append(isUpsertInProgress);
      builder.append(", isEditing=");
      builder.append(isEditing);
      builder.append(", number=");
      builder.append(number);
      builder.append(", displayNumber=");
      builder.append(displayNumber);
      builder.append(", orderType=");
      builder.append(orderType);
      builder.append(", parentCategories=");
      builder.append(parentCategories);
      builder.append(", subcategories=");
      builder.append(subcategories);
      builder.append(", selectedParentCategoryId=");
      builder.append(selectedParentCategoryId);
      builder.append(", selectedSubcategoryId=");
      builder.append(selectedSubcategoryId);
      builder.append(", canCreateDebtOrders=");
      builder.append(canCreateDebtOrders);
      builder.append(", fullName=");
      builder.append(fullName);
      builder.append(", fullNameError=");
      builder.append(fullNameError);
      builder.append(", comment=");
      builder.append(comment);
      builder.append(", commission=");
      builder.append(commission);
      builder.append(", delivery=");
      builder.append(delivery);
      builder.append(", discount=");
      builder.append(discount);
      builder.append(", discountError=");
      builder.append(discountError);
      builder.append(", rateType=");
      builder.append(rateType);
      builder.append(", showDiscountTypeDropDownMenu=");
      builder.append(showDiscountTypeDropDownMenu);
      builder.append(", products=");
      builder.append(products);
      builder.append(", modelError=");
      builder.append(modelError);
      builder.append(", photo=");
      builder.append(photo);
      builder.append(", productsTips=");
      builder.append(productsTips);
      builder.append(", customersTips=");
      builder.append(customersTips);
      builder.append(", customer=");
      builder.append(customer);
      builder.append(", showCustomersTips=");
      builder.append(showCustomersTips);
      builder.append(", currency=");
      builder.append(currency);
      builder.append(", showRestoreOrderDialog=");
      builder.append(showRestoreOrderDialog);
      builder.append(", showExitConfirmationDialog=");
      builder.append(showExitConfirmationDialog);
      builder.append(", showRecalculateExchangeRateDialog=");
      builder.append(showRecalculateExchangeRateDialog);
      builder.append(", rate=");
      builder.append(rate);
      builder.append(", rateError=");
      builder.append(rateError);
      builder.append(", showProductAlreadyAddedDialog=");
      builder.append(showProductAlreadyAddedDialog);
      builder.append(", shouldShowAds=");
      builder.append(shouldShowAds);
      builder.append(", barcodesEnabled=");
      builder.append(barcodesEnabled);
      // The closing parenthesis is appended last, after barcodesEnabled, so the output always ends
      // with ")".
      builder.append(")");
      return builder.toString();
   }
}
