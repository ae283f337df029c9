/*
 * Wraps a remote IBinder for the module-install service and passes the interface descriptor and 1
 * to the base class x9_2.
 */
package moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.ads.x9_2;

public final class ModuleInstallServiceClient
        extends x9_2 {
    public ModuleInstallServiceClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
    }
}
