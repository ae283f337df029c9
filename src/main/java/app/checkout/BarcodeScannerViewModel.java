/*
 * Drives the barcode scanner screen by turning BarcodeDetectionEvent values into state updates,
 * navigation effects and background coroutines. onEvent is the single entry point: it reads the
 * current BarcodeDetectionState through stateFlow, writes new snapshots to state using
 * compare-and-set retry loops and copy$default masks, and hands navigation effects to submit.
 * Barcode handling, order confirmation and product loading run as coroutines in scope. Amount
 * stepping goes through adjustAmount, which parses the text, adds or subtracts a step and feeds
 * the result back in as an AmountChanged event. The flashlight flag lives in its own flow, apart
 * from the screen state.
 */
package app.checkout;

import app.flow6.FlowUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.UUID;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.movement.MovementRepository;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import products.form.Product;
import app.flow3.FormViewModel;
import app.coroutines2.SettingsGateway;
import app.scan.ScanEngine;
import kotlin.jvm.internal.Intrinsics;
import barcode.scan.ScanListener;
import app.product4.ProductAction;

/**
 * BarcodeScannerViewModel: Controls the barcode scanning screen.
 * Handles detected barcodes, the flashlight, the amount of the selected product
 * and navigation to the product form and image screens.
 */
public final class BarcodeScannerViewModel extends FormViewModel<BarcodeDetectionState> {
    public final SettingsGateway repository;
    public final MovementRepository orderRepository;
    public final ScanListener barcodeDetector;
    public final ProductAction productSearch;
    public final UUID sessionId;
    /**
     * Starts false and is flipped only by the toggleFlashlight event. It is a different flow from
     * the flashlightEnabled flow held in the screen state.
     */
    public final MutableStateFlow flashlightState;
    /**
     * A read-only view of flashlightState, so observers can follow the flashlight flag but cannot
     * write it.
     */
    public final StateFlow uiState;

    public BarcodeScannerViewModel(SettingsGateway repository, MovementRepository orderRepository, ScanListener barcodeDetector, ProductAction productSearch, UUID sessionId) {
        this.repository = repository;
        this.orderRepository = orderRepository;
        this.barcodeDetector = barcodeDetector;
        this.productSearch = productSearch;
        this.sessionId = sessionId;
        this.flashlightState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.uiState = FlowKt.asStateFlow(this.flashlightState);
        // Launched once per view model, right after both flashlight flows exist, and takes no
        // input from the screen state.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PriceRefresher(this).invoke(c));
    }

    /**
     * The starting snapshot is not detecting, has no engine, barcode or product, an empty amount
     * and no detected order products. Its flashlight flow is a fresh false flow, separate from
     * flashlightState.
     */
    @Override
    public final BarcodeDetectionState initialState() {
        return new BarcodeDetectionState(false, (ScanEngine) null, StateFlowKt.MutableStateFlow(Boolean.FALSE), false, false, (String) null, (Product) null, "", CollectionsKt.emptyList());
    }

    /**
     * Steps the amount by the product's perStack when that is positive, and otherwise by 1. The
     * result goes through onEvent, so it takes the same update path as typed text. For example,
     * amount "3" with perStack 5 gives "8" on increment and "1" on decrement, since -2 is at or
     * below one.
     */
    public final void adjustAmount(boolean increment) {
        StateFlow<BarcodeDetectionState> stateFlow2 = this.stateFlow;
        String rawAmount = ((BarcodeDetectionState) stateFlow2.getValue()).amount;
        // An empty amount leaves nothing to step, so neither button changes it.
        if (rawAmount.length() == 0) {
            return;
        }
        BigDecimal currentAmount;
        // Text that fails to parse leaves the amount unchanged without reporting anything.
        // The amount is read as parseDouble reads it (plainNumberText: group spaces dropped, a decimal comma a point).
        try {
            currentAmount = BigDecimal.Companion.parseString(FlowUtilsKt.plainNumberText(rawAmount));
        } catch (Exception e) {
            return;
        }
        // Decreasing stops once the amount is one.
        if (!increment && Intrinsics.areEqual(currentAmount, BigDecimal.Companion.getZERO())) {
            return;
        }
        Product product = ((BarcodeDetectionState) stateFlow2.getValue()).selectedProduct;
        long step;
        if (product != null) {
            Long perStack = product.perStack;
            // A zero or negative perStack is treated as absent, so the step falls back to 1 and an
            // increment never moves the amount backwards.
            if (perStack.longValue() <= 0L) {
                perStack = null;
            }
            if (perStack != null) {
                step = perStack;
            } else {
                step = 1L;
            }
        } else {
            step = 1L;
        }
        BigDecimal parsedAmount;
        if (increment) {
            parsedAmount = currentAmount.plus(step);
        } else {
            parsedAmount = currentAmount.minus(step);
        }
        // A result at or below ONE is published as "1".
        onEvent(new AmountChanged(parsedAmount.compareTo(BigDecimal.Companion.getONE()) <= 0 ? "1" : parsedAmount.toPlainString()));
    }

    /**
     * Events that carry data are matched by class; the ScannerActions singletons are matched by
     * equality. Any event that matches no branch is ignored.
     */
    public final void onEvent(BarcodeDetectionEvent event) {
        MutableStateFlow flashlight;
        Object current;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof BarcodeDetected) {
            // Scans that arrive while isDetecting is set are dropped, not queued.
            if (!((BarcodeDetectionState) this.stateFlow.getValue()).isDetecting) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new OrderSubmitter(this, event).invoke(c));
            }
        } else if (Intrinsics.areEqual(event, ScannerActions.goBack)) {
            submit(NavigationActions.back);
        } else if (Intrinsics.areEqual(event, ScannerActions.toggleFlashlight)) {
            // A compare-and-set retry: if another writer changes the flag between the read and the
            // write, the loop reads again, so each toggle flips the flag exactly once (false
            // becomes true, true becomes false).
            do {
                flashlight = this.flashlightState;
                current = flashlight.getValue();
            } while (!flashlight.compareAndSet(current, Boolean.valueOf(true ^ ((Boolean) current).booleanValue())));
        } else if (Intrinsics.areEqual(event, ScannerActions.openProductForm)) {
            String barcode = ((BarcodeDetectionState) this.stateFlow.getValue()).barcode;
            // With no remembered barcode there is nothing to pass to the form, so no navigation
            // happens.
            if (barcode == null) {
                return;
            }
            NavigateToProductFormScreen navigateToProductFormScreen = new NavigateToProductFormScreen(barcode);
            submit(navigateToProductFormScreen);
        } else if (Intrinsics.areEqual(event, ScannerActions.confirmOrder)) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ScreenInitializer(this).invoke(c));
        } else if (event instanceof AmountChanged) {
            MutableStateFlow stateHolder = this.state;
            while (true) {
                MutableStateFlow mutableState = stateHolder;
                Object currentState = mutableState.getValue();
                // Mask 383 keeps every field except amount (bit 128), so typed text replaces only
                // the amount. A failed compare-and-set means the state moved on, and the copy is
                // rebuilt from the new value.
                if (mutableState.compareAndSet(currentState, BarcodeDetectionState.copy$default((BarcodeDetectionState) currentState, false, (ScanEngine) null, false, false, (String) null, (Product) null, ((AmountChanged) event).value, 383))) {
                    break;
                }
                stateHolder = mutableState;
            }
        } else if (Intrinsics.areEqual(event, ScannerActions.decrementAmount)) {
            adjustAmount(false);
        } else if (Intrinsics.areEqual(event, ScannerActions.incrementAmount)) {
            adjustAmount(true);
        } else if (event instanceof PhotoClicked) {
            NavigateToFullSizeImageScreen navigateToFullSizeImage = new NavigateToFullSizeImageScreen(((PhotoClicked) event).photoUri);
            submit(navigateToFullSizeImage);
        } else if (Intrinsics.areEqual(event, ScannerActions.clearAmount)) {
            // Hides the add-product dialog and forgets the barcode and the amount, so that the
            // next scan adds nothing of the product cancelled.
            MutableStateFlow stateHolder2 = this.state;
            while (true) {
                MutableStateFlow mutableState2 = stateHolder2;
                Object currentState2 = mutableState2.getValue();
                // Mask 335 leaves bits 16, 32 and 128 clear, which sets showAddProductDialog to
                // false, barcode to null and amount to "" while selectedProduct stays.
                if (mutableState2.compareAndSet(currentState2, BarcodeDetectionState.copy$default((BarcodeDetectionState) currentState2, false, (ScanEngine) null, false, false, (String) null, (Product) null, "", 335))) {
                    break;
                }
                stateHolder2 = mutableState2;
            }
        } else if (Intrinsics.areEqual(event, ScannerActions.refreshProduct)) {
            // Runs before the reset below. The reset's mask 327 keeps selectedProduct anyway, and
            // loadSelectedProduct captures the product at the moment it is called.
            loadSelectedProduct();
            // Hides both dialogs, forgets the barcode and empties the amount.
            MutableStateFlow stateHolder3 = this.state;
            while (true) {
                MutableStateFlow mutableState3 = stateHolder3;
                Object currentState3 = mutableState3.getValue();
                // Mask 327 also clears bit 8, so beyond what clearAmount resets, this hides the
                // not-found dialog as well.
                if (!mutableState3.compareAndSet(currentState3, BarcodeDetectionState.copy$default((BarcodeDetectionState) currentState3, false, (ScanEngine) null, false, false, (String) null, (Product) null, "", 327))) {
                    stateHolder3 = mutableState3;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Does nothing when no product is selected. Otherwise it launches one coroutine for the
     * product read now, so later state changes do not alter which product that coroutine handles.
     */
    public final void loadSelectedProduct() {
        Product product = ((BarcodeDetectionState) this.stateFlow.getValue()).selectedProduct;
        if (product != null) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new OrderEventDispatcher(this, product).invoke(c));
        }
    }
}
