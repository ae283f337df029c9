/*
 * Drives a menu screen's state: a MenuState held in the inherited state flow, starting from
 * initialState and changed by menu events passed to onEvent. Each event does one of four things:
 * passes a matching one-shot event to the inherited submit, flips one bottom-sheet flag through
 * toggleMode, toggleGrid or toggleFilter, writes a chosen export type or transfer direction into
 * the state, or launches a coroutine in the inherited scope to do the event's work. The
 * constructor starts one such coroutine before any event arrives. Every state write in this class
 * is a compare-and-set retry loop over MenuState.copy, so concurrent writers do not drop each
 * other's changes.
 */
package app.account;

import app.dataexport.ExportType;
import app.flow3.FormViewModel;
import app.transfer.TransferDirection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutines.steps.RepositoryFacade;

import kotlin.jvm.internal.Intrinsics;

import entities.EntityRepository;

import resources.StringResourceProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProductListViewModel extends FormViewModel<MenuState> {
    public final EntityRepository productsUseCase;
    public final RepositoryFacade accountRepository;
    public final StringResourceProvider orderSyncService;

    public ProductListViewModel(final EntityRepository productsUseCase, final RepositoryFacade accountRepository, final StringResourceProvider orderSyncService) {
        super();
        this.productsUseCase = productsUseCase;
        this.accountRepository = accountRepository;
        this.orderSyncService = orderSyncService;
        // The coroutine is launched with default start, so it may still be running when the first
        // onEvent call arrives.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshUserPermissions(this).invoke(scope, continuation));
    }

    @Override
    public final MenuState initialState() {
        // The eleventh to thirteenth arguments are the three bottom-sheet flags, so every sheet
        // starts closed; the export type starts at PRODUCTS and the direction at IMPORT.
        return new MenuState("", "", false, false, false, false, false, ExportType.PRODUCTS, TransferDirection.IMPORT, true, false, false, false, false);
    }

    public final void onEvent(final MenuEvent screenEvent) {
        Intrinsics.checkNotNullParameter((Object)screenEvent, "event");
        // Singleton events are matched first by equality, then events carrying data by type. Each
        // branch returns, and an event that matches nothing is ignored.
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventA)) {
            this.submit(MenuEventsB.ObjectEventA);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventB)) {
            this.submit(MenuEventsB.ObjectEventB);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventC)) {
            this.submit(MenuEventsB.ObjectEventC);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventD)) {
            // The sync runs as a coroutine, so onEvent returns before it finishes.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncAccountState(this).invoke(continuation));
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventE)) {
            this.submit(MenuEventsB.ObjectEventE);
            return;
        }
        // ObjectEventF and ObjectEventI both flip the import-or-export sheet flag, so either one
        // opens the sheet when it is closed and closes it when it is open.
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventF)) {
            this.toggleFilter();
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventG)) {
            // The submitted event does not share the received event's letter: ObjectEventG maps to
            // ObjectEventD.
            this.submit(MenuEventsB.ObjectEventD);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventH)) {
            this.submit(MenuEventsB.ObjectEventH);
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventI)) {
            this.toggleFilter();
            return;
        }
        if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventJ)) {
            // First direction navigates on, the second opens the entity selection sheet
            final int importOrExportAction = this.stateFlow.getValue().importOrExportAction.ordinal();
            if (importOrExportAction == 0) {
                this.submit(MenuEventsB.ObjectEventF);
                return;
            }
            if (importOrExportAction != 1) {
                return;
            }
            this.toggleGrid();
            return;
        }
        else {
            if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventK)) {
                this.toggleGrid();
                return;
            }
            // ObjectEventL and ObjectEventN skip the type checks and reach the else branch below,
            // where both flip the choose-export-format sheet.
            if (!Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventL) && !Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventN)) {
                if (screenEvent instanceof OnChooseExportFormatBottomSheetExportClicked) {
                    // The whole event is handed to the coroutine so its data reaches
                    // RemoveCachedAccount.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveCachedAccount(this).invoke(screenEvent, continuation));
                    return;
                }
                if (screenEvent instanceof OnExportEntitySelectionBottomSheetExportClicked) {
                    MutableStateFlow mutableState;
                    Object value;
                    // Read, copy, and retry if another writer changed the state in between. Mask
                    // 16255 is 16383 (all fourteen bits) minus 128, so only bit 7, the eighth
                    // argument, takes the event's export type.
                    do {
                        mutableState = this.state;
                        value = mutableState.getValue();
                    } while (!mutableState.compareAndSet(value, MenuState.copy((MenuState)value, (String)null, (String)null, false, false, false, false, false, ((OnExportEntitySelectionBottomSheetExportClicked)screenEvent).exportEntityEnum, (TransferDirection)null, false, false, false, false, false, 16255)));
                    return;
                }
                if (screenEvent instanceof OnImportOrExportSelectionBottomSheetActionSelected) {
                    MutableStateFlow mutableState2;
                    Object value2;
                    // Mask 16127 is 16383 minus 256, so only the ninth argument is replaced, with
                    // the action the event carries.
                    do {
                        mutableState2 = this.state;
                        value2 = mutableState2.getValue();
                    } while (!mutableState2.compareAndSet(value2, MenuState.copy((MenuState)value2, (String)null, (String)null, false, false, false, false, false, (ExportType)null, ((OnImportOrExportSelectionBottomSheetActionSelected)screenEvent).action, false, false, false, false, false, 16127)));
                    return;
                }
                if (screenEvent instanceof OnFileToImportSelected) {
                    // As with the export event, the event itself is passed so ClearAccountData
                    // receives the selected file.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearAccountData(this).invoke(screenEvent, continuation));
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventM)) {
                    this.submit(MenuEventsB.ObjectEventI);
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventO)) {
                    MutableStateFlow mutableState3;
                    Object value3;
                    // Mask 8191 is 16383 minus 8192, so only the fourteenth field is replaced, and
                    // it is set to false.
                    do {
                        mutableState3 = this.state;
                        value3 = mutableState3.getValue();
                    } while (!mutableState3.compareAndSet(value3, MenuState.copy((MenuState)value3, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, false, false, false, 8191)));
                    return;
                }
                if (Intrinsics.areEqual(screenEvent, MenuEventsA.ObjectEventP)) {
                    this.submit(MenuEventsB.ObjectEventJ);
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
        MutableStateFlow mutableState;
        Object value;
        MenuState copy$default;
        // The new flag is negated from the value read in the same attempt, so a retry after a
        // conflict flips the fresh value rather than a stale one. Mask 12287 is 16383 minus 4096,
        // so only the thirteenth argument is replaced.
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, false, !copy$default.showChooseExportFormatBottomSheet, false, 12287)));
    }

    public final void toggleGrid() {
        MutableStateFlow mutableState;
        Object value;
        MenuState copy$default;
        // Mask 14335 is 16383 minus 2048, so only the twelfth argument is replaced, with the
        // negated entity-selection sheet flag.
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, false, !copy$default.showExportEntitySelectionBottomSheet, false, false, 14335)));
    }

    public final void toggleFilter() {
        MutableStateFlow mutableState;
        Object value;
        MenuState copy$default;
        // Mask 15359 is 16383 minus 1024, so only the eleventh argument is replaced, with the
        // negated import-or-export sheet flag.
        do {
            mutableState = this.state;
            value = mutableState.getValue();
            copy$default = (MenuState)value;
        } while (!mutableState.compareAndSet(value, MenuState.copy(copy$default, (String)null, (String)null, false, false, false, false, false, (ExportType)null, (TransferDirection)null, false, !copy$default.showImportOrExportSelectionBottomSheet, false, false, false, 15359)));
    }
}
