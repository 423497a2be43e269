/*
 * Saved view state that stores a single enabled flag after the parent's state, so the flag
 * survives the view being recreated.
 */
package com.mimezo.progress;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.mimezo.location3.ParcelCreator;

public final class ExpandSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ExpandSavedState> CREATOR = new ParcelCreator(3);
    public final boolean enabled;

    public ExpandSavedState(Parcelable parcelable, boolean z) {
        super(parcelable);
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        super.writeToParcel(parcel, i);
        // The flag is written as one byte, 1 or 0, and the parcel constructor reads it back after
        // the parent state, treating any nonzero byte as true.
        parcel.writeByte(this.enabled ? 1 : (byte) 0);
    }

    public ExpandSavedState(Parcel parcel) {
        super(parcel);
        boolean z = false;
        if (parcel.readByte() != 0) {
            z = true;
        }
        this.enabled = z;
    }
}
