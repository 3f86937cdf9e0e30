/*
 * Facebook ad slot entry; it implements the holder marker, so getGenreIds overrides nothing.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class FacebookAdsModel implements com.garvolor.mersal.adapter.holder.RecyclerItem {

    public List<Integer> getGenreIds() {
        return null;
    }
}
