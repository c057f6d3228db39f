/*
 * One Parcelable creator serves three saved-state types, chosen by kind. Kind 0 delegates to
 * ExtendableSavedState.CREATOR, kind 1 returns AbsSavedState.EMPTY_STATE after checking the
 * parcel, and any other kind builds a ParcelableSparseArray. Both createFromParcel overloads and
 * newArray switch on the same kind, so a creator always makes arrays of the type it reads.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Set at construction and never changed; every value other than 0 and 1 falls to the
     * sparse-array branch.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return ExtendableSavedState.CREATOR.createFromParcel(parcel);
            case 1:
                // The empty state has no parent state, so the stored superState must read back as
                // null; anything else throws instead of being dropped.
                if (parcel.readParcelable(null) != null) throw new IllegalStateException("superState must be null");
                return AbsSavedState.EMPTY_STATE;
            default:
                return new ParcelableSparseArray(parcel, null);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                // The cast lets the class loader reach ExtendableSavedState's creator, which the
                // overload without a loader cannot do.
                return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, classLoader);
            case 1:
                if (parcel.readParcelable(classLoader) != null) throw new IllegalStateException("superState must be null");
                return AbsSavedState.EMPTY_STATE;
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                // Array element types follow the same kind mapping as the reads.
                return new ExtendableSavedState[size];
            case 1:
                return new AbsSavedState[size];
            default:
                return new ParcelableSparseArray[size];
        }
    }

}
