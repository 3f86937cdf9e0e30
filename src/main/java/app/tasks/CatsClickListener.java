package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.CatsFragment;
import com.garvolor.mersal.data.StatusMessageDetail;
import common.CatsBinding;
import common.RemoteConfig;
import nav.DirectionsCompanion;

/**
 * One click listener for several controls on the categories screen. Code 0 hides the announcement,
 * codes 1–5 navigate, and any other code runs the UGC-or-posts branch.
 */
public final class CatsClickListener implements View.OnClickListener {
    public final int action;
    public final CatsFragment fragment;

    public CatsClickListener(CatsFragment catsFragment, int n) {
        this.action = n;
        this.fragment = catsFragment;
    }

    @Override
    public final void onClick(View object) {
        CatsFragment catsFragment = this.fragment;
        switch (this.action) {
            default: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                s1.j0_2 destination = com.bumptech.glide.c_2.z(catsFragment).h();
                // Acts only while the current destination is catsFragment. A null destination, or
                // a tap after navigation has already left this screen, does nothing.
                if (destination != null && destination.w == R.id.catsFragment) {
                    Context context = catsFragment.o();
                    Exception failure;
                    // The UGC dialog is shown only when a context exists and the "ugc" flag is
                    // false, which is also its default when unset. With no context, the click goes
                    // straight to posts.
                    if (context != null && !RemoteConfig.getBoolean(context, "ugc", false)) {
                        try {
                            catsFragment.showUgcDialog();
                        }
                        catch (Exception exception) {
                            failure = exception;
                        }
                    } else {
                        DirectionsCompanion directions = ShareUtils.Companion;
                        s1.a_2 navAction = new s1.a_2(R.id.action_catsFragment_to_postsFragment);
                        // Exceptions from the dialog or navigation are caught, so a failed tap
                        // leaves the user here.
                        try {
                            com.bumptech.glide.c_2.z(catsFragment).p(navAction);
                        }
                        catch (Exception exception) {
                            failure = exception;
                        }
                    }
                }
                return;
            }
            case 5: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                DirectionsCompanion directions = ShareUtils.Companion;
                s1.a_2 navAction = new s1.a_2(R.id.action_catsFragment_to_randomMessagesFragment);
                try {
                    com.bumptech.glide.c_2.z(catsFragment).p(navAction);
                    return;
                }
                catch (Exception exception) {
                    // A navigation error is printed and ignored.
                    exception.printStackTrace();
                    return;
                }
            }
            case 4: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                DirectionsCompanion directions = ShareUtils.Companion;
                s1.a_2 navAction = new s1.a_2(R.id.action_catsFragment_to_newFragment);
                try {
                    com.bumptech.glide.c_2.z(catsFragment).p(navAction);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                DirectionsCompanion directions = ShareUtils.Companion;
                s1.a_2 navAction = new s1.a_2(R.id.action_catsFragment_to_topFragment);
                try {
                    com.bumptech.glide.c_2.z(catsFragment).p(navAction);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 2: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                // The detail screen opens with a detail built from 0, empty strings and false
                // flags.
                s1.k0_2 navTarget = ShareUtils.Companion.lookupDetail(new StatusMessageDetail(0, "", "", "", "", false, false, false, "", ""));
                try {
                    com.bumptech.glide.c_2.z(catsFragment).p(navTarget);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                s1.k0_2 navTarget = ShareUtils.Companion.lookupMessages("");
                // Unlike the other branches, this navigation has no try, so a failure propagates
                // out of onClick.
                com.bumptech.glide.c_2.z(catsFragment).p(navTarget);
                return;
            }
            case 0: 
        }
        int index = CatsFragment.DEFAULT_INDEX;
        r8.a1_2.r(catsFragment, "this$0");
        r8.a1_2.p(object);
        // 8 is View.GONE, so both the announcement view and its close button stop taking layout
        // space.
        object.setVisibility(8);
        CatsBinding binding = catsFragment.binding;
        r8.a1_2.p(binding);
        View closeButton = (ImageView) binding.closeAnnouncement;
        r8.a1_2.q(closeButton, "closeAnnouncement");
        closeButton.setVisibility(8);
    }
}
