/*
 * Static helpers for reading Binder parcels: a nullable Parcelable written as an int flag followed
 * by the object, and a check that no bytes remain.
 */
package app.ipc;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class ParcelUtilsKt {
    public static final int FORCE_LOAD;

    public static Parcelable readNullable(Parcel parcel, Parcelable.Creator creator) {
        // A leading 0 means null; any other int means the creator builds the object from the
        // following bytes.
        boolean isNull = parcel.readInt() == 0;
        if (isNull) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    static {
        FORCE_LOAD = 0;
        ParcelUtilsKt.class.getClassLoader();
    }

    public static void enforceFullyRead(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }

}
