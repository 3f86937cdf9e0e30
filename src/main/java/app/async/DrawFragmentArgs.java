/*
 * Holds the draw screen's single argument, the text item, and rebuilds it from a navigation
 * Bundle. fromBundle requires the "textItem" key and otherwise throws IllegalArgumentException.
 * The stored value then drives equality, hashing (0 when null) and the textual form.
 */
package app.async;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import util.HashUtils;


public final class DrawFragmentArgs implements NavArgs {
    public final String textItem;

    public DrawFragmentArgs(String textItem) {
        this.textItem = textItem;
    }

    public static final DrawFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, so any parcelled contents of the Bundle are
        // unpacked with this class's loader.
        bundle.setClassLoader(DrawFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked; a key mapped to null still yields an instance whose
        // textItem is null.
        if (bundle.containsKey("textItem")) {
            String string = bundle.getString("textItem");
            return new DrawFragmentArgs(string);
        }
        throw new IllegalArgumentException("Required argument \"textItem\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.textItem, ((DrawFragmentArgs) obj).textItem);
    }

    @Override
    public final int hashCode() {
        String text = this.textItem;
        if (text == null) {
            return 0;
        }
        return text.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DrawFragmentArgs(textItem=");
        return HashUtils.appendAndClose(builder, this.textItem, ')');
    }
}
