/*
 * User-submitted post that is stored through Firebase and passed between screens as a Parcelable
 * list entry. writeToParcel and the Parcel constructor share one fixed field order, with tags
 * packed into a Bundle at the end. msg_type carries @Exclude and is never parcelled, so it stays
 * out of the database. A post rebuilt from a parcel has msg_type 19 unless setMsg_type runs
 * afterwards.
 */
package com.garvolor.mersal.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPostModel implements Parcelable, RecyclerItem {

    public String id = "";
    public String msg;
    public String display_name;
    public String email = "0";
    public String img = "0";
    public int shares;
    public int likes;
    public int comments;
    /**
     * Starts as ServerValue.TIMESTAMP, a placeholder that the database replaces with the server
     * time when the post is written.
     */
    public Object create_date = ServerValue.TIMESTAMP;
    public boolean approved = false;
    public String profile_url ="0";
    /**
     * Tag names as keys, each mapped to a Boolean.
     */
    public Map<String, Boolean> tags = new HashMap<>();
    @Exclude
    public int msg_type = 19;


    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCreate_date(Object create_date) {
        this.create_date = create_date;
    }

    public void setTags(Map<String, Boolean> tags) {
        this.tags = tags;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public UserPostModel() {

    }

    public List<Integer> getGenreIds() {
        return null;
    }

    public static final Creator<UserPostModel> CREATOR
            = new Creator<UserPostModel>() {
        @Override
        public UserPostModel createFromParcel(Parcel in) {
            return new UserPostModel(in);
        }

        @Override
        public UserPostModel[] newArray(int size) {
            return new UserPostModel[size];
        }
    };

    /**
     * A second creator for plain strings: it reads one string and builds String arrays, apart from
     * the model's own parcel layout.
     */
    public static final Creator<String> CREATOR2
            = new Creator<String>() {
        @Override
        public String createFromParcel(Parcel in) {
            return in.readString();
        }

        @Override
        public String[] newArray(int size) {
            return new String[size];
        }
    };

    /**
     * Must read in writeToParcel's order; msg_type is not in the parcel, so it keeps its initial
     * 19.
     */
    public UserPostModel(Parcel in) {
        id = in.readString();
        msg = in.readString();
        display_name = in.readString();
        email = in.readString();
        img = in.readString();
        shares = in.readInt();
        likes = in.readInt();
        comments = in.readInt();
        // create_date arrives as written, either a Long or the server placeholder map.
        create_date = in.readValue(getClass().getClassLoader());
        // approved travels as the int 1 or 0; any other value reads back as false.
        approved = in.readInt() == 1;

        // Tags arrive as a Bundle keyed by tag name; only the keys are used here.
        Bundle params = in.readBundle(getClass().getClassLoader());
        // every key of the bundle becomes a tag
        for (String key : params.keySet()) {
            tags.put(key, true);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(msg);
        dest.writeString(display_name);
        dest.writeString(email);
        dest.writeString(img);
        dest.writeInt(shares);
        dest.writeInt(likes);
        dest.writeInt(comments);
        // create_date may hold a Long or the server-timestamp placeholder map.
        dest.writeValue(create_date);
        dest.writeInt(approved ? 1 : 0);

        Bundle bundle = new Bundle();
        // Each tag becomes a Bundle entry whose value is its Boolean as text, for example "true";
        // the reader keeps only the keys.
        for (Map.Entry<String, Boolean> ob : tags.entrySet()) {
            bundle.putString(ob.getKey(), String.valueOf(ob.getValue()));
        }
        dest.writeBundle(bundle);

    }

}
