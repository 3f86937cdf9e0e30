/*
 * Holds the three navigation arguments for the category messages screen and rebuilds them from a
 * Bundle. fromBundle falls back to a fixed default for any missing key but rejects a key that is
 * present with a null string value. equals, hashCode and toString cover cat, mtitle and msgId
 * together.
 */
package app.async;

import android.os.Bundle;

import helpers.HashUtils;
import layout.LayoutUtils;
import navigation.NavArgs;
import util.Checks;

public final class CatMessagesFragmentArgs implements NavArgs {
    public final String cat;
    public final String mtitle;
    public final int msgId;

    public CatMessagesFragmentArgs(String cat, String mtitle, int msgId) {
        this.cat = cat;
        this.mtitle = mtitle;
        this.msgId = msgId;
    }

    public static final CatMessagesFragmentArgs fromBundle(Bundle bundle) {
        String string;
        Checks.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(CatMessagesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cat")) {
            string = bundle.getString("cat");
            // A key that is present but null is an error, not a reason to use the default; only an
            // absent key gets the default.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "http://policy-host.example/docs/privacy_policy.html";
        }
        String string1;
        if (bundle.containsKey("mtitle")) {
            string1 = bundle.getString("mtitle");
            if (string1 == null) {
                throw new IllegalArgumentException("Argument \"mtitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing mtitle defaults to the string "1", not to a number.
            string1 = "1";
        }
        // A missing msgId becomes 0; for example, a bundle holding only cat and mtitle yields
        // msgId 0.
        return new CatMessagesFragmentArgs(string, string1, bundle.containsKey("msgId") ? bundle.getInt("msgId") : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatMessagesFragmentArgs)) {
            return false;
        }
        CatMessagesFragmentArgs catMessagesFragmentArgs = (CatMessagesFragmentArgs) obj;
        return Checks.areEqual(this.cat, catMessagesFragmentArgs.cat) &&
                Checks.areEqual(this.mtitle, catMessagesFragmentArgs.mtitle) &&
                this.msgId == catMessagesFragmentArgs.msgId;
    }

    @Override
    public final int hashCode() {
        int i = this.cat.hashCode() * 31;
        return HashUtils.combineHash(this.mtitle, i, 31) + this.msgId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CatMessagesFragmentArgs(cat=");
        sb.append(this.cat);
        sb.append(", mtitle=");
        sb.append(this.mtitle);
        sb.append(", msgId=");
        return LayoutUtils.appendField(sb, this.msgId, ')');
    }
}
