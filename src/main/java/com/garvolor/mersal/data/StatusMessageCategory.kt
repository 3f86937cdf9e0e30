/*
 * Gson-mapped category whose id, name and count come from JSON keys of those names, while the
 * remaining fields keep their property names and it reports no genre ids.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName as b_2

data class StatusMessageCategory(
    @b_2("id")
    var Id: String = "",

    @b_2("name")
    var Name: String = "",

    var Order: Int = 0,

    var BookmarkedId: Int = 0,

    @b_2("count")
    var Count: Int = 0,

    var NewCount: Int = 0,
    var Extra2: String = "",
) : GenreItem {
    override fun getGenreIds(): MutableList<Int>? = null
}
