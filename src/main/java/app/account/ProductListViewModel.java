package app.account;

import app.dataexport.ExportType;
import app.flow3.FormViewModel;
import app.transfer.TransferDirection;
import app.util.CoroutineBuilders;

import entities.EntityRepository;

import kotlin.jvm.internal.Intrinsics;

import resources.StringResourceProvider;

import routing.RmClient;

import state.MutableState;

/**
 * Turns screen events into navigation commands, background jobs or changes to which sheet is shown
 * in MenuState.
 */
public final class ProductListViewModel extends FormViewModel {
    public final EntityRepository productsUseCase;
    public final StringResourceProvider resourceProvider;
    public final RmClient router;

    public ProductListViewModel(final EntityRepository productsUseCase, final RmClient router, final StringResourceProvider resourceProvider) {
        super();
        this.productsUseCase = productsUseCase;
        this.router = router;
        this.resourceProvider = resourceProvider;
        // InitJob is launched once per instance, from the constructor, before any event can be
        // handled.
        CoroutineBuilders.launch$default(this.scope, null, 0, new InitJob(this, null), 3);
    }

    @Override
    public final Object initialState() {
        // Starts with empty texts, PRODUCTS as export type, IMPORT as direction and only the tenth
        // flag set, so all three sheet flags start closed.
        return new MenuState("", "", false, false, false, false, false, ExportType.PRODUCTS, TransferDirection.IMPORT, true, false, false, false, false);
    }

    /**
     * Each branch returns, so at most one action runs per event; events that no branch matches are
     * ignored.
     */
    public final void onEvent(final ScreenEvent screenEvent) {
        Intrinsics.checkNotNullParameter((Object)screenEvent, "event");
        if (Intrinsics.areEqual(screenEvent, MenuEvents.ONE_CLICKED)) {
            this.submit(ProductListCommand.ONE);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.TWO_CLICKED)) {
            this.submit(ProductListCommand.TWO);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.THREE_CLICKED)) {
            this.submit(ProductListCommand.THREE);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.ACTION_CLICKED)) {
            CoroutineBuilders.launch$default(this.scope, null, 0, new ActionJob(this, null), 3);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.FIVE_CLICKED)) {
            this.submit(ProductListCommand.FIVE);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.IMPORT_EXPORT_CLICKED)) {
            this.toggleFilter();
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.FOUR_CLICKED)) {
            this.submit(ProductListCommand.FOUR);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.SIX_CLICKED)) {
            this.submit(ProductListCommand.SIX);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.IMPORT_OR_EXPORT_SELECTION_DISMISSED)) {
            this.toggleFilter();
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEvents.IMPORT_OR_EXPORT_SELECTION_CONFIRMED)) {
            // First direction navigates on, the second opens the entity selection sheet
            final int importOrExportAction = ((MenuState)this.stateFlow.getValue()).importOrExportAction.ordinal();
            // Branches on the ordinal, so reordering TransferDirection changes which action runs.
            // Any ordinal other than 0 or 1 does nothing.
            if (importOrExportAction == 0) {
                this.submit(ProductListCommand.SEVEN);
                return;
            }
            if (importOrExportAction != 1) {
                return;
            }
            this.toggleGrid();
            return;
        }
        else {
            if (Intrinsics.areEqual(screenEvent, MenuEvents.EXPORT_ENTITY_SELECTION_DISMISSED)) {
                this.toggleGrid();
                return;
            }
            // Both events flip the format sheet flag through toggleMode rather than setting it, so
            // a second identical event undoes the first.
            if (!Intrinsics.areEqual(screenEvent, MenuEvents.CHOOSE_EXPORT_FORMAT_DISMISSED) && !Intrinsics.areEqual(screenEvent, MenuEvents.EXPORT_ENTITY_SELECTION_CONFIRMED)) {
                if (screenEvent instanceof OnChooseExportFormatBottomSheetExportClicked) {
                    CoroutineBuilders.launch$default(this.scope, null, 0, new ExportJob(this, screenEvent, null), 3);
                    return;
                }
                if (screenEvent instanceof OnExportEntitySelectionBottomSheetExportClicked) {
                    MutableState mutableState;
                    Object value;
                    // The copy is rebuilt from a freshly read value on every retry, so a
                    // concurrent update is never overwritten. Mask 16255 leaves only bit 7 clear,
                    // so only the export type is replaced.
                    do {
                        mutableState = this.state;
                        value = mutableState.getValue();
                    } while (!mutableState.compareAndSet(value, MenuState.copy$default((MenuState)value, (String)null, (String)null, false, false, false, false, false, ((OnExportEntitySelectionBottomSheetExportClicked)screenEvent).exportEntityEnum, (TransferDirection)null, false, false, false, false, false, 16255)));
                    return;
                }
                if (screenEvent instanceof OnImportOrExportSelectionBottomSheetActionSelected) {
                    MutableState mutableState2;
                    Object value2;
                    // Same retry loop. Mask 16127 clears only bit 8, so only the transfer
                    // direction is replaced.
                    do {
                        mutableState2 = this.state;
                        value2 = mutableState2.getValue();
                    } while (!mutableState2.compareAndSet(value2, MenuState.copy$default((MenuState)value2, (String)null, (String)null, false, false, false, false, false, (ExportType)null, ((OnImportOrExportSelectionBottomSheetActionSelected)screenEvent).action, false, false, false, false, false, 16127)));
                    return;
                }
                if (screenEvent instanceof OnFileToImportSelected) {
                    CoroutineBuilders.launch$default(this.scope, null, 0, new ImportJob(this, screenEvent, null), 3);
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEvents.EIGHT_CLICKED)) {
                    this.submit(ProductListCommand.EIGHT);
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEvents.MESSAGE_DISMISSED)) {
                    MutableState mutableState3;
                    Object value3;
                    // Mask 8191 covers the 13 low bits, so only the fourteenth field is reset to
                    // false and every other field is kept.
                    do {
                        mutableState3 = this.state;
                        value3 = mutableState3.getValue();
                    } while (!mutableState3.compareAndSet(value3, MenuState.copy$default((MenuState)value3, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, false, false, false, 8191)));
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEvents.NINE_CLICKED)) {
                    this.submit(ProductListCommand.NINE);
                    return;
                }
                return;
            }
            else {
                this.toggleMode();
                return;
            }
        }
    }

    // The last argument of copy$default marks which fields keep their current value
    public final void toggleMode() {
        MutableState mutableState;
        Object value;
        MenuState copy$default;
        // Mask 12287 clears only bit 12. The flag is negated from the state read in this same
        // attempt, so a retry flips the latest value, not a stale one.
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy$default(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, false, !copy$default.showChooseExportFormatBottomSheet, false, 12287)));
    }

    /**
     * Flips the entity selection sheet flag. Mask 14335 clears only bit 11.
     */
    public final void toggleGrid() {
        MutableState mutableState;
        Object value;
        MenuState copy$default;
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy$default(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, !copy$default.showExportEntitySelectionBottomSheet, false, false, 14335)));
    }

    /**
     * Flips the import/export selection sheet flag, with mask 15359 clearing only bit 10. Both the
     * click and the dismiss call this, so they stay in step only if each dismiss follows an open.
     */
    public final void toggleFilter() {
        MutableState mutableState;
        Object value;
        MenuState copy$default;
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy$default(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, !copy$default.showImportOrExportSelectionBottomSheet, false, false, false, 15359)));
    }
}
