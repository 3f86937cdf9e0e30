/*
 * Describes one navigation step from the new/edit screen to the message-decorating dialog,
 * carrying the message text and a style number. The constructor always sets the style to 1, and
 * getArguments packs both values into a fresh Bundle under "msg" and "style".
 */
package app.async;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.garvolor.mersal.R;

public final class ActionNewEditToDecorateMessageDialog implements NavDirections {
    public final int style;
    public final String msg;

    public ActionNewEditToDecorateMessageDialog(String msg) {
        this.msg = msg;
        // Style is not a constructor parameter, so every instance has style 1, yet it still takes
        // part in the arguments, equality, hash and text form.
        this.style = 1;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newEditFragment_to_decorateMessageDialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("msg", this.msg);
        bundle.putInt("style", this.style);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionNewEditToDecorateMessageDialog)) return false;
        ActionNewEditToDecorateMessageDialog dialog = (ActionNewEditToDecorateMessageDialog) other;
        return Intrinsics.areEqual(this.msg, dialog.msg) && this.style == dialog.style;
    }

    @Override
    public final int hashCode() {
        String str = this.msg;
        // A null message counts as 0, so msg null gives 0 * 31 + 1 = 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + this.style;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionNewEditFragmentToDecorateMessageDialog(msg=");
        sb.append(this.msg);
        sb.append(", style=");
        return sb.append(this.style).append(')').toString();
    }
}
