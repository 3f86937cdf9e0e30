/*
 * One click handler shared by several views of CatsFragment, with action choosing what a click
 * does. Actions 1 to 5 navigate from the fragment to the draw, edit, top, new and random-messages
 * screens; action 0 hides the clicked view together with the announcement close button. Any other
 * action either opens the fragment's accept dialog or navigates to the posts screen, but only
 * while the fragment is the nav controller's current destination. Most navigation failures are
 * swallowed so a click never crashes the screen.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.CatsFragment;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.databinding.FragmentCatsBinding;
import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import config.RemoteConfig;

public final class CatsClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 have their own branches and any other value takes the default
     * branch.
     */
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
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                NavDestination destination = FragmentKt.findNavController(catsFragment).getCurrentDestination();
                // If the controller is on another destination, or has none, the click is ignored.
                if (destination != null && destination.getId() == R.id.catsFragment) {
                    Context context = catsFragment.getContext();
                    Exception failure;
                    // Example: a non-null context with "ugc" unset or false shows the accept
                    // dialog; "ugc" true, or a null context, goes straight to the posts screen.
                    if (context != null && !RemoteConfig.getBoolean(context, "ugc", false)) {
                        try {
                            catsFragment.showAcceptDialog();
                        }
                        catch (Exception exception) {
                            failure = exception;
                        }
                    } else {
                        ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_catsFragment_to_postsFragment);
                        try {
                            FragmentKt.findNavController(catsFragment).navigate(navAction);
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
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_catsFragment_to_randomMessagesFragment);
                try {
                    FragmentKt.findNavController(catsFragment).navigate(navAction);
                    return;
                }
                catch (Exception exception) {
                    // This is the only branch that prints the failure; the other navigation
                    // branches return silently.
                    exception.printStackTrace();
                    return;
                }
            }
            case 4: {
                int index = CatsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_catsFragment_to_newFragment);
                try {
                    FragmentKt.findNavController(catsFragment).navigate(navAction);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                int index = CatsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_catsFragment_to_topFragment);
                try {
                    FragmentKt.findNavController(catsFragment).navigate(navAction);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 2: {
                int index = CatsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                Bundle navTarget = new Bundle();
                // The edit screen receives a StatusMessageDetail built from 0, empty strings and
                // false flags under the key "mmm".
                navTarget.putSerializable("mmm", new StatusMessageDetail(0, "", "", "", "", false, false, false, "", ""));
                try {
                    FragmentKt.findNavController(catsFragment).navigate(R.id.action_global_editFragment, navTarget);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                int index = CatsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                Bundle navTarget = new Bundle();
                navTarget.putString("textItem", "");
                // No try here, so a navigation exception from this branch reaches the caller.
                FragmentKt.findNavController(catsFragment).navigate(R.id.action_global_drawFragment, navTarget);
                return;
            }
            // Case 0 has no body and falls through to the code after the switch; every other case
            // returns inside it.
            case 0: 
        }
        int index = CatsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(catsFragment, "this$0");
        Intrinsics.checkNotNull(object);
        // Visibility 8 is View.GONE, so the clicked view stops taking layout space.
        object.setVisibility(8);
        FragmentCatsBinding binding = catsFragment.binding;
        // The binding must still be present; after it has been cleared this throws instead of
        // hiding the close button.
        Intrinsics.checkNotNull(binding);
        View closeButton = (ImageView) binding.closeAnnouncement;
        Intrinsics.checkNotNullExpressionValue(closeButton, "closeAnnouncement");
        closeButton.setVisibility(8);
    }
}
