/*
 * Row holding a section title, with no genre ids.
 */
package com.garvolor.mersal.data

data class TitleModel(
        val Title: String
): GenreItem {
    override fun getGenreIds(): List<Int>? = null
}
