/*
 * List entry for an AdMob slot; it carries no data and returns null genre ids.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class AdMobModel implements RecyclerItem {

    public List<Integer> getGenreIds() {
        return null;
    }
}
