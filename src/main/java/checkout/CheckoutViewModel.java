/*
 * Runs an order form for a checkout screen. The current OrderFormState sits in the inherited state
 * flow, and handleEvent turns each UI event into a compareAndSet update built with
 * OrderFormState.copy$default. Longer work is launched as coroutines in scope. Product rows are
 * ProductItem values that updateItem matches by getProductItemId, and the list is kept ending in a
 * blank entry row. submitOrder runs six checks that each write their own error into the state,
 * then either navigates when nothing changed against previousState or launches the submit
 * coroutine. Navigation goes out through submit, and the constructor starts eight loaders at once.
 */
package checkout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import api.ItemRepository;
import app.flow3.FormViewModel;
import app.flow5.BillingService;
import app.flow6.FlowUtilsKt;
import app.flow6.StringRes;
import app.coroutine.state.CredentialResolver;
import app.currency2.CurrencyDefaults;
import customers.Customer;
import app.latency.LatencyCheck;
import app.movement.MovementRepository;
import app.order2.OrderForm;
import orders.suspend.ProductApiRepository;
import app.movements.PaymentRepository;
import products.form.Product;
import app.coroutines.steps.RepositoryFacade;
import barcode.scan.ScanEvents;
import app.coroutines2.SettingsGateway;
import app.payment.PaymentTerms;
import app.payment.ValueType;
import app.ui9.StringResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Keeps the repositories and services passed to the constructor. The methods in this class never
 * use those fields directly; they reach them only by passing this instance to the coroutine
 * helpers they launch.
 */
public final class CheckoutViewModel extends FormViewModel<OrderFormState> {

    public final ProductApiRepository addressRepository;

    public final MovementRepository analytics;

    public final ItemRepository cartRepository;

    public final RepositoryFacade couponRepository;

    /**
     * Set to true by the DISMISSED event; nothing in this class sets it back to false.
     */
    public boolean dismissed;

    public Integer errorCode;

    public final PaymentRepository formatter;

    public final LatencyCheck itemRepository;

    public final SettingsGateway itemState;

    /**
     * Compose state holding the row chosen by OnCreateProductClicked. It starts as a blank
     * ProductItem and uses structural equality, so writing an equal row does not notify its
     * readers.
     */
    public final MutableState itemState$delegate;

    /**
     * Passed into NavigateToOrderFormSuccessScreen and NavigateToBarcodeDetectionScreen.
     */
    public final UUID orderId;

    public final CredentialResolver paymentRepository;

    /**
     * Baseline for hasChanges. While it is null, submitOrder always launches the submit coroutine
     * once the checks pass, and onContinue always calls launchRefresh.
     */
    public OrderFormState previousState;

    public final ScanEvents productRepository;

    /**
     * Form that RESTORE_FORM_CLICKED rebuilds the state from; while it is null that event does
     * nothing.
     */
    public OrderForm selectedProduct;

    public final BillingService taxCalculator;

    public CheckoutViewModel(PaymentRepository repository, MovementRepository couponRepository, ItemRepository cartRepository, CredentialResolver paymentRepository, ProductApiRepository addressRepository, LatencyCheck analytics, SettingsGateway productRepository, ScanEvents priceFormatter, RepositoryFacade itemRepository, BillingService itemState, UUID orderId) {
        this.formatter = repository;
        this.analytics = couponRepository;
        this.cartRepository = cartRepository;
        this.paymentRepository = paymentRepository;
        this.addressRepository = addressRepository;
        this.itemRepository = analytics;
        this.itemState = productRepository;
        this.productRepository = priceFormatter;
        this.couponRepository = itemRepository;
        this.taxCalculator = itemState;
        this.orderId = orderId;
        // Assigned before the loaders below start, so every helper that receives this instance
        // finds all fields set.
        this.itemState$delegate = SnapshotStateKt.mutableStateOf(new ProductItem(), SnapshotStateKt.structuralEqualityPolicy());
        // Each launch starts its own coroutine in scope with default start. The eight loaders
        // therefore run concurrently and none waits for the previous one; any order among their
        // state writes has to come from the helpers themselves.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtReloaderKt.reloadDebt(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new BooleanPrefCheckContinuation(this).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtCountLoaderKt.loadDebtCount(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> UiStateRefresherKt.refreshUiState(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EntriesSnapshotLoaderKt.loadParentCategories(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshFlagKt.refreshFlag(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CatalogLoaderKt.loadNextNumber(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ApplyPendingResultKt.applyPendingResult(this, c));
    }

    /**
     * Replaces every row whose getProductItemId equals oldValue's with newValue and writes the
     * list back. Other fields of oldValue are not compared, so an outdated copy of a row still
     * targets it. If no row matches, the same rows are written again. When compareAndSet fails
     * because another update landed first, the loop reads the state again and rebuilds the list
     * from it, so concurrent row edits are kept.
     */
    public final void updateItem(ProductItem oldValue, ProductItem newValue) {
        MutableStateFlow mutableState;
        Object current;
        OrderFormState formState;
        ImmutableList products;
        do {
            mutableState = state;
            current = mutableState.getValue();
            formState = (OrderFormState) current;
            // Example: rows with ids A, B, A and an oldValue with id A become newValue, B,
            // newValue.
            ArrayList mapped = new ArrayList(); for (Object p : formState.products) mapped.add(kotlin.jvm.internal.Intrinsics.areEqual(((ProductItem) p).getProductItemId(), oldValue.getProductItemId()) ? newValue : p); products = ExtensionsKt.toImmutableList(mapped);
        } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, products, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1048577, 15)));
    }

    /**
     * Writes items as the whole product list with one new blank ProductItem appended, which keeps
     * the trailing entry row. An empty items list leaves only that blank row. The list is rebuilt
     * on each retry of the loop.
     */
    public final void replaceItems(List<ProductItem> items) {
        MutableStateFlow mutableState;
        Object value;
        do {
            mutableState = state;
        } while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, ExtensionsKt.toImmutableList(CollectionsKt.plus((Collection) items, new ProductItem())), null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3145729, 15)));
    }

    /**
     * Each of the six checks writes its own error into the state and stores true or false in
     * checks; allValid is true only when all six are true. On success with no upsert in progress,
     * it either navigates at once, when previousState exists and hasChanges finds nothing new, or
     * launches OrderSubmitContinuation. When a check fails or an upsert is running, it returns
     * after the errors are written.
     */
    public final void submitOrder() {
        Boolean[] checks = new Boolean[6];
        // validateAddress may already have sent navigationEvent2 and the client error; the
        // on-credit check below can send both a second time.
        checks[0] = validateAddress();
        StateFlow<OrderFormState> uiState = this.stateFlow;
        Customer customer = ((OrderFormState) uiState.getValue()).customer;
        MutableStateFlow mutableState = state;
        boolean customerValid;
        // A missing customer fails only for PaymentTerms.ON_CREDIT; other order types pass without
        // one.
        if (customer == null && ((OrderFormState) uiState.getValue()).orderType == PaymentTerms.ON_CREDIT) {
            submit(SimpleNavigationEvent.navigationEvent2);
            StringRes message = new StringRes(StringResources.orderFormClientNotSelectedError);
            Object value;
            // Retries until its copy wins, so the message is written even when another update
            // races with it.
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, message, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -4097, 15))) {}
            customerValid = false;
        } else {
            customerValid = true;
        }
        checks[1] = customerValid;
        boolean hasProducts;
        // An empty getTips() fails the order with orderFormProductModelError.
        if (!((OrderFormState) uiState.getValue()).getTips().isEmpty()) {
            hasProducts = true;
        } else {
            StringRes message = new StringRes(StringResources.orderFormProductModelError);
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, message, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -2097153, 15))) {}
            hasProducts = false;
        }
        checks[2] = hasProducts;
        // Rows with model text but no selected product get orderFormNotFound and fail this check.
        checks[3] = removeEmptyItems();
        // Collects rows that have a product but whose amount parseOrZero reads as 0.0.
        Iterable products = ((OrderFormState) uiState.getValue()).products;
        ArrayList arrayList = new ArrayList();
        for (Object obj : products) {
            ProductItem productItem = (ProductItem) obj;
            if (productItem.getSelectedProduct() != null && FlowUtilsKt.parseOrZero(productItem.getAmount()) == 0.0d) {
                arrayList.add(obj);
            }
        }
        // Each collected row gets orderFormQuantityError through updateItem; its other fields stay
        // as they are.
        for (ProductItem productItem : (ArrayList<ProductItem>) arrayList) {
            updateItem(productItem, productItem.copy(productItem.getProductItemId(), productItem.getSelectedProduct(), productItem.getModel(), productItem.getAmount(), productItem.getOldAmount(), productItem.getPrice(), productItem.getInStock(), productItem.getPurchasePrice(), productItem.getShowProductHints(), new StringRes(StringResources.orderFormQuantityError)));
        }
        checks[4] = arrayList.isEmpty();
        boolean discountValid;
        // An empty discount passes. Text that parseDouble cannot read fails without writing any
        // error message.
        if (((OrderFormState) uiState.getValue()).discount.length() > 0) {
            Double doubleOrNull = FlowUtilsKt.parseDouble(((OrderFormState) uiState.getValue()).discount);
            if (doubleOrNull != null) {
                double dDoubleValue = doubleOrNull;
                // Ordinal 1 is capped at 100 and ordinal 0 at the discountable total. Any other
                // ordinal throws NoWhenBranchMatchedException. Negative values pass both limits.
                int ordinal = ((OrderFormState) uiState.getValue()).rateType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Example: 100 passes and 100.5 fails with orderFormTooMuchPercentDiscount.
                    if (!(dDoubleValue > 100.0d)) {
                        discountValid = true;
                    } else {
                        Object value;
                        while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, new StringRes(StringResources.orderFormTooMuchPercentDiscount), null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -131073, 15))) {}
                        discountValid = false;
                    }
                } else {
                    // Example for ordinal 0: rows priced 10 x 2 and 5 x 1, both with discountable
                    // products, total 25. A discount of 30 then fails with
                    // orderFormTooMuchDiscount, and 25 passes. Rows without a product, or whose
                    // product has isDiscountProhibited, add nothing.
                    Iterable products2 = ((OrderFormState) uiState.getValue()).products;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : products2) {
                        Product selectedProduct = ((ProductItem) obj2).getSelectedProduct();
                        if (selectedProduct != null && !selectedProduct.isDiscountProhibited) {
                            arrayList2.add(obj2);
                        }
                    }
                    double totalPrice = 0.0d;
                    for (ProductItem productItem : (ArrayList<ProductItem>) arrayList2) {
                        double price = productItem.getPrice();
                        // The quantity comes from getAmountValue(), not from the amount text.
                        totalPrice += productItem.getAmountValue() * price;
                    }
                    if (!(dDoubleValue > totalPrice)) {
                        discountValid = true;
                    } else {
                        Object value;
                        while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, new StringRes(StringResources.orderFormTooMuchDiscount), null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -131073, 15))) {}
                        discountValid = false;
                    }
                }
            } else {
                // No message is written on this path, so the form shows no error for a discount
                // that cannot be parsed, although submit stops.
                discountValid = false;
            }
        } else {
            discountValid = true;
        }
        checks[5] = discountValid;
        // All checks run first so that every error is shown at once
        Iterable results = (Iterable) CollectionsKt.listOf(checks);
        boolean allValid = true;
        // listOf always yields a list here, so this only scans the six results for the first
        // false.
        if (!(results instanceof Collection) || !((Collection) results).isEmpty()) {
            for (Object result : results) {
                if (!(Boolean) result) {
                    allValid = false;
                    break;
                }
            }
        }
        // isUpsertInProgress blocks a second submit while one is still running.
        if (allValid && !((OrderFormState) uiState.getValue()).isUpsertInProgress) {
            OrderFormState orderFormState = previousState;
            // With a baseline and no changes against it, nothing is saved and the success screen
            // is shown.
            if (orderFormState != null && !((OrderFormState) uiState.getValue()).hasChanges(orderFormState)) {
                emitNavigation();
                return;
            }
            // OrderSubmitContinuation receives this instance and does the saving; submitOrder
            // returns without waiting for it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new OrderSubmitContinuation(this).invoke(s, c));
        }
    }

    /**
     * Fails when a name has been typed but no customer chosen. In that case it sends
     * navigationEvent2 and sets orderFormClientNotSelectedError. An empty name passes even without
     * a customer, and a chosen customer passes whatever the name field holds. Called from
     * submitOrder and when the customer field loses focus.
     */
    public final boolean validateAddress() {
        StateFlow<OrderFormState> uiState = this.stateFlow;
        if (((OrderFormState) uiState.getValue()).fullName.length() > 0 && ((OrderFormState) uiState.getValue()).customer == null) {
            submit(SimpleNavigationEvent.navigationEvent2);
            StringRes message = new StringRes(StringResources.orderFormClientNotSelectedError);
            MutableStateFlow mutableState;
            Object value;
            do {
                mutableState = state;
            } while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, message, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -4097, 15)));
            return false;
        }
        return true;
    }

    /**
     * Marks every row that has model text but no selected product with orderFormNotFound, and
     * returns true when there were none. Rows stay in the list. Blank rows with an empty model are
     * left alone, so the trailing entry row never trips it. Example: models "abc" and "", both
     * without a product, mark only the first row and return false.
     */
    public final boolean removeEmptyItems() {
        Iterable products = ((OrderFormState) stateFlow.getValue()).products;
        ArrayList arrayList = new ArrayList();
        for (Object obj : products) {
            ProductItem productItem = (ProductItem) obj;
            if (productItem.getSelectedProduct() == null && productItem.getModel().length() > 0) {
                arrayList.add(obj);
            }
        }
        for (ProductItem productItem : (ArrayList<ProductItem>) arrayList) {
            updateItem(productItem, productItem.copy(productItem.getProductItemId(), productItem.getSelectedProduct(), productItem.getModel(), productItem.getAmount(), productItem.getOldAmount(), productItem.getPrice(), productItem.getInStock(), productItem.getPurchasePrice(), productItem.getShowProductHints(), new StringRes(StringResources.orderFormNotFound)));
        }
        return arrayList.isEmpty();
    }

    /**
     * Starting form: PaymentTerms.PAYMENT_IMMEDIATELY, ValueType.CURRENCY in the discount type
     * slot, empty text fields and lists, and CurrencyDefaults.EMPTY. The product list holds one
     * blank ProductItem as the entry row that replaceItems and applyProductVariant keep at the
     * end.
     */
    @Override
    public final OrderFormState initialState() {
        return new OrderFormState(true, false, false, 1L, "1", PaymentTerms.PAYMENT_IMMEDIATELY, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), null, null, true, "", null, "", "", "", "", null, ValueType.CURRENCY, false, ExtensionsKt.persistentListOf(new ProductItem()), null, null, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), null, false, CurrencyDefaults.EMPTY, false, false, false, "", null, false, false, false);
    }

    /**
     * Finds the first row with no selected product and launches fetchAndUpdateItem for it. When
     * every row has a product, nothing is launched. Called after a category becomes selected.
     */
    public final void selectDefaultItem() {
        StateFlow<OrderFormState> uiState = this.stateFlow;
        Iterator it = ((OrderFormState) uiState.getValue()).products.iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((ProductItem) next).getSelectedProduct() != null);
        ProductItem productItem = (ProductItem) next;
        if (productItem == null) {
            // Falls back to an item without a product and without an error
            Iterator it2 = ((OrderFormState) uiState.getValue()).products.iterator();
            Object next2 = null;
            while (it2.hasNext()) {
                Object candidate = it2.next();
                ProductItem candidateItem = (ProductItem) candidate;
                if (candidateItem.getSelectedProduct() == null && candidateItem.getError() == null) {
                    next2 = candidate;
                    break;
                }
            }
            productItem = (ProductItem) next2;
        }
        if (productItem != null) {
            ProductItem selected = productItem; BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchAndUpdateItemKt.fetchAndUpdateItem(this, selected, c));
        }
    }

    /**
     * Launches selectDebt with the given id and returns at once; the form changes only through
     * what that helper writes. OnViewAppeared calls it with the event's product id.
     */
    public final void loadOrder(UUID productId) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtSelectionLoaderKt.selectDebt(this, productId, c));
    }

    /**
     * Launches loadDebtList with the id; handleEvent passes the newly selected parent category id
     * here.
     */
    public final void loadProduct(UUID orderId) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtListLoaderKt.loadDebtList(this, orderId, c));
    }

    /**
     * An amount that cannot be parsed leaves the row unchanged. Decreasing is skipped when the
     * quantity equals BigDecimal.Companion.getZERO().
     * The amount is read as parseDouble reads it (plainNumberText: group spaces dropped, a decimal
     * comma a point), as an edited order's line shows it: "1 200".
     */
    public final void updateQuantity(ProductItem item, boolean increase) {
        // Example: amount "3" with perStack 5 gives 8 on increase and -2 on decrease, and -2 is
        // written as "1". A perStack of zero or less, or a row with no selected product, steps by
        // 1.
        BigDecimal quantity;
        try {
            quantity = BigDecimal.Companion.parseString(FlowUtilsKt.plainNumberText(item.getAmount()));
        } catch (Exception e) {
            return;
        }
        if (!increase && kotlin.jvm.internal.Intrinsics.areEqual(quantity, BigDecimal.Companion.getZERO())) {
            return;
        }
        Product selectedProduct = item.getSelectedProduct();
        long step;
        if (selectedProduct != null) {
            Long perStack = selectedProduct.perStack;
            if (perStack.longValue() <= 0L) {
                perStack = null;
            }
            step = perStack != null ? perStack : 1L;
        } else {
            step = 1L;
        }
        // BigDecimal arithmetic keeps fractional amounts exact, so "2.5" plus a step of 1 gives
        // "3.5".
        BigDecimal updated = increase ? quantity.plus(step) : quantity.minus(step);
        // The change is routed through OnAmountChanged so the stock remainder is recomputed.
        // Results at or below BigDecimal.Companion.getONE() are written as "1".
        handleEvent(new OnAmountChanged(updated.compareTo(BigDecimal.Companion.getONE()) <= 0 ? "1" : updated.toPlainString(), item));
    }

    /**
     * Reads isEditing at the moment of the call, so the success screen reflects the form as it is
     * now.
     */
    public final void emitNavigation() {
        boolean editing = ((OrderFormState) stateFlow.getValue()).isEditing;
        UUID orderId = this.orderId;
        submit(new NavigateToOrderFormSuccessScreen(orderId, editing));
    }

    /**
     * Back handling. A new order saves a snapshot, when any field is filled, and then calls
     * launchRefresh. An edited order with changes against previousState opens the exit dialog
     * instead of leaving. Without changes, or without a baseline, it calls launchRefresh.
     */
    public final void onContinue() {
        StateFlow<OrderFormState> uiState = this.stateFlow;
        if (!((OrderFormState) uiState.getValue()).isEditing) {
            checkReadyToSubmit();
            launchRefresh();
            return;
        }
        OrderFormState orderFormState = previousState;
        Unit unit;
        if (orderFormState != null) {
            if (((OrderFormState) uiState.getValue()).hasChanges(orderFormState)) {
                toggleExitConfirmationDialog();
            } else {
                launchRefresh();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when previousState was null.
        if (unit == null) {
            launchRefresh();
        }
    }

    /**
     * Dispatches one OrderFormEvent. Simple events are compared with areEqual against
     * SimpleOrderFormEvent constants, and the rest by instanceof. An event that matches no branch
     * is ignored. Most branches are a single compareAndSet loop; branches that also launch helpers
     * or navigate do so after writing the state.
     */
    public final void handleEvent(OrderFormEvent event) {
        CoroutineScope scope = this.scope;
        // First hides product hints on every row. Then it replaces the rows, loads debt progress
        // and loads the order, each only when the event carries that value.
        if (event instanceof OnViewAppeared) {
            MutableStateFlow mutableState = getState();
            Object current;
            OrderFormState formState;
            ImmutableList products;
            do {
                current = mutableState.getValue();
                formState = (OrderFormState) current;
                // Hints are turned off by copying each row with false in the hint slot.
                ArrayList mapped = new ArrayList(); for (Object p : formState.getProducts()) mapped.add(((ProductItem) p).copy(((ProductItem) p).getProductItemId(), ((ProductItem) p).getSelectedProduct(), ((ProductItem) p).getModel(), ((ProductItem) p).getAmount(), ((ProductItem) p).getOldAmount(), ((ProductItem) p).getPrice(), ((ProductItem) p).getInStock(), ((ProductItem) p).getPurchasePrice(), false, ((ProductItem) p).getError())); products = ExtensionsKt.toImmutableList(mapped);
            } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, products, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1052673, 15)));
            OnViewAppeared onViewAppeared = (OnViewAppeared) event;
            List<ProductItem> productItems = onViewAppeared.getProductItems();
            if (productItems != null) {
                // replaceItems discards the rows just updated and appends a blank row to the given
                // items.
                replaceItems(productItems);
            }
            UUID customerId = onViewAppeared.getCustomerId();
            if (customerId != null) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtProgressLoaderKt.loadDebtProgress(this, customerId, c));
            }
            UUID productId = onViewAppeared.getProductId();
            if (productId != null) {
                loadOrder(productId);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.SUBMIT_CLICKED)) {
            submitOrder();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.PREVIEW_CLICKED)) {
            // The preview gets only the rows that have a selected product, in list order.
            Iterable products = ((OrderFormState) getStateFlow().getValue()).getProducts();
            ArrayList arrayList = new ArrayList();
            for (Object obj : products) {
                if (((ProductItem) obj).getSelectedProduct() != null) {
                    arrayList.add(obj);
                }
            }
            submit(new NavigateToPreviewOrderScreen(arrayList));
        } else if (event instanceof OnProductModelChanged) {
            OnProductModelChanged onProductModelChanged = (OnProductModelChanged) event;
            // Typing a model clears the selected product, amount, old amount and error, so the row
            // becomes a fresh search until a product is picked. Price, stock text and purchase
            // price are kept.
            ProductItem productItemCopy$default = onProductModelChanged.getProductItem().copy(onProductModelChanged.getProductItem().getProductItemId(), null, onProductModelChanged.getValue(), "", "", onProductModelChanged.getProductItem().getPrice(), onProductModelChanged.getProductItem().getInStock(), onProductModelChanged.getProductItem().getPurchasePrice(), onProductModelChanged.getProductItem().getShowProductHints(), null);
            updateItem(onProductModelChanged.getProductItem(), productItemCopy$default);
            // The lookup receives the new copy, so it searches with the typed model.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchAndUpdateItemKt.fetchAndUpdateItem(this, productItemCopy$default, c));
        } else if (event instanceof OnProductsDropDownDismissRequest) {
            OnProductsDropDownDismissRequest onProductsDropDownDismissRequest = (OnProductsDropDownDismissRequest) event;
            // Closing the product dropdown only hides that row's hints.
            updateItem(onProductsDropDownDismissRequest.getProductItem(), onProductsDropDownDismissRequest.getProductItem().copy(onProductsDropDownDismissRequest.getProductItem().getProductItemId(), onProductsDropDownDismissRequest.getProductItem().getSelectedProduct(), onProductsDropDownDismissRequest.getProductItem().getModel(), onProductsDropDownDismissRequest.getProductItem().getAmount(), onProductsDropDownDismissRequest.getProductItem().getOldAmount(), onProductsDropDownDismissRequest.getProductItem().getPrice(), onProductsDropDownDismissRequest.getProductItem().getInStock(), onProductsDropDownDismissRequest.getProductItem().getPurchasePrice(), false, onProductsDropDownDismissRequest.getProductItem().getError()));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.CUSTOMERS_DROP_DOWN_DISMISS_REQUEST)) {
            MutableStateFlow mutableState = getState();
            Object value;
            // CREATE_CUSTOMER_CLICKED writes this same copy before it navigates.
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -67108865, 15))) {}
        } else if (event instanceof OnProductClicked) {
            OnProductClicked onProductClicked = (OnProductClicked) event;
            // applyProductVariant decides whether the product may go into this row.
            applyProductVariant(onProductClicked.getProduct(), onProductClicked.getProductItem());
        } else if (event instanceof OnFullNameChanged) {
            // The event is ignored when its text equals the current name or the chosen customer's
            // displayName.
            Customer customer = ((OrderFormState) getStateFlow().getValue()).getCustomer();
            OnFullNameChanged onFullNameChanged = (OnFullNameChanged) event;
            if (kotlin.jvm.internal.Intrinsics.areEqual(onFullNameChanged.getValue(), ((OrderFormState) getStateFlow().getValue()).getFullName())) {
                return;
            }
            if (customer != null && kotlin.jvm.internal.Intrinsics.areEqual(customer.displayName(), onFullNameChanged.getValue())) {
                return;
            }
            String value2;
            // With a customer whose name is not empty, the edit is applied to the customer's name
            // rather than to the field text. A text shorter than displayName drops the name's last
            // character; anything else appends the text's last character. Example: for name "Ann",
            // a deletion gives "An", and a text ending in "e" gives "Anne".
            if (customer != null && customer.getName().length() > 0) {
                if (onFullNameChanged.getValue().length() < customer.displayName().length()) {
                    value2 = StringsKt.dropLast(customer.getName(), 1);
                } else {
                    String name = customer.getName();
                    Object chLastOrNull = StringsKt.lastOrNull(onFullNameChanged.getValue());
                    value2 = name + String.valueOf(chLastOrNull == null ? "" : chLastOrNull);
                }
            } else {
                value2 = onFullNameChanged.getValue();
            }
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, value2, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -33560577, 15))) {}
            // loadDefaults launches loadAndApplyList only while no customer is set.
            loadDefaults();
        } else if (event instanceof OnCustomerTextFieldFocusChanged) {
            // Leaving the customer field runs validateAddress, so a typed name without a customer
            // shows the error at once.
            if (!((OnCustomerTextFieldFocusChanged) event).isFocused()) {
                validateAddress();
            }
        } else if (event instanceof OnCustomerClicked) {
            // Stores the customer and sets fullName to its displayName in one update.
            MutableStateFlow mutableState = getState();
            Object current;
            OrderFormState formState;
            OnCustomerClicked onCustomerClicked;
            Customer customer;
            do {
                current = mutableState.getValue();
                formState = (OrderFormState) current;
                onCustomerClicked = (OnCustomerClicked) event;
                customer = onCustomerClicked.getCustomer();
            } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, onCustomerClicked.getCustomer().displayName(), null, null, null, null, null, null, null, false, null, null, null, null, null, customer, false, null, false, false, false, null, null, false, false, false, -100665345, 15)));
            // A nonzero personal discount replaces the discount text with formatNumber's output
            // and switches the type to ValueType.PERCENT; zero leaves the current discount alone.
            // These are separate updates, so another write can land between them.
            if (onCustomerClicked.getCustomer().getPersonalDiscount() != 0.0d) {
                MutableStateFlow mutableState2 = getState();
                Object value;
                while (!mutableState2.compareAndSet(value = mutableState2.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, FlowUtilsKt.formatNumber(onCustomerClicked.getCustomer().getPersonalDiscount()), null, ValueType.PERCENT, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -327681, 15))) {}
            }
            // A non-null note replaces the comment; null keeps the text already typed.
            if (onCustomerClicked.getCustomer().getNote() != null) {
                MutableStateFlow mutableState2 = getState();
                Object value;
                while (!mutableState2.compareAndSet(value = mutableState2.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, onCustomerClicked.getCustomer().getNote(), null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -8193, 15))) {}
            }
        } else if (event instanceof OnDecreaseButtonClicked) {
            updateQuantity(((OnDecreaseButtonClicked) event).getProductItem(), false);
        } else if (event instanceof OnIncreaseButtonClicked) {
            updateQuantity(((OnIncreaseButtonClicked) event).getProductItem(), true);
        } else if (event instanceof OnDeleteModelClicked) {
            OnDeleteModelClicked onDeleteModelClicked = (OnDeleteModelClicked) event;
            // A row without a product keeps its place and only loses its model text. A row with a
            // product is removed.
            if (onDeleteModelClicked.getProductItem().getSelectedProduct() == null) {
                updateItem(onDeleteModelClicked.getProductItem(), onDeleteModelClicked.getProductItem().copy(onDeleteModelClicked.getProductItem().getProductItemId(), onDeleteModelClicked.getProductItem().getSelectedProduct(), "", onDeleteModelClicked.getProductItem().getAmount(), onDeleteModelClicked.getProductItem().getOldAmount(), onDeleteModelClicked.getProductItem().getPrice(), onDeleteModelClicked.getProductItem().getInStock(), onDeleteModelClicked.getProductItem().getPurchasePrice(), onDeleteModelClicked.getProductItem().getShowProductHints(), onDeleteModelClicked.getProductItem().getError()));
                return;
            }
            MutableStateFlow mutableState = getState();
            Object current;
            OrderFormState formState;
            ImmutableList products;
            do {
                current = mutableState.getValue();
                formState = (OrderFormState) current;
                // minus drops the first row that equals the event's item; if no row is equal, the
                // list is written back unchanged.
                products = ExtensionsKt.toImmutableList(CollectionsKt.minus((Iterable) formState.getProducts(), onDeleteModelClicked.getProductItem()));
            } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, products, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1048577, 15)));
        } else if (event instanceof OnCreateProductClicked) {
            OnCreateProductClicked onCreateProductClicked = (OnCreateProductClicked) event;
            // The row is kept in itemState$delegate before navigating, and its model text prefills
            // the product form.
            setSelectedItem(onCreateProductClicked.getProductItem());
            submit(new NavigateToProductFormScreen(onCreateProductClicked.getProductItem().getModel()));
        } else if (event instanceof OnOrderTypeClicked) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, ((OnOrderTypeClicked) event).getOrderType(), null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -4129, 15))) {}
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.DISCOUNT_TYPE_CLICKED)) {
            // clearError toggles the discount type menu, or does nothing when allowsDebtOrders()
            // is true.
            clearError();
        } else if (event instanceof OnDiscountTypeClicked) {
            // Mask -458753 empties the discount in slot 16 and its error in 17, and stores the event value in slot
            // 18, the slot that holds the discount type.
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, "", null, ((OnDiscountTypeClicked) event).getRateType(), false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -458753, 15))) {}
            // Runs after the new type is stored, so the menu toggles with that type already in
            // place.
            clearError();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.FORM_CHANGED)) {
            // Any form change saves a snapshot unless the form is still empty.
            checkReadyToSubmit();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.RESTORE_FORM_CLICKED)) {
            OrderForm orderForm = this.selectedProduct;
            if (orderForm != null) {
                MutableStateFlow mutableState = getState();
                Object value;
                // buildInitialState gets the latest state on each retry.
                while (!mutableState.compareAndSet(value = mutableState.getValue(), FormRestorerKt.buildInitialState(orderForm, (OrderFormState) value))) {}
                Customer selectedCustomer = orderForm.getSelectedCustomer();
                if (selectedCustomer != null) {
                    UUID customerId = selectedCustomer.getCustomerId();
                    // Debt progress for the restored customer is reloaded in the background.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtProgressLoaderKt.loadDebtProgress(this, customerId, c));
                }
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.CLEAR_DEBT_CLICKED)) {
            // clearDebtState runs as a coroutine, so the event returns at once.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> DebtStateClearerKt.clearDebtState(this, c));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.BACK_CLICKED)) {
            onContinue();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.EXIT_DIALOG_DISMISSED)) {
            toggleExitConfirmationDialog();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.CREATE_CUSTOMER_CLICKED)) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -67108865, 15))) {}
            // The name typed so far is passed on to the customer form.
            submit(new NavigateToCustomerFormScreen(((OrderFormState) getStateFlow().getValue()).getFullName()));
        } else if (event instanceof OnAmountTextFieldFocusChanged) {
            OnAmountTextFieldFocusChanged onAmountTextFieldFocusChanged = (OnAmountTextFieldFocusChanged) event;
            String amount = onAmountTextFieldFocusChanged.getProductItem().getAmount();
            // Focusing moves the amount into oldAmount and empties the field for typing. Leaving
            // the field empty restores oldAmount; any typed text is kept. Example: "5" focused
            // gives amount "" and oldAmount "5", and leaving without typing brings back "5".
            if (onAmountTextFieldFocusChanged.isFocused()) {
                updateItem(onAmountTextFieldFocusChanged.getProductItem(), onAmountTextFieldFocusChanged.getProductItem().copy(onAmountTextFieldFocusChanged.getProductItem().getProductItemId(), onAmountTextFieldFocusChanged.getProductItem().getSelectedProduct(), onAmountTextFieldFocusChanged.getProductItem().getModel(), "", amount, onAmountTextFieldFocusChanged.getProductItem().getPrice(), onAmountTextFieldFocusChanged.getProductItem().getInStock(), onAmountTextFieldFocusChanged.getProductItem().getPurchasePrice(), onAmountTextFieldFocusChanged.getProductItem().getShowProductHints(), onAmountTextFieldFocusChanged.getProductItem().getError()));
            } else {
                // amount is the value carried by the event's row, not one read again from the
                // state.
                if (!(amount.length() == 0)) {
                    return;
                }
                updateItem(onAmountTextFieldFocusChanged.getProductItem(), onAmountTextFieldFocusChanged.getProductItem().copy(onAmountTextFieldFocusChanged.getProductItem().getProductItemId(), onAmountTextFieldFocusChanged.getProductItem().getSelectedProduct(), onAmountTextFieldFocusChanged.getProductItem().getModel(), onAmountTextFieldFocusChanged.getProductItem().getOldAmount(), onAmountTextFieldFocusChanged.getProductItem().getOldAmount(), onAmountTextFieldFocusChanged.getProductItem().getPrice(), onAmountTextFieldFocusChanged.getProductItem().getInStock(), onAmountTextFieldFocusChanged.getProductItem().getPurchasePrice(), onAmountTextFieldFocusChanged.getProductItem().getShowProductHints(), onAmountTextFieldFocusChanged.getProductItem().getError()));
            }
        } else if (event instanceof OnModelTextFieldFocusChanged) {
            OnModelTextFieldFocusChanged onModelTextFieldFocusChanged = (OnModelTextFieldFocusChanged) event;
            if (onModelTextFieldFocusChanged.isFocused()) {
                // Focusing the model field starts a lookup for that row; leaving it marks rows
                // with unmatched model text through removeEmptyItems.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchAndUpdateItemKt.fetchAndUpdateItem(this, onModelTextFieldFocusChanged.getProductItem(), c));
            } else {
                removeEmptyItems();
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.EXIT_CONFIRMED)) {
            // The dialog flag is toggled back before launchRefresh.
            toggleExitConfirmationDialog();
            launchRefresh();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.SAVE_CLICKED)) {
            // Save runs the same checks and submit path as SUBMIT_CLICKED.
            submitOrder();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.RECALCULATE_DIALOG_TOGGLED)) {
            toggleRecalculateExchangeRateDialog();
        } else if (event instanceof OnProductPhotoClicked) {
            submit(new NavigateToFullSizeImageScreen(((OnProductPhotoClicked) event).getPhotoUri()));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.DUPLICATE_PRODUCT_DIALOG_DISMISSED)) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1, 13))) {}
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.DONE_CLICKED)) {
            emitNavigation();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.DISMISSED)) {
            this.dismissed = true;
        } else if (event instanceof OnAmountChanged) {
            OnAmountChanged onAmountChanged = (OnAmountChanged) event;
            // The stock text is the product's amount minus the typed value, passed to formatNumber
            // with 3, and kept only when the result is zero or less. Example: amount 10 and typed
            // "12" give -2, which is shown; typed "4" gives 6, which becomes null. Unparsable
            // text, or no product, also gives null.
            Product selectedProduct = onAmountChanged.getProductItem().getSelectedProduct();
            String numberDefault;
            if (selectedProduct != null) {
                Double doubleOrNull = FlowUtilsKt.parseDouble(onAmountChanged.getValue());
                if (doubleOrNull != null) {
                    double dDoubleValue = doubleOrNull;
                    double amount2 = selectedProduct.amount - dDoubleValue;
                    numberDefault = FlowUtilsKt.formatNumber(amount2, 3);
                    // The remainder is only shown once the stock is used up
                    if (!(amount2 <= 0.0d)) {
                        numberDefault = null;
                    }
                } else {
                    numberDefault = null;
                }
            } else {
                numberDefault = null;
            }
            // The typed text is stored as it is. The row error is cleared when a product is
            // selected and kept otherwise.
            updateItem(onAmountChanged.getProductItem(), onAmountChanged.getProductItem().copy(onAmountChanged.getProductItem().getProductItemId(), onAmountChanged.getProductItem().getSelectedProduct(), onAmountChanged.getProductItem().getModel(), onAmountChanged.getValue(), onAmountChanged.getProductItem().getOldAmount(), onAmountChanged.getProductItem().getPrice(), numberDefault, onAmountChanged.getProductItem().getPurchasePrice(), onAmountChanged.getProductItem().getShowProductHints(), selectedProduct != null ? null : onAmountChanged.getProductItem().getError()));
        } else if (event instanceof OnCommissionChanged) {
            // Commission, delivery, discount, comment and rate value are stored as raw text; of
            // these, submitOrder parses only the discount.
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, ((OnCommissionChanged) event).getValue(), null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -16385, 15))) {}
        } else if (event instanceof OnDeliveryChanged) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, ((OnDeliveryChanged) event).getValue(), null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -32769, 15))) {}
        } else if (event instanceof OnDiscountChanged) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, ((OnDiscountChanged) event).getValue(), null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -196609, 15))) {}
        } else if (event instanceof OnCommentChanged) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, ((OnCommentChanged) event).getValue(), null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -8193, 15))) {}
        } else if (event instanceof OnRateValueChanged) {
            MutableStateFlow mutableState = getState();
            Object value;
            while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, ((OnRateValueChanged) event).getValue(), null, false, false, false, Integer.MAX_VALUE, 15))) {}
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleOrderFormEvent.ORDER_CLICKED)) {
            // Opens barcode detection for this orderId.
            submit(new NavigateToBarcodeDetectionScreen(orderId));
        } else if (event instanceof OnCategorySelected) {
            OnCategorySelected onCategorySelected = (OnCategorySelected) event;
            // Selecting a parent category toggles: with none selected, the clicked id is stored;
            // with one selected, it is cleared, whichever id was clicked. A stored id selects a
            // default row and loads by that id. A cleared one empties the list passed as
            // persistentListOf() below.
            if (onCategorySelected.isParentCategory()) {
                MutableStateFlow mutableState = getState();
                Object current;
                OrderFormState formState;
                UUID categoryId;
                do {
                    current = mutableState.getValue();
                    formState = (OrderFormState) current;
                    categoryId = onCategorySelected.getCategoryId();
                } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, formState.getSelectedParentCategoryId() == null ? categoryId : null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -257, 15)));
                // Read back after the write, so the branch follows the toggled value.
                UUID selectedParentCategoryId = ((OrderFormState) getStateFlow().getValue()).getSelectedParentCategoryId();
                Unit unit = null;
                if (selectedParentCategoryId != null) {
                    selectDefaultItem();
                    loadProduct(selectedParentCategoryId);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    MutableStateFlow mutableState2 = getState();
                    Object value;
                    while (!mutableState2.compareAndSet(value = mutableState2.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, ExtensionsKt.persistentListOf(), null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -641, 15))) {}
                }
                return;
            }
            // A subcategory toggles the same way, and only a newly stored id selects a default
            // row; nothing is loaded for it.
            MutableStateFlow mutableState = getState();
            Object current;
            OrderFormState formState;
            UUID categoryId;
            do {
                current = mutableState.getValue();
                formState = (OrderFormState) current;
                categoryId = onCategorySelected.getCategoryId();
            } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, formState.getSelectedSubcategoryId() == null ? categoryId : null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -513, 15)));
            if (((OrderFormState) getStateFlow().getValue()).getSelectedSubcategoryId() != null) {
                selectDefaultItem();
            }
        }
    }

    /**
     * Puts a picked product into a row. It first clears the error that submitOrder writes for an
     * empty getTips(), using the same mask with a null value. If another row already uses the
     * product, this row's error is cleared, the duplicate flag is raised and nothing else changes.
     * Otherwise the row takes the product with perStack as its amount, and a blank row is added
     * when this row was the last.
     */
    public final void applyProductVariant(Product productVariant, ProductItem productItem) {
        MutableStateFlow mutableState = this.state;
        Object value;
        while (!mutableState.compareAndSet(value = mutableState.getValue(), OrderFormState.copy$default((OrderFormState) value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -2097153, 15))) {}
        // withOrderStock replaces the variant before any of its fields are read, so the id, stock
        // and prices below come from its result.
        productVariant = DebtReloaderKt.withOrderStock(this, productVariant);
        UUID productId = productVariant.productId;
        StateFlow<OrderFormState> uiState = this.stateFlow;
        OrderFormState currentState = (OrderFormState) uiState.getValue();
        ArrayList selectedProducts = currentState.getTips();
        // The product is already used by another item of the order
        boolean alreadySelected = false;
        // Picking again the product a row already holds is not a duplicate, because the match must
        // be with a product this row does not hold. Example: a row holding P that picks P is
        // allowed; a row holding Q, or nothing, that picks P while P is in getTips() is a
        // duplicate.
        if (!selectedProducts.isEmpty()) {
            for (Object element : selectedProducts) {
                Product selected = (Product) element;
                if (kotlin.jvm.internal.Intrinsics.areEqual(selected.productId, productId)) {
                    Product itemProduct = productItem.getSelectedProduct();
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(itemProduct != null ? itemProduct.productId : null, selected.productId)) {
                        alreadySelected = true;
                        break;
                    }
                }
            }
        }
        if (alreadySelected) {
            updateItem(productItem, productItem.copy(productItem.getProductItemId(), productItem.getSelectedProduct(), productItem.getModel(), productItem.getAmount(), productItem.getOldAmount(), productItem.getPrice(), productItem.getInStock(), productItem.getPurchasePrice(), productItem.getShowProductHints(), null));
            Object current;
            OrderFormState updated;
            do {
                current = mutableState.getValue();
                // Raises the flag that DUPLICATE_PRODUCT_DIALOG_DISMISSED lowers with the same
                // mask.
                updated = OrderFormState.copy$default((OrderFormState) current, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, true, false, false, -1, 13);
            } while (!mutableState.compareAndSet(current, updated));
        }
        if (alreadySelected) {
            return;
        }
        // Example: stock 3 and perStack 5 give amount "5" and a remainder of -2, which is kept and
        // formatted; stock 10 gives 5 and a null remainder. A missing purchasePrice becomes 0.0.
        long perStack = productVariant.perStack;
        String str = String.valueOf(perStack);
        String str2 = String.valueOf(perStack);
        double price = productVariant.price;
        Double purchasePrice = productVariant.purchasePrice;
        double purchase = purchasePrice != null ? purchasePrice.doubleValue() : 0.0d;
        double perStackValue = perStack;
        Number remaining = productVariant.amount - perStackValue;
        if (!(remaining.doubleValue() <= 0.0d)) {
            remaining = null;
        }
        // The filled row has its hints turned off and its error cleared.
        ProductItem productItemCopy$default = productItem.copy(productItem.getProductItemId(), productVariant, productItem.getModel(), str, str2, price, remaining != null ? FlowUtilsKt.formatNumber(remaining.doubleValue(), 3) : null, purchase, false, null);
        updateItem(productItem, productItemCopy$default);
        // The position comes from indexOf, so it is the first row equal to the updated item. A
        // blank item is appended only when that position matches the list's last index.
        if (((OrderFormState) uiState.getValue()).products.indexOf(productItemCopy$default) == CollectionsKt.getLastIndex(((OrderFormState) uiState.getValue()).products)) {
            Object current;
            OrderFormState formState;
            ImmutableList products;
            do {
                current = mutableState.getValue();
                formState = (OrderFormState) current;
                // The list is rebuilt from the latest state on each retry, so a concurrent edit is
                // kept.
                products = ExtensionsKt.toImmutableList(CollectionsKt.plus((Collection) formState.products, new ProductItem()));
            } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, products, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -1048577, 15)));
        }
    }

    /**
     * Launches saveSnapshot unless name, comment, commission, delivery and discount are all empty
     * and getTips() is empty; one filled field is enough to save.
     */
    public final void checkReadyToSubmit() {
        OrderFormState orderFormState = (OrderFormState) stateFlow.getValue();
        if (orderFormState.fullName.length() == 0 && orderFormState.comment.length() == 0 && orderFormState.getTips().isEmpty() && orderFormState.commission.length() == 0 && orderFormState.delivery.length() == 0 && orderFormState.discount.length() == 0) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SaveSnapshotKt.saveSnapshot(this, c));
    }

    /**
     * With a customer already chosen it returns at once, so typing a name launches the list load
     * only before a customer is picked.
     */
    public final void loadDefaults() {
        if (((OrderFormState) stateFlow.getValue()).customer != null) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoadAndApplyListKt.loadAndApplyList(this, c));
    }

    /**
     * OnCreateProductClicked is the only caller in this class.
     */
    public final void setSelectedItem(ProductItem productItem) {
        this.itemState$delegate.setValue(productItem);
    }

    /**
     * Flips showDiscountTypeDropDownMenu unless allowsDebtOrders() is true. The new value is
     * computed inside the loop from the state being replaced, so a retry after a lost
     * compareAndSet flips the latest value once instead of writing an outdated one.
     */
    public final void clearError() {
        if (((OrderFormState) stateFlow.getValue()).allowsDebtOrders()) {
            return;
        }
        MutableStateFlow mutableState;
        Object current;
        OrderFormState formState;
        boolean toggled;
        do {
            mutableState = state;
            current = mutableState.getValue();
            formState = (OrderFormState) current;
            toggled = !formState.showDiscountTypeDropDownMenu;
        } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, toggled, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -524289, 15)));
    }

    /**
     * Flips showExitConfirmationDialog. onContinue uses it to open the dialog, and the dismiss and
     * confirm events use it to close it, so each call changes the visible state.
     */
    public final void toggleExitConfirmationDialog() {
        MutableStateFlow mutableState;
        Object current;
        OrderFormState formState;
        boolean toggled;
        do {
            mutableState = state;
            current = mutableState.getValue();
            formState = (OrderFormState) current;
            toggled = !formState.showExitConfirmationDialog;
        } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, toggled, false, null, null, false, false, false, -536870913, 15)));
    }

    /**
     * Flips showRecalculateExchangeRateDialog, reading the current value inside the loop like the
     * other toggles.
     */
    public final void toggleRecalculateExchangeRateDialog() {
        MutableStateFlow mutableState;
        Object current;
        OrderFormState formState;
        boolean toggled;
        do {
            mutableState = state;
            current = mutableState.getValue();
            formState = (OrderFormState) current;
            toggled = !formState.showRecalculateExchangeRateDialog;
        } while (!mutableState.compareAndSet(current, OrderFormState.copy$default(formState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, toggled, null, null, false, false, false, -1073741825, 15)));
    }
}
