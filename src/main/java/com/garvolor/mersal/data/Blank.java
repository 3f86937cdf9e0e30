/*
 * List entry with no data; getGenreIds returns null.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class Blank implements RecyclerItem {

    public List<Integer> getGenreIds() {
        return null;
    }
}
