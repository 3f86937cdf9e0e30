/*
 * Describes navigation from the search screen to the messages screen, carrying a category, a
 * title, a message id, a page number and a bookmark id. a() copies these five values into a new
 * Bundle under "cat", "mtitle", "msgId", "pageNo" and "bookmarkId", and b() returns the action id
 * fixed in the constructor. equals, hashCode and toString cover the same five values and leave out
 * the action id, which is the same for every instance.
 */
package app.async;

import android.os.Bundle;

import com.garvolor.mersal.R;

import kotlin.jvm.internal.Intrinsics;

import layout.LayoutUtils;

import s1.k0_2;

import util.HashUtils;

public final class ActionSearchToMessages implements k0_2 {
    public final String category;
    public final String title;
    public final int msgId;
    public final int pageNo;
    public final int bookmarkId;
    public final int actionId;

    /**
     * Parameters come ints first and strings last, unlike the field order and the Bundle order, so
     * callers must pass them in this order.
     */
    public ActionSearchToMessages(int msgId, int pageNo, int bookmarkId, String category, String title) {
        this.category = category;
        this.title = title;
        this.msgId = msgId;
        this.pageNo = pageNo;
        this.bookmarkId = bookmarkId;
        // Taken from a resource id rather than a parameter, so every instance names the same
        // action.
        this.actionId = R.id.action_searchFragment_to_messagesFragment;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("cat", this.category);
        bundle.putString("mtitle", this.title);
        bundle.putInt("msgId", this.msgId);
        bundle.putInt("pageNo", this.pageNo);
        bundle.putInt("bookmarkId", this.bookmarkId);
        return bundle;
    }

    @Override
    public final int b() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSearchToMessages)) {
            return false;
        }
        ActionSearchToMessages actionSearchToMessages = (ActionSearchToMessages) obj;
        // The two strings are compared null-aware first, then the three ints, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.category, actionSearchToMessages.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, actionSearchToMessages.title)) {
            return false;
        }
        if (this.msgId != actionSearchToMessages.msgId) {
            return false;
        }
        if (this.pageNo != actionSearchToMessages.pageNo) {
            return false;
        }
        return this.bookmarkId == actionSearchToMessages.bookmarkId;
    }

    @Override
    public final int hashCode() {
        // Combines the values with multiplier 31 in the order category, title, msgId, pageNo,
        // bookmarkId; category.hashCode() is called directly, so a null category makes this throw
        // NullPointerException, while the title goes through HashUtils.mixHash.
        return ((((HashUtils.mixHash(this.title, this.category.hashCode() * 31, 31) + this.msgId) * 31) + this.pageNo) * 31) + this.bookmarkId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionSearchFragmentToMessagesFragment(cat=");
        builder.append(this.category);
        builder.append(", mtitle=");
        builder.append(this.title);
        builder.append(", msgId=");
        builder.append(this.msgId);
        builder.append(", pageNo=");
        builder.append(this.pageNo);
        builder.append(", bookmarkId=");
        return LayoutUtils.appendAndClose(builder, this.bookmarkId, ')');
    }
}
