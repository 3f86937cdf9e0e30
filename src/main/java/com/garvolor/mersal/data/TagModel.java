/*
 * List entry holding a title and a description, both set by the constructor; getGenreIds returns
 * null.
 */
package com.garvolor.mersal.data;

import java.util.List;

public class TagModel implements RecyclerItem {
    public String title;
    public String description;

    public TagModel(String title, String description){
        this.title = title;
        this.description = description;
    }

    public List<Integer> getGenreIds() {
        return null;
    }
}
