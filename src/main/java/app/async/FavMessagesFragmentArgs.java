/*
 * Holds the category and title arguments of the favourite messages screen and rebuilds them from a
 * navigation Bundle. fromBundle reads "cat" and "mtitle" and falls back to fixed defaults when a
 * key is absent. It throws IllegalArgumentException when a key is present but mapped to null, so
 * both fields are non-null on any instance it returns. equals, hashCode and toString are built
 * from the same two fields.
 */
package app.async;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import util.HashUtils;


public final class FavMessagesFragmentArgs implements NavArgs {
    public final String category;
    public final String title;

    public static final FavMessagesFragmentArgs fromBundle(Bundle bundle) {
        String category;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FavMessagesFragmentArgs.class.getClassLoader());
        // The title is the string "1" when "mtitle" is absent.
        String title = "1";
        // The category used when "cat" is absent; it is a constant here and is not read from the
        // Bundle.
        String defaultCategory = "http://policy.example/privacy_policy.html";
        if (bundle.containsKey("cat")) {
            category = bundle.getString("cat");
            // A present key with a null value is rejected rather than replaced by the default.
            if (category == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
        } else {
            category = defaultCategory;
        }
        if (bundle.containsKey("mtitle")) {
            title = bundle.getString("mtitle");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"mtitle\" is marked as non-null but was passed a null value.");
            }
        }
        return new FavMessagesFragmentArgs(category, title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavMessagesFragmentArgs)) {
            return false;
        }
        FavMessagesFragmentArgs favMessagesFragmentArgs = (FavMessagesFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.category, favMessagesFragmentArgs.category)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, favMessagesFragmentArgs.title);
    }

    @Override
    public final int hashCode() {
        // hashCode is called on both fields directly, so an instance made through the public
        // constructor with a null field throws here; fromBundle never makes such an instance.
        return this.title.hashCode() + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FavMessagesFragmentArgs(cat=");
        builder.append(this.category);
        builder.append(", mtitle=");
        return HashUtils.appendAndClose(builder, this.title, ')');
    }

    /**
     * Unlike fromBundle, the constructor checks nothing, so callers who build instances directly
     * must keep both values non-null for hashCode to work.
     */
    public FavMessagesFragmentArgs(String category, String title) {
        this.category = category;
        this.title = title;
    }
}
