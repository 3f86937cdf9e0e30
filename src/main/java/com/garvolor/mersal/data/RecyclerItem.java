/*
 * Contract for serializable list entries, with one method that returns integer genre ids.
 */
package com.garvolor.mersal.data;

import java.io.Serializable;
import java.util.List;

public interface RecyclerItem extends Serializable {
    List<Integer> getGenreIds();
}
