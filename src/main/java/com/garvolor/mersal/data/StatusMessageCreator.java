package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PostModel from a Parcel; the fields are read in the PostModel constructor,
 * which must match the order they were written.
 */
public final class StatusMessageCreator implements Parcelable.Creator {
    @Override
    public PostModel createFromParcel(Parcel source) {
        return new PostModel(source);
    }

    @Override
    public PostModel[] newArray(int size) {
        return new PostModel[size];
    }
}
