/*
 * Navigation arguments for the decorate dialog: a nullable message and an int style, read from a
 * Bundle and compared by value.
 */
package app.async;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class DecorateMessageDialogArgs implements NavArgs {
  public final String message;

    public final int style;

    public DecorateMessageDialogArgs(String str, int i) {
        message = str;
        style = i;
    }

    /**
     * A missing "msg" key gives a null message, and a missing "style" key gives 1. The class
     * loader is set first, so the bundle unparcels its contents with this app's classes.
     */
    public static final DecorateMessageDialogArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(DecorateMessageDialogArgs.class.getClassLoader());
        if (bundle.containsKey("msg")) {
            str = bundle.getString("msg");
        } else {
            str = null;
        }
        return new DecorateMessageDialogArgs(str, bundle.containsKey("style") ? bundle.getInt("style") : 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecorateMessageDialogArgs)) {
            return false;
        }
        DecorateMessageDialogArgs decorateMessageDialogArgs = (DecorateMessageDialogArgs) obj;
        // Messages are compared null-safely, so two args that both have a null message and the
        // same style are equal.
        return Intrinsics.areEqual(message, decorateMessageDialogArgs.message) && style == decorateMessageDialogArgs.style;
    }

    @Override
    public final int hashCode() {
        String str = message;
        // A null message hashes as 0, so args (null, 1) hash to 0 * 31 + 1 = 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + style;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DecorateMessageDialogArgs(msg=").append(message).append(", style=").append(style).append(')').toString();
    }
}
