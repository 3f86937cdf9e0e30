/*
 * Hands the draw screen's message to the decorate-message dialog as a navigation action.
 * getActionId returns the fixed action resource id, and getArguments packs the message under "msg"
 * and the style under "style" into a new Bundle on each call. The constructor fixes the style at
 * 1, so two instances differ only by their message, which equals, hashCode and toString all
 * reflect.
 */
package app.async;

import android.os.Bundle;

import com.garvolor.mersal.R;

import kotlin.jvm.internal.Intrinsics;


import androidx.navigation.NavDirections;

public final class ActionDrawToDecorateDialog implements NavDirections {
    public final String message;
    /**
     * Always 1, since the only constructor sets it; it still travels in the Bundle and takes part
     * in equality and hashing.
     */
    public final int style;

    public ActionDrawToDecorateDialog(String message) {
        this.message = message;
        this.style = 1;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("msg", this.message);
        bundle.putInt("style", this.style);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_drawFragment_to_decorateMessageDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDrawToDecorateDialog)) {
            return false;
        }
        ActionDrawToDecorateDialog actionDrawToDecorateDialog = (ActionDrawToDecorateDialog) obj;
        // Intrinsics.areEqual is null-aware, so two actions with null messages compare equal here.
        if (!Intrinsics.areEqual(this.message, actionDrawToDecorateDialog.message)) {
            return false;
        }
        return this.style == actionDrawToDecorateDialog.style;
    }

    @Override
    public final int hashCode() {
        int messageHash;
        String text = this.message;
        if (text == null) {
            messageHash = 0;
        } else {
            messageHash = text.hashCode();
        }
        // A null message hashes as 0, so an action with a null message hashes to 0 * 31 + 1 = 1.
        return (messageHash * 31) + this.style;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionDrawFragmentToDecorateMessageDialog(msg=");
        builder.append(this.message);
        builder.append(", style=");
        return builder.append(this.style).append(')').toString();
    }
}
