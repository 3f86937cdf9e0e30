/*
 * Tracks whether an AppBarLayout is expanded, collapsed or in between, based on its vertical
 * offset, and updates the fragment's toolbar subtitle only when that state changes.
 * onOffsetChanged sorts each offset into 1 (expanded), 2 (collapsed) or 3 (in between) and
 * compares it with scrollState. On a change it calls updateSubtitle and then stores the new state.
 * updateSubtitle sets the fragment's subtitle when collapsed, clears it when expanded and does
 * nothing in between.
 */
package app.tasks;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.util.Checks;
import com.garvolor.mersal.util.HashUtils;

public final class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
     /**
      * The last state handed to updateSubtitle. It starts at 3, so the first expanded or collapsed
      * offset causes an update but an in-between offset does not.
      */
     public int scrollState;
     public final MessagesFragment fragment;

    public AppBarStateListener(MessagesFragment messagesFragment) {
        fragment = messagesFragment;
        scrollState = 3;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int newState = 3; // 1 = موسع (Expanded), 2 = مطوي (Collapsed), 3 = بينهما (Intermediate)

        if (i == 0) {
            newState = 1;
            if (scrollState != newState) {
                updateSubtitle(appBarLayout, newState);
                scrollState = newState;
            }
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            // Offsets are zero or negative as the bar scrolls up. With a total scroll range of
            // 200, an offset of -200 lands here, while -150 falls through to the in-between
            // branch.
            newState = 2;
            if (scrollState != newState) {
                updateSubtitle(appBarLayout, newState);
                scrollState = newState;
            }

        } else {
            if (scrollState != newState) {
                updateSubtitle(appBarLayout, newState);
                scrollState = newState;
            }
        }

    }

    public final void updateSubtitle(AppBarLayout appBarLayout, int state) {
        Checks.requireNotNullParameter(appBarLayout, "appBarLayout");
        HashUtils.requireState(state, "state");
        MessagesFragment fragment = this.fragment;
        if (state != 2) {
            if (state != 1) {
                return;
            }
            android.support.v4.media.b_2 binding = fragment.toolbarBinding;
            Checks.requireNotNull(binding);
            ((Toolbar) binding.e).setSubtitle("");
            return;
        }
        android.support.v4.media.b_2 binding2 = fragment.toolbarBinding;
        Checks.requireNotNull(binding2);
        ((Toolbar) binding2.e).setSubtitle(fragment.subtitle);
    }
}
