/*
 * List entry with no data; getGenreIds always returns null.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class SupportUsModel implements RecyclerItem {

    public List<Integer> getGenreIds() {
        return null;
    }
}
