package com.garvolor.mersal.rating;

import com.garvolor.mersal.views.StarCheckView;

import java.util.ArrayList;

/** The five stars of the rate dialog and the rating chosen with them (0 = none yet). */
public final class RatingState {
    public final ArrayList<StarCheckView> stars;
    public int level = 0;

    public RatingState(ArrayList<StarCheckView> stars) {
        this.stars = stars;
    }

    /**
     * Stores any int as given; nothing here limits it to the 0 to 5 that five stars allow.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
