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
import common.CatsBinding;

/**
 * Drives the help tour on the categories screen and also receives the notification-permission
 * result. `action` 1–4 selects a tour step, and any other value ends the tour.
 */
public final class CatsHelpListener implements f.b_2, ie.a_2 {
    public final int action;
    public final CatsFragment fragment;

    public CatsHelpListener(CatsFragment catsFragment, int n) {
        this.action = n;
        this.fragment = catsFragment;
    }

    // Each step shows one guide and hands the next step to its dismiss listener.
    @Override
    public final void b() {
        int n = this.action;
        CatsFragment catsFragment = this.fragment;
        switch (n) {
            // The tour order is search (1), posts (2), edit (3), draw (4), then the closing step.
            case 1: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                Context context = catsFragment.X();
                String title = catsFragment.t(R.string.help_title_search);
                String text = catsFragment.t(R.string.help_text_search);
                CatsBinding binding = catsFragment.binding;
                r8.a1_2.p(binding);
                // Step 1 has no try, so a failure here propagates to the caller.
                View target = ((CoordinatorLayout) binding.rootLayout).findViewById(R.id.searchMessages);
                CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 2);
                he.d_2 guideView = new he.d_2(context, target);
                guideView.O = 1;
                guideView.P = 2;
                guideView.Q = 1;
                float density = context.getResources().getDisplayMetrics().density;
                guideView.setTitle(title);
                // The title is always set, but content text only when the string is non-null.
                if (text != null) {
                    guideView.setContentText(text);
                }
                guideView.M = nextStep;
                // The fragment holds only the most recent guide, and each step replaces the
                // previous one.
                catsFragment.guideView = guideView;
                guideView.e();
                return;
            }
            case 2: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                try {
                    Context context = catsFragment.X();
                    String title = catsFragment.t(R.string.help_title_post);
                    String text = catsFragment.t(R.string.help_text_posts);
                    CatsBinding binding = catsFragment.binding;
                    r8.a1_2.p(binding);
                    CardView target = (CardView) binding.postsCard;
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 3);
                    he.d_2 guideView = new he.d_2(context, target);
                    guideView.O = 1;
                    guideView.P = 2;
                    guideView.Q = 1;
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    guideView.M = nextStep;
                    catsFragment.guideView = guideView;
                    guideView.e();
                }
                catch (Exception exception) {
                }
                return;
            }
            case 3: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                try {
                    Context context = catsFragment.m();
                    String title = catsFragment.t(R.string.help_title_edit);
                    String text = catsFragment.t(R.string.help_text_edit);
                    CatsBinding binding = catsFragment.binding;
                    r8.a1_2.p(binding);
                    CardView target = (CardView) binding.editCard;
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 4);
                    he.d_2 guideView = new he.d_2(context, target);
                    guideView.O = 1;
                    guideView.P = 2;
                    guideView.Q = 1;
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    guideView.M = nextStep;
                    catsFragment.guideView = guideView;
                    guideView.e();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    l1.d0_2 activity = catsFragment.m();
                    if (activity != null) {
                        ((HomeActivity) activity).showNewMessagesTip();
                    }
                }
                return;
            }
            case 4: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                try {
                    Context context = catsFragment.m();
                    String title = catsFragment.t(R.string.help_title_draw);
                    String text = catsFragment.t(R.string.help_text_draw);
                    CatsBinding binding = catsFragment.binding;
                    r8.a1_2.p(binding);
                    CardView target = (CardView) binding.drawCard;
                    CatsHelpListener nextStep = new CatsHelpListener(catsFragment, 5);
                    he.d_2 guideView = new he.d_2(context, target);
                    guideView.O = 1;
                    guideView.P = 2;
                    guideView.Q = 1;
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    guideView.M = nextStep;
                    catsFragment.guideView = guideView;
                    guideView.e();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    l1.d0_2 activity = catsFragment.m();
                    if (activity != null) {
                        ((HomeActivity) activity).showNewMessagesTip();
                    }
                }
                return;
            }
            default: {
                int index = CatsFragment.DEFAULT_INDEX;
                r8.a1_2.r(catsFragment, "this$0");
                CatsBinding binding = catsFragment.binding;
                r8.a1_2.p(binding);
                ((HorizontalScrollView) binding.tabsScroll).fullScroll(66);
                l1.d0_2 activity = catsFragment.m();
                // With no host activity the closing tip is skipped.
                if (activity != null) {
                    ((HomeActivity) activity).showNewMessagesTip();
                }
                return;
            }
        }
    }

    @Override
    public final void c(Object object) {
        Boolean granted = (Boolean) object;
        int index = CatsFragment.DEFAULT_INDEX;
        l1.a0_2 host = this.fragment;
        r8.a1_2.r(host, "this$0");
        r8.a1_2.p(granted);
        if (!granted) {
            try {
                if (host.y()) {
                    new PermissionRationaleDialog().k0(host.r(), "notification_tag");
                }
            }
            catch (Exception exception) {
            }
        }
    }
}
