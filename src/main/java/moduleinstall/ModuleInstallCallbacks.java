/*
 * Defines the Binder callback interface through which the Google Play services module-install
 * service reports back. There is one method for an install request and one for an availability
 * query, and each receives a Status along with its response.
 */
package moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallbacks
        extends IInterface {
    public void onInstallResponse(Status status, ModuleInstallResponse response);

    public void onAvailabilityResponse(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse);
}
