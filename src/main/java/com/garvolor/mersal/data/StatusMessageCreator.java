package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StatusMessage from a Parcel; the fields are read in the StatusMessage constructor,
 * which must match the order they were written.
 */
public final class StatusMessageCreator implements Parcelable.Creator {
    @Override
    public StatusMessage createFromParcel(Parcel source) {
        return new StatusMessage(source);
    }

    @Override
    public StatusMessage[] newArray(int size) {
        return new StatusMessage[size];
    }
}
