/*
 * Click handler for the five star views of the rating dialog, with one instance per star chosen by
 * kind. A click on star n sets the shared RatingState level to n and has
 * HomeActivity.updateRatingUi refresh the emoji and texts. It also checks stars 1 to n and
 * unchecks the rest. Tapping star 1 again when the level is 1 clears every star and resets the
 * dialog to level 0. Tapping a higher star whose level is already current hands the click to star2
 * instead.
 */
package app.tasks;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.rating.RatingState;
import com.garvolor.mersal.views.StarCheckView;

// ─── نقاط التقييم ─────────────────────────────────────────────────────────────
public final class StarRatingClickListener implements View.OnClickListener {

    public final StarCheckView star1;
    /**
     * Shared with the dialog's action listener. The level stored here (0 to 5) decides whether
     * that listener acts on a click.
     */
    public final RatingState ratingState;
    public final StarCheckView star2;
    public final StarCheckView star3;
    public final StarCheckView star4;
    public final StarCheckView star5;
    public final AppCompatTextView titleText;
    public final AppCompatTextView actionButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hintText;
    public final ImageView emojiView;
    public final HomeActivity activity;
    /**
     * Selects the star: 0–4 and 5–8 each map to stars 1–5 in turn, and any other value behaves as
     * star 5.
     */
    public final int kind;


    /**
     * Stores the same fields as the other constructor; only the parameter order differs. Callers
     * must match positions, for example star3 comes after hintText here.
     */
    public StarRatingClickListener(StarCheckView star1, RatingState ratingState, StarCheckView star2, HomeActivity activity, ImageView emojiView, AppCompatTextView titleText, AppCompatTextView actionButton, AppCompatTextView subtitleText, AppCompatTextView hintText, StarCheckView star3, StarCheckView view, StarCheckView view1, int kind) {
        this.kind = kind;
        this.star1 = star1;
        this.ratingState = ratingState;
        this.star2 = star2;
        this.activity = activity;
        this.emojiView = emojiView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.star3 = star3;
        this.star4 = view;
        this.star5 = view1;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Tapping star 1 while it alone is the rating toggles it off. All stars clear, the
                // level returns to 0, and the action button is dimmed to half alpha with the
                // go-to-market label and the zero-star emoji.
                if (star1.checked && ratingState.level == 1) {
                    star1.setCheck(false);
                    star2.setCheck(false);
                    star3.setCheck(false);
                    star4.setCheck(false);
                    star5.setCheck(false);

                    // INVISIBLE hides the subtitle and hint but keeps their space, so the dialog
                    // layout does not change size.
                    titleText.setVisibility(View.VISIBLE);
                    actionButton.setEnabled(star1.checked);
                    actionButton.setAlpha(0.5f);
                    subtitleText.setVisibility(View.INVISIBLE);
                    hintText.setVisibility(View.INVISIBLE);
                    emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
                    actionButton.setText(R.string.lib_rate_btn_go_market);

                    // Level 0 is what DialogActionClickListener treats as no rating, so its
                    // confirm click does nothing until a star is chosen again.
                    ratingState.setLevel(0);
                    break;
                }
                HomeActivity.updateRatingUi(activity, 1, emojiView, actionButton, titleText, hintText, subtitleText);
                ratingState.setLevel(1);

                star1.setCheck(true);
                star2.setCheck(false);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 1:
                // Re-tapping star 2 at level 2 triggers whatever listener star2 holds via
                // performClick and skips the update below.
                if (star1.checked && ratingState.level == 2) {
                    star2.performClick();
                    break;
                }
                HomeActivity.updateRatingUi(activity, 2, emojiView, titleText, actionButton, subtitleText, hintText);
                ratingState.setLevel(2);

                // Checks are set up to this star and cleared above it. For example, level 2 leaves
                // stars 1 and 2 lit and stars 3–5 unlit.
                star2.setCheck(true);
                star1.setCheck(true);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 2:
                if (star1.checked && ratingState.level == 3) {
                    star2.performClick();
                    break;
                }
                // For stars 3 to 5 the level is stored before updateRatingUi runs, unlike stars 1
                // and 2.
                ratingState.setLevel(3);
                HomeActivity.updateRatingUi(activity, 3, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 3:
                if (star1.checked && ratingState.level == 4) {
                    star2.performClick();
                    break;
                }
                // For example, coming from level 2, stars 3 and 4 become checked while star 5
                // stays clear.
                ratingState.setLevel(4);
                HomeActivity.updateRatingUi(activity, 4, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star4.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                star5.setCheck(false);
                break;

            case 4:
                // Star 5 is the top rating, so no star is unchecked on this path.
                if (star1.checked && ratingState.level == 5) {
                    star2.performClick();
                    break;
                }
                ratingState.setLevel(5);
                HomeActivity.updateRatingUi(activity, 5, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star4.setCheck(true);
                star5.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                break;

            // Kinds 5–8 and the default branch repeat kinds 0–4, one per star.
            case 5:
                if (star1.checked && ratingState.level == 1) {
                    star1.setCheck(false);
                    star2.setCheck(false);
                    star3.setCheck(false);
                    star4.setCheck(false);
                    star5.setCheck(false);

                    titleText.setVisibility(View.VISIBLE);
                    actionButton.setEnabled(star1.checked);
                    actionButton.setAlpha(0.5f);
                    subtitleText.setVisibility(View.INVISIBLE);
                    hintText.setVisibility(View.INVISIBLE);
                    emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
                    actionButton.setText(R.string.lib_rate_btn_go_market);

                    ratingState.setLevel(0);
                    break;
                }
                HomeActivity.updateRatingUi(activity, 1, emojiView, actionButton, titleText, hintText, subtitleText);
                ratingState.setLevel(1);

                star1.setCheck(true);
                star2.setCheck(false);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 6:
                if (star1.checked && ratingState.level == 2) {
                    star2.performClick();
                    break;
                }
                HomeActivity.updateRatingUi(activity, 2, emojiView, titleText, actionButton, subtitleText, hintText);
                ratingState.setLevel(2);

                star2.setCheck(true);
                star1.setCheck(true);
                star3.setCheck(false);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 7:
                if (star1.checked && ratingState.level == 3) {
                    star2.performClick();
                    break;
                }
                ratingState.setLevel(3);
                HomeActivity.updateRatingUi(activity, 3, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                star4.setCheck(false);
                star5.setCheck(false);
                break;

            case 8:
                if (star1.checked && ratingState.level == 4) {
                    star2.performClick();
                    break;
                }
                ratingState.setLevel(4);
                HomeActivity.updateRatingUi(activity, 4, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star4.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                star5.setCheck(false);
                break;

            // Any kind not matched above, including 9 and negative values, behaves as star 5.
            default:
                if (star1.checked && ratingState.level == 5) {
                    star2.performClick();
                    break;
                }
                ratingState.setLevel(5);
                HomeActivity.updateRatingUi(activity, 5, emojiView, titleText, actionButton, subtitleText, hintText);

                star3.setCheck(true);
                star4.setCheck(true);
                star5.setCheck(true);
                star2.setCheck(true);
                star1.setCheck(true);
                break;
        }
    }

    /**
     * Parameter order here is the five stars, then the four text views, the emoji view, the
     * activity and kind.
     */
    public StarRatingClickListener(StarCheckView star1, RatingState ratingState, StarCheckView star2, StarCheckView star3, StarCheckView view, StarCheckView view1, AppCompatTextView titleText, AppCompatTextView actionButton, AppCompatTextView subtitleText, AppCompatTextView hintText, ImageView emojiView, HomeActivity activity, int kind) {
        this.kind = kind;
        this.star1 = star1;
        this.ratingState = ratingState;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = view;
        this.star5 = view1;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.emojiView = emojiView;
        this.activity = activity;
    }
}
