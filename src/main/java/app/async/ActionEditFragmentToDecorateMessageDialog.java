/*
 * Navigation directions that carry a message string and a fixed style value from the edit screen
 * to the decorate-message dialog. The navigation controller reads getActionId to pick the action
 * and getArguments to build the destination's arguments. Equality and hashing cover both fields,
 * so two directions with the same text compare equal.
 */
package app.async;

import android.os.Bundle;

import com.garvolor.mersal.R;

public final class ActionEditFragmentToDecorateMessageDialog implements androidx.navigation.NavDirections {

    public final String message;
    public final int style;

    /**
     * style is set to 1 here and cannot change, since this is the only constructor; message may be
     * null.
     */
    public ActionEditFragmentToDecorateMessageDialog(String str) {
        this.message = str;
        this.style = 1;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys "msg" and "style" must match the argument names the destination reads.
        bundle.putString("msg", this.message);
        bundle.putInt("style", this.style);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_editFragment_to_decorateMessageDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEditFragmentToDecorateMessageDialog)) {
            return false;
        }
        ActionEditFragmentToDecorateMessageDialog action = (ActionEditFragmentToDecorateMessageDialog) obj;
        String str = action.message;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, str)) {
            return false;
        }
        return this.style == action.style;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // Example: message "a" (hash 97) with style 1 gives 1 + 97 * 31 = 3008; a null message
        // counts as 0, giving 1.
        return this.style + ((str == null ? 0 : str.hashCode()) * 31) + 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionEditFragmentToDecorateMessageDialog(msg=");
        sb.append(this.message);
        sb.append(", style=");
        return sb.append(this.style).append(')').toString();
    }
}
