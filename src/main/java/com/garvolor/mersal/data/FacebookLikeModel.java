/*
 * List entry on the holder marker; its getGenreIds overrides nothing and returns null.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class FacebookLikeModel implements com.garvolor.mersal.adapter.holder.RecyclerItem {

    public List<Integer> getGenreIds() {
        return null;
    }
}
