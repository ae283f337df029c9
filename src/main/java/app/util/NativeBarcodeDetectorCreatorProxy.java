/*
 * Client-side binder proxy for the remote native barcode detector creator, identified by the
 * interface descriptor passed to x9_2. newNativeBarcodeDetector writes the arguments into a
 * request parcel and sends it with code 1. It turns the returned binder into a
 * NativeBarcodeDetector. When the binder's local interface is already a NativeBarcodeDetector, as
 * within one process, that object is used directly; otherwise the binder is wrapped in a new
 * proxy.
 */
package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.ObjectWrapper;

import com.google.android.gms.internal.ads.x9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

public final class NativeBarcodeDetectorCreatorProxy extends x9_2 implements RemoteService {
    public NativeBarcodeDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 5);
    }

    public final NativeBarcodeDetector newNativeBarcodeDetector(ObjectWrapper wrapper, zzah zzahVar) throws RemoteException {
        Parcel parcelT2 = t2();
        int i = ParcelHelper.MARKER;
        parcelT2.writeStrongBinder(wrapper);
        // The 1 precedes the parcelable, as AIDL writes a non-null Parcelable, so the remote side
        // reads the flag first.
        parcelT2.writeInt(1);
        zzahVar.writeToParcel(parcelT2, 0);
        Parcel parcelG2 = G2(parcelT2, 1);
        IBinder strongBinder = parcelG2.readStrongBinder();
        NativeBarcodeDetector nativeBarcodeDetector = null;
        // A null binder in the reply yields a null detector.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (iInterfaceQueryLocalInterface instanceof NativeBarcodeDetector) {
                nativeBarcodeDetector = (NativeBarcodeDetector) iInterfaceQueryLocalInterface;
            } else {
                nativeBarcodeDetector = new NativeBarcodeDetector(strongBinder);
            }
        }
        // The reply parcel is recycled only after the binder has been read from it.
        parcelG2.recycle();
        return nativeBarcodeDetector;
    }
}
