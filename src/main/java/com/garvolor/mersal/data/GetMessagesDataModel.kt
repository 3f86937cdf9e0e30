package com.garvolor.mersal.data

/**
 * Wire keys "a" to "h" are fixed per field, so reordering or renaming properties keeps the payload
 * shape.
 */
data class GetMessagesDataModel(

    @field:fb.b_2("a")val ID: Int,
    // category ID
    @field:fb.b_2("b")val Cat: Int,
    // sub category ID
    @field:fb.b_2("c")val SubCat: Int,
    @field:fb.b_2("d")val ToUpdate: Int,
    @field:fb.b_2("e")val ToRemove: Int,
    @field:fb.b_2("f")val Trends: Int,
    @field:fb.b_2("g")val Likes: List<Int>,
    @field:fb.b_2("h")val limit: Int,
    )
