/*
 * Category record kept in public fields and passed between Android components as a Parcelable.
 * CREATOR rebuilds it through the Parcel constructor, which reads the fields in the same order
 * writeToParcel writes them.
 */
package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CatModel implements Parcelable {
    public String title;
    public boolean isNew = false;
    public String id;
    /**
     * Starts as the string "1" until it is set or read from a parcel.
     */
    public String catType = "1";
    public boolean isVisible = true;
    public int newCount = 0;
    public int msgCount = 0;
    public int msgType = 1;
    public String url;
    public String text;

    public CatModel() {
    }

    public static final Parcelable.Creator<CatModel> CREATOR = new Parcelable.Creator<CatModel>() {
        @Override
        public CatModel createFromParcel(Parcel in) {
            return new CatModel(in);
        }

        @Override
        public CatModel[] newArray(int size) {
            return new CatModel[size];
        }
    };

    /**
     * Reads the fields in exactly the order of writeToParcel; a new field must go at the same
     * position on both sides, or every later value is read from the wrong place.
     */
    protected CatModel(Parcel in) {
        title = in.readString();
        isNew = in.readByte() != 0;
        id = in.readString();
        catType = in.readString();
        isVisible = in.readByte() != 0x00;
        newCount = in.readInt();
        msgCount = in.readInt();
        msgType = in.readInt();
        url = in.readString();
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Booleans travel as a single byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(id);
        dest.writeString(catType);
        dest.writeByte((byte) (isVisible ? 0x01 : 0x00));
        dest.writeInt(newCount);
        dest.writeInt(msgCount);
        dest.writeInt(msgType);
        dest.writeString(url);
        dest.writeString(text);
    }
}
