/*
 * A list item with no fields whose getGenreIds always returns null.
 */
package com.garvolor.mersal.data;

import java.util.List;

public final class NativeAdModel implements GenreItem {

    @Override
    public List<Integer> getGenreIds() {
        return null;
    }
}
