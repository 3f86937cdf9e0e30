/*
 * List row for a load-more slot, with a loading flag and no genre ids.
 */
package com.garvolor.mersal.data

data class LoadMoreModel(
        var isLoading: Boolean = false
) :GenreItem{
    override fun getGenreIds(): List<Int>? = null
}
