/*
 * Gson-mapped subcategory read from single-letter JSON keys a to e. ItemsCount uses its own name,
 * Id and CategoryCode are required, and it reports no genre ids.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName as b_2

data class StatusMessageSubCategory(
    @b_2("a")
    var Id: Int,

    @b_2("b")
    val CategoryCode: String,

    @b_2("c")
    val SubCategoryCode: String,

    @b_2("d")
    var Name: String = "",

    @b_2("e")
    var Order: Int = 0,

    var ItemsCount: Int = 0,

    ) : GenreItem {

    override fun getGenreIds(): MutableList<Int>? = null

}
