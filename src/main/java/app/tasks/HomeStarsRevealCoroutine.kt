/*
 * Plays the home screen's star intro and only then wires up its click handlers. The stars in
 * revealStars are checked one by one with animation, held, then unchecked in the order returned by
 * ic.p_2.e0. After that the escape star wiggles and the menu, star and legend listeners are
 * attached. Because the listeners are set at the end, the stars and the legend get
 * StarRatingClickListener and DialogActionClickListener only after the whole suspend sequence has
 * finished.
 */
package app.tasks

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.clicks.ActionClickListener
import app.home.HomeCallback
import app.rating.RatingState
import com.garvolor.mersal.activities.HomeActivity
import com.garvolor.mersal.views.StarCheckView
import kotlinx.coroutines.delay

suspend fun homeStarsRevealCoroutine(menuIcon:ImageView, globeIcon:ImageView, callBack:HomeCallback,
                                     bottomLegend:AppCompatTextView, bottomLegend2:AppCompatTextView, bottomLegend3:AppCompatTextView,
                                     bottomLegend4:AppCompatTextView, ratingState:RatingState, homeActivity:HomeActivity,
                                     escapeStar:StarCheckView, star1:StarCheckView, star2:StarCheckView, star3:StarCheckView,
                                     star4:StarCheckView, revealStars:List<StarCheckView>)
{
    // The wait before the listeners are set is 1700 ms plus 100 ms per star; with five stars that
    // is 500 + 250 + 1200 + 250 = 2200 ms.
    delay(500L)
    for (i in revealStars) {
        i.setChecked(animate = true, checked = true)
        delay(50)
    }
    delay(1200L)
    // This pass uses animate = false, so each star is unchecked without animation, 50 ms apart.
    for (i in ic.p_2.e0(revealStars))
    {
        i.setChecked(animate = false, checked = false)
        delay(50L)
    }
    bottomLegend.alpha = 0.5f

    // Five keyframes make four swings over the 2000 ms duration, 500 ms each, ending at rotation
    // 0.
    val rotationAnimator = ObjectAnimator.ofFloat(escapeStar, "rotation", 20f, -20f,20f,-20f,0f)
    rotationAnimator.duration = 2000 // 2 seconds
    // RotationResetAnimatorListener gets the star and the value 0 here; the date-picker sequence
    // passes 1 to the same class.
    rotationAnimator.addListener(RotationResetAnimatorListener(escapeStar,0))
    rotationAnimator.start()

    menuIcon.setOnClickListener(ActionClickListener(1,callBack,homeActivity))
    // The last argument, 0 to 4, tells the listeners apart. Only star1 lists its sibling stars
    // before the legends; the other four pass the previous star, then the activity, icon and
    // legends, then the remaining stars.
    star1.setOnClickListener(StarRatingClickListener(star1,ratingState,star2,star3,star4,escapeStar,bottomLegend2,bottomLegend,bottomLegend3,bottomLegend4,globeIcon,homeActivity,0))
    star2.setOnClickListener(StarRatingClickListener(star2,ratingState,star1,homeActivity,globeIcon,bottomLegend,bottomLegend2,bottomLegend4,bottomLegend3,star3,star4,escapeStar,1))
    star3.setOnClickListener(StarRatingClickListener(star3,ratingState,star2,homeActivity,globeIcon,bottomLegend,bottomLegend2,bottomLegend4,bottomLegend3,star1,star4,escapeStar,2))
    star4.setOnClickListener(StarRatingClickListener(star4,ratingState,star3,homeActivity,globeIcon,bottomLegend,bottomLegend2,bottomLegend4,bottomLegend3,star1,star2,escapeStar,3))
    escapeStar.setOnClickListener(StarRatingClickListener(escapeStar,ratingState,star4,homeActivity,globeIcon,bottomLegend,bottomLegend2,bottomLegend4,bottomLegend3,star1,star2,star3,4))
    // The legend's listener shares ratingState with the five star listeners.
    bottomLegend.setOnClickListener(
        DialogActionClickListener(ratingState,homeActivity,escapeStar,callBack)
    )

}
