/*
 * Describes one navigation step from the favourite-categories screen to the favourite-messages
 * screen. It holds a category string and a messages title and hands them over as a Bundle built
 * anew on each getArguments call. equals and hashCode look only at those two strings, so two
 * instances made from the same pair count as equal.
 */
package app.async;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.garvolor.mersal.R;

public final class ActionFavCatsToFavMessages implements NavDirections {
    public final String messagesTitle;
    public final int actionId;
    public final String cat;

    public ActionFavCatsToFavMessages(String cat, String title) {
        this.cat = cat;
        this.messagesTitle = title;
        // The action id comes from the generated resource id and is the same for every instance;
        // only the two strings vary.
        int id = R.id.action_favCatsFragment_to_favMessagesFragment;
        this.actionId = id;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle keys are "cat" and "mtitle"; whatever receives the Bundle must read these
        // same keys to get the values back.
        bundle.putString("cat", this.cat);
        bundle.putString("mtitle", this.messagesTitle);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFavCatsToFavMessages)) {
            return false;
        }
        ActionFavCatsToFavMessages that = (ActionFavCatsToFavMessages) obj;
        return Intrinsics.areEqual(this.cat, that.cat) && Intrinsics.areEqual(this.messagesTitle, that.messagesTitle);
    }

    @Override
    public final int hashCode() {
        // The hash is cat's hash times 31 plus the title's hash, so both strings must be non-null
        // when this runs.
        return this.messagesTitle.hashCode() + (this.cat.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionFavCatsFragmentToFavMessagesFragment(cat=");
        sb.append(this.cat);
        sb.append(", mtitle=");
        return sb.append(this.messagesTitle).append(')').toString();
    }
}
