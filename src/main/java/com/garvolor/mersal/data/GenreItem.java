/*
 * Marks serializable list items that expose genre ids as integers.
 */
package com.garvolor.mersal.data;

import java.io.Serializable;
import java.util.List;

public interface GenreItem extends Serializable {

    List<Integer> getGenreIds();
}
