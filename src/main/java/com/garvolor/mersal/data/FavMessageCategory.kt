/*
 * Mutable category record with ID, NAME, Total and Order that supplies no genre ids.
 */
package com.garvolor.mersal.data

data class FavMessageCategory
    (

    var ID: String ="",
    var NAME: String ="",
    var Total: Int = 0,
    var Order: Int = 0

) : GenreItem {
    override fun getGenreIds(): List<Int>? = null
}
