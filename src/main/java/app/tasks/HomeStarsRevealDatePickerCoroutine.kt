/*
 * Runs the same star intro for a dialog and then wires its controls. The stars are checked with
 * animation in list order, held, then unchecked in reverse. The rotation star wiggles, and then
 * listeners are set on the menu icon, the five stars and the first legend. The menu icon dismisses
 * the AlertDialog passed as callback, and the star listeners get the identifiers 5 to 9.
 */
package app.tasks

import kotlinx.coroutines.delay

suspend fun homeStarsRevealDatePickerCoroutine(menuIcon: android.widget.ImageView, reloadIcon: android.widget.ImageView, callback: androidx.appcompat.app.AlertDialog,
                                     bottom_legend: androidx.appcompat.widget.AppCompatTextView, bottom_legend2: androidx.appcompat.widget.AppCompatTextView, bottom_legend3: androidx.appcompat.widget.AppCompatTextView,
                                     bottom_legend4: androidx.appcompat.widget.AppCompatTextView, ratingState: com.garvolor.mersal.rating.RatingState, homeActivity: com.garvolor.mersal.activities.HomeActivity,
                                     rotation_star: com.garvolor.mersal.views.StarCheckView, star1: com.garvolor.mersal.views.StarCheckView, star2: com.garvolor.mersal.views.StarCheckView, star3: com.garvolor.mersal.views.StarCheckView,
                                     star4: com.garvolor.mersal.views.StarCheckView, revealStars: List<com.garvolor.mersal.views.StarCheckView>)
{
    // The listeners exist only after 1700 ms plus 100 ms per star, for example 2100 ms with four
    // stars.
    delay(500L)
    for (i in revealStars) {
        i.animateCheck(true, true)
        delay(50)
    }
    delay(1200L)
    // With stars A, B and C, reversed order unchecks C, then B, then A, 50 ms apart.
    for (i in revealStars.reversed())
    {
        i.animateCheck(false, false)
        delay(50L)
    }
    bottom_legend.alpha = 0.5f

    // The five keyframes give four 500 ms swings in 2000 ms, ending at rotation 0.
    val rotationAnimator = android.animation.ObjectAnimator.ofFloat(rotation_star, "rotation", 20f, -20f,20f,-20f,0f)
    rotationAnimator.duration = 2000 // 2 seconds
    // The second argument here is 1, where the home sequence passes 0.
    rotationAnimator.addListener(app.tasks.RotationResetAnimatorListener(rotation_star,1))
    rotationAnimator.start()

    // The lambda only dismisses the dialog and does nothing else.
    menuIcon.setOnClickListener(
        { callback.dismiss() }
    )
    // Identifiers 5 to 9 keep these listeners apart from the home screen's 0 to 4 while they share
    // one class. As there, only star1 lists its sibling stars before the legends.
    star1.setOnClickListener(app.tasks.StarRatingClickListener(star1,ratingState,star2,star3,star4,rotation_star,bottom_legend2,bottom_legend,bottom_legend3,bottom_legend4,reloadIcon,homeActivity,5))
    star2.setOnClickListener(app.tasks.StarRatingClickListener(star2,ratingState,star1,homeActivity,reloadIcon,bottom_legend,bottom_legend2,bottom_legend4,bottom_legend3,star3,star4,rotation_star,6))
    star3.setOnClickListener(app.tasks.StarRatingClickListener(star3,ratingState,star2,homeActivity,reloadIcon,bottom_legend,bottom_legend2,bottom_legend4,bottom_legend3,star1,star4,rotation_star,7))
    star4.setOnClickListener(app.tasks.StarRatingClickListener(star4,ratingState,star3,homeActivity,reloadIcon,bottom_legend,bottom_legend2,bottom_legend4,bottom_legend3,star1,star2,rotation_star,8))
    rotation_star.setOnClickListener(app.tasks.StarRatingClickListener(rotation_star,ratingState,star4,homeActivity,reloadIcon,bottom_legend,bottom_legend2,bottom_legend4,bottom_legend3,star1,star2,star3,9))
    // The argument order differs from the home sequence: rotation_star comes before homeActivity,
    // and the dialog is the last argument.
    bottom_legend.setOnClickListener(
        app.tasks.DialogActionClickListener(ratingState,rotation_star,homeActivity,callback)
    )

}
