/*
 * Rebuilds a FastJsonResponse$Field from a Parcel. The loop reads one field header at a time,
 * dispatches on its id to read an int, boolean, string or zaa value, and skips any unknown id, so
 * data carrying extra fields still loads. Fields absent from the parcel keep their defaults of 0,
 * false or null, and a repeated id keeps the last value read. assertFullyRead then checks the
 * position against the end before the constructor receives the values in id order 1 to 9.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import app.util.AppUtils2;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object's data in the parcel; the loop stops there.
        int validateObjectHeader = AppUtils2.readHeader(parcel);
        boolean z = false;
        boolean z2 = false;
        String str = null;
        String str2 = null;
        zaa zaaVar = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch ((char) readHeader) {
                case 1:
                    i = AppUtils2.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = AppUtils2.readInt(parcel, readHeader);
                    break;
                case 3:
                    z = AppUtils2.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    i3 = AppUtils2.readInt(parcel, readHeader);
                    break;
                case 5:
                    z2 = AppUtils2.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    str = AppUtils2.readString(parcel, readHeader);
                    break;
                case 7:
                    i4 = AppUtils2.readInt(parcel, readHeader);
                    break;
                // The char cases '\b' and '\t' are ids 8 and 9.
                case '\b':
                    str2 = AppUtils2.readString(parcel, readHeader);
                    break;
                case '\t':
                    zaaVar = (zaa) AppUtils2.readParcelable(parcel, readHeader, zaa.CREATOR);
                    break;
                default:
                    AppUtils2.skipField(parcel, readHeader);
                    break;
            }
        }
        AppUtils2.assertFullyRead(parcel, validateObjectHeader);
        return new FastJsonResponse$Field(i, i2, z, i3, z2, str, i4, str2, zaaVar);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FastJsonResponse$Field[i];
    }
}
