/*
 * Describes one navigation step from the categories screen to the messages screen as a
 * NavDirections value that the Navigation component can follow. The constructor fixes the action
 * id and stores the category, title and bookmark, and it sets message id and page number to zero.
 * getArguments packs these five values into a Bundle under short keys, which the destination must
 * read with the same names. equals, hashCode and toString are built from the same five values, so
 * two directions with equal arguments compare equal.
 */
package app.tasks;

import android.os.Bundle;

import com.garvolor.mersal.R;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCatsToMessagesDirections implements NavDirections {
    public final String category;
    public final String messageTitle;
    public final int msgId;
    public final int pageNo;
    public final int bookmarkId;
    public final int actionId;

    /**
     * msgId and pageNo are set to 0 here, so every instance built this way sends 0 for both.
     */
    public ActionCatsToMessagesDirections(int bookmarkId, String category, String messageTitle){
        this.category = category;
        this.messageTitle = messageTitle;
        this.msgId = 0;
        this.pageNo = 0;
        this.bookmarkId = bookmarkId;
        this.actionId = R.id.action_catsFragment_to_messagesFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The keys "cat" and "mtitle" differ from the field names, and the receiving screen reads
        // its arguments by these keys.
        result.putString("cat", this.category);
        result.putString("mtitle", this.messageTitle);
        result.putInt("msgId", this.msgId);
        result.putInt("pageNo", this.pageNo);
        result.putInt("bookmarkId", this.bookmarkId);
        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionCatsToMessagesDirections)) {
            return false;
        } else {
            ActionCatsToMessagesDirections directions = (ActionCatsToMessagesDirections)other;
            // Intrinsics.areEqual counts two nulls as equal, so a null category or title compares
            // without throwing.
            if (!Intrinsics.areEqual(this.category, directions.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.messageTitle, directions.messageTitle)) {
                return false;
            } else if (this.msgId != directions.msgId) {
                return false;
            } else if (this.pageNo != directions.pageNo) {
                return false;
            } else {
                return this.bookmarkId == directions.bookmarkId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the five arguments with multiplier 31. With all three ints at 0 the result is
        // (h(cat)*31 + h(mtitle))*31^3. category and messageTitle need to be non-null here,
        // because hashCode is called on them directly.
        int hash = this.category.hashCode() * 31;
        return (((hash + this.messageTitle.hashCode()) * 31 + this.msgId) * 31 + this.pageNo) * 31 + this.bookmarkId;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionCatsFragmentToMessagesFragment(cat=").append(this.category).append(", mtitle=")
                .append(this.messageTitle).append(", msgId=").append(this.msgId).append(", pageNo=").append(this.pageNo).append(", bookmarkId=").append(this.bookmarkId).append(')').toString();
    }
}
