/*
 * Holds one subcategory row with its codes, display name, order and selection state.
 */
package com.garvolor.mersal.data

data class SubCatData(
        val Id:Int,
        val CategoryCode:String,
        val SubCategoryCode:String,
        var Name:String="",
        var Order:Int=0,
        var Selected:Boolean
)
