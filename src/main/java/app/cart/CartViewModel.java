/*
 * Keeps the state of a cart screen: a list of product lines, one line being entered in a dialog, a
 * line chosen for editing, and flags and texts for a product dialog, a price dialog and an amount
 * dialog. UI events reach handleEvent, which dispatches on the event type or on SimpleOrderEvent
 * constants. It changes the state only through compare-and-set loops that rebuild an
 * OrderPreviewState copy and retry when another writer got there first. Navigation requests go out
 * through submit, the toggle methods open or close one dialog each and reset its inputs on
 * closing, and updateProduct rewrites list lines. handedItems is set by ViewAppeared and read when
 * a product hint is picked, so the stock adjustment for an edited order depends on ViewAppeared
 * coming first.
 */
package app.cart;

import app.flow6.FlowUtilsKt;
import app.flow6.StringRes;
import app.coroutine.state.CredentialResolver;
import app.currency2.CurrencyDefaults;
import app.flow3.FormViewModel;
import app.flow3.ValidatedField;
import app.movement.MovementRepository;
import app.coroutines2.SettingsGateway;
import app.ui9.StringResources;
import app.validation.PresetRule;
import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import checkout.DebtReloaderKt;
import checkout.ProductItem;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import products.form.Product;

/**
 * The state type is OrderPreviewState; state, stateFlow, scope, submit and validateFields are
 * inherited from FormViewModel, since this class does not declare them.
 */
public final class CartViewModel extends FormViewModel<OrderPreviewState> {

    public final MovementRepository movementRepository;
    public final CredentialResolver credentialResolver;
    public final SettingsGateway settingsGateway;
    // The lines that the order form handed over: an edited order's hold their products with the stock that the order took.
    public java.util.List handedItems = ExtensionsKt.persistentListOf();

    /**
     * Two coroutines start in scope as soon as the view model is built, each given this instance,
     * so they run alongside any events handled afterwards.
     */
    public CartViewModel(MovementRepository movementRepository, CredentialResolver credentialResolver, SettingsGateway settingsGateway) {
        super();
        this.movementRepository = movementRepository;
        this.credentialResolver = credentialResolver;
        this.settingsGateway = settingsGateway;

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ToggleStateCoroutineKt.ToggleStateCoroutine(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ReloadStateCoroutineKt.ReloadStateCoroutine(this, c));
    }

    @Override
    public final OrderPreviewState initialState() {
        // The starting state has empty persistent lists, CurrencyDefaults.EMPTY, a fresh
        // ProductItem, false flags and empty texts.
        return new OrderPreviewState(ExtensionsKt.persistentListOf(), CurrencyDefaults.EMPTY, null, false, false, false, ExtensionsKt.persistentListOf(),
                new ProductItem(), false, "", null, false, "");
    }

    // Steps the entered amount up or down by the selected product's stack size (1 if unknown).
    public final void inputValue(boolean value) {
        // Stepping does nothing while the amount field is empty or holds text that does not parse
        // as parseDouble reads it (plainNumberText: spaces dropped, a decimal comma a point).
        String amount = ((OrderPreviewState) stateFlow.getValue()).productItem.getAmount();
        // An empty field cannot be stepped, so a first number has to be typed before the buttons
        // do anything.
        if (amount.length() == 0) {
            return;
        }

        BigDecimal dec;
        try {
            // Parsing goes through BigDecimal, so a decimal amount steps exactly, for example
            // "2.5" plus a step of 1 gives "3.5"; a parse failure ends the call without any state
            // change.
            dec = BigDecimal.Companion.parseString(FlowUtilsKt.plainNumberText(amount));
        } catch (Exception e) {
            return;
        }
        // Decrementing zero is a no-op, while a negative amount still decrements and is then
        // clamped to "1" below.
        if (!value && Objects.equals(dec, BigDecimal.Companion.getZERO())) {
            return;
        }

        Product selectedProduct = ((OrderPreviewState) stateFlow.getValue()).productItem.getSelectedProduct();
        long delta;
        // The step is the product's perStack when a product is selected and perStack is positive;
        // with no product, or with a zero or negative perStack, the step is 1.
        if (selectedProduct != null) {
            Long perStack = selectedProduct.perStack;
            if (perStack.longValue() <= 0L) {
                perStack = null;
            }
            if (perStack != null) {
                delta = perStack;
            } else {
                delta = 1L;
            }
        } else {
            delta = 1L;
        }

        BigDecimal newValue = value ? dec.plus(delta) : dec.minus(delta);

        String result;
        // Results at or below 1 become "1". Example with perStack 6: "10" decrements to "4", the
        // next decrement gives -2, which is clamped to "1", and "1" increments to "7".
        if (newValue.compareTo(BigDecimal.Companion.getONE()) <= 0) {
            result = "1";
        } else {
            result = newValue.toPlainString();
        }

        // The stepped text goes through the same ProductItemAmountChanged branch as typed input,
        // so the stock check also runs on stepped values.
        handleEvent(new ProductItemAmountChanged(result));
    }

    /**
     * Each handled branch returns, and an event that matches no branch leaves the state untouched.
     */
    public final void handleEvent(CartEvent event) {
        if (event instanceof ViewAppeared) {
            // The handed lines are kept in two places: in handedItems for later stock lookups and
            // as the screen's line list.
            handedItems = ((ViewAppeared) event).component1();
            OrderPreviewState current;
            // The loop reads the state, builds a copy and retries compareAndSet until no other
            // writer has changed the state in between; every state write in this class follows
            // this pattern.
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current,
                    ExtensionsKt.toPersistentList((Iterable) ((ViewAppeared) event).component1()), null, null, false, false, false,
                    null, null, false, null, null, false, null, 8190)));
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.saveProduct)) {
            // Without a line chosen for editing, saving appends the entered line to the list; with
            // one, saving rewrites that line instead.
            if (((OrderPreviewState) stateFlow.getValue()).productItemToEdit == null) {
                // isAllowed validates the model text and stores any error on the entered line; on
                // failure nothing is appended and the dialog flag is not toggled.
                if (isAllowed()) {
                    OrderPreviewState current;
                    OrderPreviewState previous;
                    do {
                        current = state.getValue();
                        previous = (OrderPreviewState) current;
                    } while (!state.compareAndSet(current, OrderPreviewState.copy(previous,
                            ExtensionsKt.plus(ExtensionsKt.toPersistentList(previous.productItems), previous.productItem), null, null, false, false,
                            false, null, null, false, null, null, false, null, 8190)));
                    // Toggling flips the product dialog flag, and when that closes the dialog the
                    // entered line is reset for the next add.
                    toggleExpanded();
                }
            } else if (isAllowed()) {
                ProductItem itemToEdit = ((OrderPreviewState) stateFlow.getValue()).productItemToEdit;
                // The chosen line is read again here, so if it was cleared after the first check
                // nothing is saved; otherwise StateTransform with mode 0 rewrites the matching
                // list line.
                if (itemToEdit != null) {
                    updateProduct(itemToEdit, item -> StateTransformKt.StateTransform(this, item, 0));
                    toggleExpanded();
                }
            }
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.proceedToOrderForm)) {
            // The order form receives the line list as it currently stands, including lines added
            // or edited on this screen.
            submit(new NavigateToOrderFormScreen(((OrderPreviewState) stateFlow.getValue()).productItems));
            return;
        }

        if (event instanceof DeleteProductClicked) {
            // The clicked line is removed by equality from a persistent copy of the list; a line
            // that is not in the list leaves the content unchanged.
            DeleteProductClicked deleteEvent = (DeleteProductClicked) event;
            OrderPreviewState current;
            OrderPreviewState previous;
            do {
                current = state.getValue();
                previous = (OrderPreviewState) current;
            } while (!state.compareAndSet(current, OrderPreviewState.copy(previous,
                    ExtensionsKt.minus(ExtensionsKt.toPersistentList(previous.productItems), deleteEvent.component1()), null, null, false, false, false,
                    null, null, false, null, null, false, null, 8190)));
            return;
        }

        // Clicking a line's model, price or amount cell first records that line as the one to edit
        // and then opens the matching dialog: the product dialog here, the price dialog through
        // toggleEnabled and the amount dialog through toggleEditing.
        if (event instanceof ModelNameClicked) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null,
                    ((ModelNameClicked) event).component1(), false, false, false, null, null, false, null, null, false, null,
                    8187)));
            toggleExpanded();
            return;
        }

        if (event instanceof PriceCellClicked) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null,
                    ((PriceCellClicked) event).component1(), false, false, false, null, null, false, null, null, false, null,
                    8187)));
            // toggleEnabled flips the price dialog flag.
            toggleEnabled();
            return;
        }

        if (event instanceof AmountCellClicked) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null,
                    ((AmountCellClicked) event).component1(), false, false, false, null, null, false, null, null, false, null,
                    8187)));
            // toggleEditing flips the amount dialog flag.
            toggleEditing();
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.confirmPrice)) {
            ProductItem itemToEdit = ((OrderPreviewState) stateFlow.getValue()).productItemToEdit;
            if (itemToEdit == null) {
                return;
            }
            // The text typed into the price dialog is turned into a number with parseOrZero before
            // it is checked.
            double parsedNumber = FlowUtilsKt.parseOrZero(((OrderPreviewState) stateFlow.getValue()).price);

            // A product that forbids discounts may not be sold below its price.
            Product product = itemToEdit.getSelectedProduct();
            // Example: at a price of 100 with discounts prohibited, "90" stores the discount error
            // and returns with the dialog still open, while "100" or "120" pass.
            if (product != null && product.isDiscountProhibited && parsedNumber < product.price) {
                OrderPreviewState current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null,
                        null, false, false, false, null, null, false, null,
                        new StringRes(StringResources.orderPreviewDiscountNotAllowedError), false, null, 7167)));
                return;
            }

            // A price that passes is written into the chosen line by SetValueTransform, and
            // closing the price dialog then empties the price text.
            updateProduct(itemToEdit, item -> SetValueTransformKt.SetValueTransform(item, parsedNumber));
            toggleEnabled();
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.confirmAmount)) {
            ProductItem itemToEdit = ((OrderPreviewState) stateFlow.getValue()).productItemToEdit;
            if (itemToEdit == null) {
                return;
            }
            // Confirming an amount uses StateTransform with mode 1, the same transform that saving
            // uses with mode 0; the amount dialog then closes and its text is emptied.
            updateProduct(itemToEdit, item -> StateTransformKt.StateTransform(this, item, 1));
            toggleEditing();
            return;
        }

        // AmountChanged and PriceChanged only store the dialog's text; nothing is parsed until the
        // value is confirmed.
        if (event instanceof AmountChanged) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null, null,
                    false, false, false, null, null, false, null, null, false, ((AmountChanged) event).component1(), 4095)));
            return;
        }

        if (event instanceof PriceChanged) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null, null,
                    false, false, false, null, null, false, ((PriceChanged) event).component1(), null, false, null, 7679)));
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.toggleProductDialog)) {
            toggleExpanded();
            return;
        }

        // The stepping buttons reuse inputValue: decrement passes false and increment passes true.
        if (Objects.equals(event, SimpleOrderEvent.decrementAmount)) {
            inputValue(false);
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.incrementAmount)) {
            inputValue(true);
            return;
        }

        // Picking a hint either rejects a product that another line already uses or selects the
        // product into the entered line.
        if (event instanceof ProductHintClicked) {
            Product product2 = ((ProductHintClicked) event).component1();
            // Picked again for an edited order's line taken off here, the product counts the stock that the order took.
            product2 = DebtReloaderKt.withOrderStock(handedItems, product2);
            UUID uuidId = product2.productId;
            OrderPreviewState state2 = (OrderPreviewState) stateFlow.getValue();
            ProductItem currentItem = ((OrderPreviewState) stateFlow.getValue()).productItem;

            // Collects the selected product of every list line and skips lines that have none.
            ArrayList<Product> filtered = new ArrayList<>();
            for (Object listItem : state2.productItems) {
                Product selected = ((ProductItem) listItem).getSelectedProduct();
                if (selected != null) {
                    filtered.add(selected);
                }
            }

            // The hinted product is already in the list under another item.
            boolean matched = false;
            // A match needs the same productId in the list while the entered line does not already
            // hold that product, so picking again the product of the line being edited is allowed.
            for (Product comparisonProduct : filtered) {
                if (Objects.equals(comparisonProduct.productId, uuidId)) {
                    Product selectedProduct = currentItem.getSelectedProduct();
                    if (!Objects.equals(selectedProduct != null ? selectedProduct.productId : null, comparisonProduct.productId)) {
                        matched = true;
                        break;
                    }
                }
            }

            // For a duplicate, the copy sets a true flag on the state, blanks the entered line's
            // model text and clears its error, and keeps the line's selected product and amount as
            // they were.
            if (matched) {
                OrderPreviewState current;
                OrderPreviewState previous;
                do {
                    current = state.getValue();
                    previous = (OrderPreviewState) current;
                } while (!state.compareAndSet(current, OrderPreviewState.copy(previous, null, null, null, true, false,
                        false, null,
                        previous.productItem.copy(previous.productItem.getProductItemId(), previous.productItem.getSelectedProduct(), "", previous.productItem.getAmount(),
                            previous.productItem.getOldAmount(), previous.productItem.getPrice(), previous.productItem.getInStock(), previous.productItem.getPurchasePrice(), previous.productItem.getShowProductHints(), null),
                        false, null, null, false, null, 8055)));
                return;
            }

            OrderPreviewState current;
            OrderPreviewState previous;
            long perStack;
            do {
                current = state.getValue();
                previous = (OrderPreviewState) current;
                // Both amount and oldAmount start at the picked product's perStack, so with
                // perStack 12 the line holds "12". The price and purchase price come from the
                // product, a missing purchase price becomes 0.0, the typed model text stays, and
                // showProductHints is set to false.
                perStack = product2.perStack;
            } while (!state.compareAndSet(current, OrderPreviewState.copy(previous, null, null, null, false, false,
                    false, null,
                    previous.productItem.copy(previous.productItem.getProductItemId(), product2, previous.productItem.getModel(), String.valueOf(perStack),
                            String.valueOf(perStack), product2.price, previous.productItem.getInStock(), product2.purchasePrice != null ? product2.purchasePrice : 0.0, false, null),
                    false, null, null, false, null, 8063)));
            return;
        }

        if (event instanceof ProductModelChanged) {
            String newModelText = ((ProductModelChanged) event).component1();
            Product selectedProduct = ((OrderPreviewState) stateFlow.getValue()).productItem.getSelectedProduct();
            // Compares the new text, so a pick typed over is searched anew. While that trimmed text still
            // equals the selected product's model, the change is dropped.
            if (Objects.equals(StringsKt.trim((CharSequence) newModelText).toString(), selectedProduct != null ? selectedProduct.model : null)) {
                return;
            }

            // Typing over a pick drops the selected product and stores the raw text, so the line
            // holds free text until a hint is picked again.
            OrderPreviewState current;
            OrderPreviewState previous;
            do {
                current = state.getValue();
                previous = (OrderPreviewState) current;
            } while (!state.compareAndSet(current, OrderPreviewState.copy(previous, null, null, null, false, false,
                    false, null,
                    previous.productItem.copy(previous.productItem.getProductItemId(), null, newModelText, previous.productItem.getAmount(),
                            previous.productItem.getOldAmount(), previous.productItem.getPrice(), previous.productItem.getInStock(), previous.productItem.getPurchasePrice(), previous.productItem.getShowProductHints(), previous.productItem.getError()),
                    false, null, null, false, null, 8063)));

            // Each accepted change starts its own coroutine, passing this view model and the
            // untrimmed text.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchStateCoroutineKt.FetchStateCoroutine(this, newModelText, c));
            return;
        }

        if (event instanceof ProductPhotoClicked) {
            submit(new NavigateToFullSizeImageScreen(((ProductPhotoClicked) event).component1()));
            return;
        }

        // Only showProductHints on the entered line is set to false; the rest of the line is
        // copied unchanged.
        if (Objects.equals(event, SimpleOrderEvent.resetProductFlag)) {
            OrderPreviewState current;
            OrderPreviewState previous;
            do {
                current = state.getValue();
                previous = (OrderPreviewState) current;
            } while (!state.compareAndSet(current, OrderPreviewState.copy(previous, null, null, null, false, false,
                    false, null,
                    previous.productItem.copy(previous.productItem.getProductItemId(), previous.productItem.getSelectedProduct(), previous.productItem.getModel(), previous.productItem.getAmount(),
                            previous.productItem.getOldAmount(), previous.productItem.getPrice(), previous.productItem.getInStock(), previous.productItem.getPurchasePrice(), false, previous.productItem.getError()),
                    false, null, null, false, null, 8063)));
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.dismissProductDialog)) {
            toggleExpanded();
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.openModelScreen)) {
            // The typed model is read before the dialog closes, since closing it empties the item.
            String model = ((OrderPreviewState) stateFlow.getValue()).productItem.getModel();
            toggleExpanded();
            submit(new NavigateToProductFormScreen(model));
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.togglePriceDialog)) {
            toggleEnabled();
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.toggleAmountDialog)) {
            toggleEditing();
            return;
        }

        if (Objects.equals(event, SimpleOrderEvent.dismissDuplicateWarning)) {
            OrderPreviewState current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, OrderPreviewState.copy((OrderPreviewState) current, null, null, null,
                    false, false, false, null, null, false, null, null, false, null, 8183)));
            return;
        }

        // The typed amount is always stored, even when it fails the check; the stock message goes
        // into the line's inStock slot, or null when the check passes or cannot run.
        if (event instanceof ProductItemAmountChanged) {
            String amount = ((ProductItemAmountChanged) event).component1();
            String amountError = null;

            Product amountProduct = ((OrderPreviewState) stateFlow.getValue()).productItem.getSelectedProduct();
            if (amountProduct != null) {
                // When no product is selected, or when parseDouble cannot read the text, the
                // message stays null.
                Double parsed2 = FlowUtilsKt.parseDouble(amount);
                if (parsed2 != null) {
                    double parsedValue = parsed2;
                    // diff is the stock left after this amount. The message is set when diff is
                    // zero or negative, so ordering exactly the available stock also sets it.
                    double diff = amountProduct.amount - parsedValue;

                    String diffStr = FlowUtilsKt.formatNumber(diff, 3);
                    // Example with a stock of 5: "3" gives a diff of 2 and no message, while "5"
                    // gives 0 and "7" gives -2, and both are stored as text produced by
                    // formatNumber with 3.
                    if (diff <= 0.0) {
                        amountError = diffStr;
                    }
                }
            }

            OrderPreviewState current;
            OrderPreviewState previous;
            do {
                current = state.getValue();
                previous = (OrderPreviewState) current;
            } while (!state.compareAndSet(current, OrderPreviewState.copy(previous, null, null, null, false, false,
                    false, null,
                    previous.productItem.copy(previous.productItem.getProductItemId(), previous.productItem.getSelectedProduct(), previous.productItem.getModel(), amount,
                            previous.productItem.getOldAmount(), previous.productItem.getPrice(), amountError, previous.productItem.getPurchasePrice(), previous.productItem.getShowProductHints(), previous.productItem.getError()),
                    false, null, null, false, null, 8063)));
        }
    }

    /**
     * Flips the product dialog flag, then reads the state again to see whether the flip closed the
     * dialog.
     */
    public final void toggleExpanded() {
        OrderPreviewState current;
        OrderPreviewState oldState;
        do {
            current = state.getValue();
            oldState = (OrderPreviewState) current;
        } while (!state.compareAndSet(current, OrderPreviewState.copy(oldState, null, null, null, false, false,
                !oldState.showAddEditProductDialog, null, null, false, null, null, false, null, 8159)));

        // Closing the dialog clears the item being edited and the entered product.
        if (!((OrderPreviewState) stateFlow.getValue()).showAddEditProductDialog) {
            // The reset is a second write made after the flip. It passes null, an empty list and a
            // new ProductItem, which is built again on each retry.
            OrderPreviewState current2;
            ProductItem emptyItem;
            do {
                current2 = state.getValue();
                emptyItem = new ProductItem();
            } while (!state.compareAndSet(current2, OrderPreviewState.copy((OrderPreviewState) current2, null, null,
                    null, false, false, false, ExtensionsKt.persistentListOf(), emptyItem, false, null, null, false, null, 7995)));
        }
    }

    /**
     * Flips the amount dialog flag; when the flip closes the dialog, a second write passes an
     * empty amount text so the next opening starts blank.
     */
    public final void toggleEditing() {
        OrderPreviewState current;
        OrderPreviewState oldState;
        do {
            current = state.getValue();
            oldState = (OrderPreviewState) current;
        } while (!state.compareAndSet(current, OrderPreviewState.copy(oldState, null, null, null, false, false, false,
                null, null, false, null, null, !oldState.showEditAmountDialog, null, 6143)));

        if (!((OrderPreviewState) stateFlow.getValue()).showEditAmountDialog) {
            OrderPreviewState current2;
            do {
                current2 = state.getValue();
            } while (!state.compareAndSet(current2, OrderPreviewState.copy((OrderPreviewState) current2, null, null,
                    null, false, false, false, null, null, false, null, null, false, "", 4091)));
        }
    }

    /**
     * Works the same way for the price dialog: closing it passes an empty price text in a second
     * write.
     */
    public final void toggleEnabled() {
        OrderPreviewState current;
        OrderPreviewState oldState;
        do {
            current = state.getValue();
            oldState = (OrderPreviewState) current;
        } while (!state.compareAndSet(current, OrderPreviewState.copy(oldState, null, null, null, false, false, false,
                null, null, !oldState.showEditPriceDialog, null, null, false, null, 7935)));

        if (!((OrderPreviewState) stateFlow.getValue()).showEditPriceDialog) {
            OrderPreviewState current2;
            do {
                current2 = state.getValue();
            } while (!state.compareAndSet(current2, OrderPreviewState.copy((OrderPreviewState) current2, null, null,
                    null, false, false, false, null, null, false, "", null, false, null, 6651)));
        }
    }

    // Replaces the given item in the list with the mapper's result.
    public final void updateProduct(ProductItem productItem, Function1<ProductItem, ProductItem> mapper) {
        // Every list element equal to the given item is replaced, and if none is equal the list
        // keeps its content. The map, and with it the mapper, runs again on each retry, so a
        // mapper may be called more than once per call.
        OrderPreviewState current;
        OrderPreviewState oldState;
        do {
            current = state.getValue();
            oldState = (OrderPreviewState) current;
        } while (!state.compareAndSet(current, OrderPreviewState.copy(oldState,
                ExtensionsKt.toPersistentList(CollectionsKt.map(oldState.productItems,
                        item -> Intrinsics.areEqual(item, productItem) ? mapper.invoke((ProductItem) item) : item)), null, null,
                false, false, false, null, null, false, null, null, false, null, 8190)));
    }

    public final boolean isAllowed() {
        // Validates the entered line's model text against PresetRule.second. The lambda tells
        // validateFields how to store an error: it copies the state with the InputError placed on
        // the entered line and every other field of that line kept.
        return validateFields(new ValidatedField(((OrderPreviewState) stateFlow.getValue()).productItem.getModel(),
                CollectionsKt.listOf(PresetRule.second), (s, e) -> OrderPreviewState.copy((OrderPreviewState) s, null, null, null, false, false,
                false, null, ((OrderPreviewState) s).productItem.copy(((OrderPreviewState) s).productItem.getProductItemId(), ((OrderPreviewState) s).productItem.getSelectedProduct(),
                ((OrderPreviewState) s).productItem.getModel(), ((OrderPreviewState) s).productItem.getAmount(), ((OrderPreviewState) s).productItem.getOldAmount(),
                ((OrderPreviewState) s).productItem.getPrice(), ((OrderPreviewState) s).productItem.getInStock(), ((OrderPreviewState) s).productItem.getPurchasePrice(),
                ((OrderPreviewState) s).productItem.getShowProductHints(), (app.flow6.InputError) e), false, null, null, false, null, 8063), 2));
    }
}
