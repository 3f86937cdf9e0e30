/*
 * Message record used both as a Firebase database object and as a list entry that can be
 * parcelled. The public fields have matching setters; isSeen and isTop carry @Exclude, so the
 * database neither stores nor reads them. Parcelling covers only id, msg, the category name and
 * id, five flags, msgType and term. Every other field comes back from a parcel with its initial
 * value, for example likesCount 0 and img "0".
 */
package com.garvolor.mersal.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

import java.util.List;

public class MsgModel implements Parcelable, RecyclerItem {

    public String id;
    public String msg;
    public String cat_name;
    public String cat_id;
    public boolean isFav;
    public String display_name;
    public String email;
    public String postDate;
    public int shares;
    public int likes;
    public String term = "";
    public boolean isBookmark = false;
    public int msgType = 1;
    public boolean isNew = false;
    public int msg_item_type = 1;
    @Exclude
    public boolean isSeen = false;
    @Exclude
    public boolean isTop = false;
    public String img = "0";
    public int likesCount = 0;


    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEmail(String Email) {
        this.email = Email;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public void setMsg_item_type(int msg_item_type) {
        this.msg_item_type = msg_item_type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public MsgModel() {

    }

    public List<Integer> getGenreIds() {
        return null;
    }

    public static final Parcelable.Creator<MsgModel> CREATOR
            = new Parcelable.Creator<MsgModel>() {
        @Override
        public MsgModel createFromParcel(Parcel in) {
            return new MsgModel(in);
        }

        @Override
        public MsgModel[] newArray(int size) {
            return new MsgModel[size];
        }
    };

    @Exclude
    public String getMsgUrl() {
        return "https://mersal-engine.appspot.com/getarticle.jsp?id=" + id;
    }

    /**
     * Reads in the same order writeToParcel writes. The five flags arrive as "true" or "false" and
     * go through Boolean.parseBoolean, which turns any other text, null included, into false.
     */
    public MsgModel(Parcel in) {
        id = in.readString();
        msg = in.readString();
        cat_name = in.readString();
        cat_id = in.readString();
        isFav = Boolean.parseBoolean(in.readString());
        isNew = Boolean.parseBoolean(in.readString());
        isSeen = Boolean.parseBoolean(in.readString());
        isTop = Boolean.parseBoolean(in.readString());
        isBookmark = Boolean.parseBoolean(in.readString());
        msgType = in.readInt();
        term = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flags as text with Boolean.toString; this order is what the Parcel constructor
     * relies on, so the two must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(msg);
        dest.writeString(cat_name);
        dest.writeString(cat_id);
        dest.writeString(Boolean.toString(isFav));
        dest.writeString(Boolean.toString(isNew));
        dest.writeString(Boolean.toString(isSeen));
        dest.writeString(Boolean.toString(isTop));
        dest.writeString(Boolean.toString(isBookmark));
        dest.writeInt(msgType);
        dest.writeString(term);
    }

}
