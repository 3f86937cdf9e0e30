/*
 * Holds one post's text, category, author and counters, and carries a subset of those fields
 * through an Android Parcel.
 */
package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

import java.util.List;

public final class PostModel implements Parcelable, GenreItem {

    public String id;

    public String msg;
    public String postDate;

    public String cat_name;
    public String cat_id;

    public int shares;
    public boolean isFav;

    public String term = "";

    public boolean isBookmark = false;

    public boolean isNew = false;

    @Exclude
    public boolean isSeen = false;

    @Exclude
    public boolean isTop = false;

    public String display_name;
    public String email;
    public String img = "0";
    public int likes;
    public int likesCount = 0;

    @Exclude
    public String extra1 = null;

    public PostModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, msg, cat_name, cat_id, term, extra1.
     * postDate, counters and flags are not parcelled, so they come back at their defaults.
     */
    public PostModel(Parcel in) {
        this.id = in.readString();
        this.msg = in.readString();
        this.cat_name = in.readString();
        this.cat_id = in.readString();
        this.term = in.readString();
        this.extra1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(msg);
        dest.writeString(cat_name);
        dest.writeString(cat_id);
        dest.writeString(term);
        dest.writeString(extra1);
    }

    @Override
    public List<Integer> getGenreIds() {
        return null;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PostModel> CREATOR = new StatusMessageCreator();
}
