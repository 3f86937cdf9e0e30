/*
 * Drives a step-by-step help tour over CatsFragment and also handles the result of a permission
 * request. As a GuideListener, each dismissed guide triggers onDismiss, whose action picks the
 * next guide: search field, posts card, edit card, then draw card. Each guide is built with a new
 * listener carrying the following step number. After the draw card the tour scrolls the tabs strip
 * and hands off to HomeActivity.showNewMessagesHelp. As an ActivityResultCallback, a denied result
 * shows a PermissionRationaleDialog.
 */
package app.tasks;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.async.PermissionRationaleDialog;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.CatsFragment;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.databinding.FragmentCatsBinding;
import androidx.activity.result.ActivityResultCallback;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class CatsHelpListener implements GuideListener, ActivityResultCallback<Boolean> {
    /**
     * Step to show when the current guide is dismissed: 1 to 4 each show a guide, any other value
     * ends the tour. onActivityResult does not read it.
     */
    public final int action;
    public final CatsFragment fragment;

    public CatsHelpListener(CatsFragment catsFragment, int n) {
        this.action = n;
        this.fragment = catsFragment;
    }

    // Each step shows one guide and hands the next step to its dismiss listener.
    @Override
    public final void onDismiss(View dismissed) {
        int n = this.action;
        CatsFragment catsFragment = this.fragment;
        switch (n) {
            case 1: {
                int index = CatsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                // requireContext throws when the fragment is detached, and this step has no try,
                // so such a failure reaches the caller.
                Context context = catsFragment.requireContext();
                String title = catsFragment.getString(R.string.help_title_search);
                String text = catsFragment.getString(R.string.help_text_search);
                FragmentCatsBinding binding = catsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // The search target is found by id inside rootLayout instead of through a binding
                // field.
                View target = ((CoordinatorLayout) binding.rootLayout).findViewById(R.id.searchMessages);
                CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 2);
                GuideView guideView = new GuideView.Builder(context).setTargetView(target).setDismissType(DismissType.anywhere).setGuideListener(nextStep).build();
                float density = context.getResources().getDisplayMetrics().density;
                guideView.setTitle(title);
                if (text != null) {
                    guideView.setContentText(text);
                }
                // Replaces the fragment's reference to the previous step's guide with the one now
                // on screen.
                catsFragment.guideView = guideView;
                guideView.show();
                return;
            }
            case 2: {
                int index = CatsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                // Failures in this step are dropped silently, so the tour just stops here with no
                // hand-off to HomeActivity.
                try {
                    Context context = catsFragment.requireContext();
                    String title = catsFragment.getString(R.string.help_title_post);
                    String text = catsFragment.getString(R.string.help_text_posts);
                    FragmentCatsBinding binding = catsFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    CardView target = (CardView) binding.postsCard;
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 3);
                    GuideView guideView = new GuideView.Builder(context).setTargetView(target).setDismissType(DismissType.anywhere).setGuideListener(nextStep).build();
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    catsFragment.guideView = guideView;
                    guideView.show();
                }
                catch (Exception exception) {
                }
                return;
            }
            case 3: {
                int index = CatsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                try {
                    // getActivity can be null once the fragment is detached; the exception that
                    // follows is caught below.
                    Context context = catsFragment.getActivity();
                    String title = catsFragment.getString(R.string.help_title_edit);
                    String text = catsFragment.getString(R.string.help_text_edit);
                    FragmentCatsBinding binding = catsFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    CardView target = (CardView) binding.editCard;
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 4);
                    GuideView guideView = new GuideView.Builder(context).setTargetView(target).setDismissType(DismissType.anywhere).setGuideListener(nextStep).build();
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    catsFragment.guideView = guideView;
                    guideView.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    // On failure the tour skips its remaining steps and goes to the activity's
                    // help; the cast requires the host to be a HomeActivity.
                    androidx.fragment.app.FragmentActivity activity = catsFragment.getActivity();
                    if (activity != null) {
                        ((HomeActivity) activity).showNewMessagesHelp();
                    }
                }
                return;
            }
            case 4: {
                int index = CatsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                try {
                    Context context = catsFragment.getActivity();
                    String title = catsFragment.getString(R.string.help_title_draw);
                    String text = catsFragment.getString(R.string.help_text_draw);
                    FragmentCatsBinding binding = catsFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    CardView target = (CardView) binding.drawCard;
                    // Step 5 has no case of its own, so dismissing the draw guide lands in
                    // default.
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 5);
                    GuideView guideView = new GuideView.Builder(context).setTargetView(target).setDismissType(DismissType.anywhere).setGuideListener(nextStep).build();
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    catsFragment.guideView = guideView;
                    guideView.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    androidx.fragment.app.FragmentActivity activity = catsFragment.getActivity();
                    if (activity != null) {
                        ((HomeActivity) activity).showNewMessagesHelp();
                    }
                }
                return;
            }
            // Final step, reached with 5 after the draw guide or with any unknown value.
            default: {
                int index = CatsFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                FragmentCatsBinding binding = catsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((HorizontalScrollView) binding.tabsScroll).fullScroll(66);
                androidx.fragment.app.FragmentActivity activity = catsFragment.getActivity();
                if (activity != null) {
                    ((HomeActivity) activity).showNewMessagesHelp();
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Boolean object) {
        Boolean granted = (Boolean) object;
        int index = CatsFragment.DEFAULT_INDEX;
        CatsFragment host = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        // A null result throws here rather than being treated as denial.
        kotlin.jvm.internal.Intrinsics.checkNotNull(granted);
        // Only a denial shows the rationale; a grant does nothing.
        if (!granted) {
            try {
                // getParentFragmentManager throws when the fragment is not attached, so the dialog
                // is shown only while it is added; any other failure is ignored.
                if (host.isAdded()) {
                    new PermissionRationaleDialog().show(host.getParentFragmentManager(), "notification_tag");
                }
            }
            catch (Exception exception) {
            }
        }
    }
}
