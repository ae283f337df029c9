/*
 * Receives Binder transactions for the module-install callbacks and turns them into calls on the
 * ModuleInstallCallbacks methods. The interface descriptor passed to the base class names the
 * remote contract. dispatchTransaction reads the arguments from the Parcel in the order the sender
 * wrote them and calls the matching method. Subclasses must implement onInstallResponse, while
 * onAvailabilityResponse throws unless it is overridden.
 */
package moduleinstall;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelHelpers;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public abstract class ModuleInstallCallbacksStub
        extends BinderStub
        implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub() {
        // The descriptor string must match the remote interface exactly for transactions to reach
        // this stub.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
    }

    /**
     * A subclass that expects availability results must override this, because transaction code 1
     * calls it directly.
     */
    public void onAvailabilityResponse(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Stays true for codes 1 to 4. Any other code returns false so the base class can handle
        // it.
        boolean handled = true;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        handled = false;
                    } else {
                        // Code 4 reads a Status and then throws UnsupportedOperationException, so
                        // a subclass cannot receive this callback.
                        Status status = (Status)ParcelHelpers.createParcelable(data, Status.CREATOR);
                        ParcelHelpers.enforceNoDataAvail(data);
                        throw new UnsupportedOperationException();
                    }
                } else {
                    // Code 3 reads a Status and an intent response and then throws, the same way
                    // code 4 does.
                    Status status = (Status)ParcelHelpers.createParcelable(data, Status.CREATOR);
                    ModuleInstallIntentResponse intentResponse = (ModuleInstallIntentResponse)ParcelHelpers.createParcelable(data, ModuleInstallIntentResponse.CREATOR);
                    ParcelHelpers.enforceNoDataAvail(data);
                    throw new UnsupportedOperationException();
                }
            } else {
                Status status = (Status)ParcelHelpers.createParcelable(data, Status.CREATOR);
                // Status always comes before the response object, and swapping these reads would
                // misparse the Parcel.
                ModuleInstallResponse installResponse = (ModuleInstallResponse)ParcelHelpers.createParcelable(data, ModuleInstallResponse.CREATOR);
                ParcelHelpers.enforceNoDataAvail(data);
                this.onInstallResponse(status, installResponse);
            }
        } else {
            Status status = (Status)ParcelHelpers.createParcelable(data, Status.CREATOR);
            ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse)ParcelHelpers.createParcelable(data, ModuleAvailabilityResponse.CREATOR);
            // This runs after the last read and before any callback.
            ParcelHelpers.enforceNoDataAvail(data);
            this.onAvailabilityResponse(status, moduleAvailabilityResponse);
        }
        return handled;
    }
}
