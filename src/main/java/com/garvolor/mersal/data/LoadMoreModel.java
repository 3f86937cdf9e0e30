/*
 * List entry with no state; it writes nothing to a parcel and its Parcel constructor reads
 * nothing, so both sides stay in step.
 */
package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoadMoreModel implements Parcelable, RecyclerItem {

    public LoadMoreModel(){

    }

    public static final Parcelable.Creator<LoadMoreModel> CREATOR
            = new Parcelable.Creator<LoadMoreModel>() {
        @Override
        public LoadMoreModel createFromParcel(Parcel in) {
            return new LoadMoreModel(in);
        }

        @Override
        public LoadMoreModel[] newArray(int size) {
            return new LoadMoreModel[size];
        }
    };

    /**
     * Reads nothing, matching the empty writeToParcel; a field added later must be written there
     * and read here in the same order.
     */
    public LoadMoreModel(Parcel in){

    }

    public List<Integer> getGenreIds() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
