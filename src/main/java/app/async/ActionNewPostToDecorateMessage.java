/*
 * Describes one navigation action from the new-post screen to the decorate-message dialog. It
 * pairs a fixed destination action id with an argument bundle that carries the message text and a
 * style number. Value equality and hashing cover both fields, so two directions built from the
 * same text compare equal.
 */
package app.async;

import android.os.Bundle;

import com.garvolor.mersal.R;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionNewPostToDecorateMessage implements NavDirections {
    public final String msg;
    /**
     * Fixed at 1 for every instance, yet it is still written to the bundle and counted in equals
     * and hashCode.
     */
    public final int style = 1;

    public ActionNewPostToDecorateMessage(String msg) {
        this.msg = msg;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("msg", this.msg);
        bundle.putInt("style", this.style);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newPostFragment_to_decorateMessageDialog4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionNewPostToDecorateMessage)) {
            return false;
        }
        ActionNewPostToDecorateMessage actionNewPostToDecorateMessage = (ActionNewPostToDecorateMessage) obj;
        return Intrinsics.areEqual(this.msg, actionNewPostToDecorateMessage.msg) &&
                this.style == actionNewPostToDecorateMessage.style;
    }

    @Override
    public final int hashCode() {
        String str = this.msg;
        // A null msg hashes as 0, so with style 1 the result is 0 * 31 + 1 = 1.
        return ((str == null ? 0 : str.hashCode()) * 31) + this.style;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionNewPostFragmentToDecorateMessageDialog4(msg=").append(this.msg)
                .append(", style=").append(this.style).append(')').toString();
    }
}
