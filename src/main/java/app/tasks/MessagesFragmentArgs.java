/*
 * Navigation arguments for the messages screen, with five values read from a Bundle. fromBundle
 * fills any absent key with a default, a fixed string for "cat", "1" for "mtitle" and 0 for each
 * number. A string key that is present but null throws IllegalArgumentException. equals, hashCode
 * and toString compare, hash and print all five values, so two argument sets with the same values
 * are interchangeable.
 */
package app.tasks;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesFragmentArgs
implements NavArgs {
    public final String category;
    public final int messageId;
    public final int pageNumber;
    public final String title;
    public final int bookmarkId;

    /**
     * Parameter order is messageId, pageNumber, bookmarkId, category, title, unlike the field
     * order, so callers must pass numbers first.
     */
    public MessagesFragmentArgs(int n, int n2, int n3, String string, String string2) {
        this.category = string;
        this.title = string2;
        this.messageId = n;
        this.pageNumber = n2;
        this.bookmarkId = n3;
    }

    public static final MessagesFragmentArgs fromBundle(Bundle bundle) {
        String string;
        String string2;
        int n;
        int n2;
        int n3;
        block11: {
            block10: {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // Lets the bundle unparcel its contents with this class's loader before any value
                // is read.
                bundle.setClassLoader(MessagesFragmentArgs.class.getClassLoader());
                // Absent "cat" takes the default; a present key must hold a non-null string.
                if (bundle.containsKey("cat")) break block10;
                string2 = "http://docs.example/privacy_policy.html";
                break block11;
            }
            string2 = bundle.getString("cat");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
        }
        if (bundle.containsKey("mtitle")) {
            string = bundle.getString("mtitle");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"mtitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "1";
        }
        // Absent keys give 0; a present key holding a non-int also gives 0, since Bundle.getInt
        // falls back to its default.
        n3 = bundle.containsKey("msgId") ? bundle.getInt("msgId") : 0;
        n2 = bundle.containsKey("pageNo") ? bundle.getInt("pageNo") : 0;
        n = bundle.containsKey("bookmarkId") ? bundle.getInt("bookmarkId") : 0;
        // Argument order here follows the constructor: msgId, pageNo, bookmarkId, cat, mtitle.
        return new MessagesFragmentArgs(n3, n2, n, string2, string);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessagesFragmentArgs)) {
            return false;
        }
        MessagesFragmentArgs other = (MessagesFragmentArgs) object;
        String category = other.category;
        // Strings are compared by value, and nulls count as equal to each other.
        if (!Intrinsics.areEqual(this.category, category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.messageId != other.messageId) {
            return false;
        }
        if (this.pageNumber != other.pageNumber) {
            return false;
        }
        return this.bookmarkId == other.bookmarkId;
    }

    @Override
    public final int hashCode() {
        int n = this.category.hashCode() * 31;
        // With category hash c and title hash t this is (((c*31 + t)*31 + messageId)*31 +
        // pageNumber)*31 + bookmarkId, so equal objects get equal hashes.
        return (((n + this.title.hashCode()) * 31 + this.messageId) * 31 + this.pageNumber) * 31 + this.bookmarkId;
    }

    @Override
    public final String toString() {
        // Labels use the bundle keys, not the field names.
        return new StringBuilder("MessagesFragmentArgs(cat=").append(this.category).append(", mtitle=").append(this.title)
                .append(", msgId=").append(this.messageId).append(", pageNo=").append(this.pageNumber).append(", bookmarkId=").append(this.bookmarkId).append(')').toString();
    }
}
