/*
 * List entry holding an ad type that starts at 1; it keeps no genre ids.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class NativeAdsModel implements RecyclerItem {

    public int adsType = 1;
    public List<Integer> getGenreIds() {
        return null;
    }

    public void setGenreIds(List<Integer> genreIds) {
    }
}
