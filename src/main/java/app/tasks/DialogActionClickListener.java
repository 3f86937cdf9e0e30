/*
 * Handles the confirm button of the rating dialog. Once at least one star is chosen, it opens the
 * market if the given star view is checked, otherwise it shows the feedback dialog, and then
 * dismisses the dialog. The two constructors differ only in argument order and set kind to 0 or 1.
 * Kind 0 also records that the rate prompt is disabled and the app is rated before acting; kind 1
 * skips that.
 */
package app.tasks;

import android.view.View;

import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.rating.RatingState;
import androidx.appcompat.app.AlertDialog;
import config.RemoteConfig;
import com.garvolor.mersal.views.StarCheckView;

// ─── أزرار حوار التقييم ──────────────────────────────────────────────────────
public final class DialogActionClickListener implements View.OnClickListener {

    public final RatingState ratingState;
    public final HomeActivity activity;
    public final int kind;
    public final StarCheckView star;
    public final AlertDialog dialog;

    public DialogActionClickListener(RatingState ratingState, HomeActivity activity, StarCheckView star, AlertDialog dialog) {
        kind = 0;
        this.ratingState = ratingState;
        this.activity = activity;
        this.star = star;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Level 0 means no star is selected, so the click is ignored and the dialog stays
                // open.
                if (ratingState.level > 0) {
                    RemoteConfig.setRatePromptEnabled(activity, false);
                    RemoteConfig.setRated(activity, true);

                    if (star.checked) {
                        HomeActivity.openMarket(activity);
                    } else {
                        activity.showFeedbackDialog();
                    }

                    dialog.dismiss();
                }
                break;
            default:
                if (ratingState.level > 0) {
                    if (star.checked) {
                        HomeActivity.openMarket(activity);
                    } else {
                        activity.showFeedbackDialog();
                    }
                    dialog.dismiss();
                }

                break;
        }
    }

    public DialogActionClickListener(RatingState ratingState, StarCheckView star, HomeActivity activity, AlertDialog dialog) {
        kind = 1;
        this.ratingState = ratingState;
        this.star = star;
        this.activity = activity;
        this.dialog = dialog;
    }
}
