package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to a one-letter JSON key, so a renamed property keeps working but a changed
 * letter breaks parsing. Every list (m, u, c, d, t, r) has its own version number beside it, apart
 * from messages.
 */
data class MessagesDataResponse(
    @SerializedName("m")
    val messages: List<RemoteStatusMessage>,
    @SerializedName("u")
    val ToUpdate: List<RemoteStatusMessage>,
    @SerializedName("c")
    val categories: List<CategoryItem>,
    @SerializedName("d")
    val subCategories: List<StatusMessageSubCategory>,
    @SerializedName("t")
    val trends: List<SearchTrendModel>,
    @SerializedName("r")
    val ToRemove: List<Int>,
    @SerializedName("b")
    val CatVersion: Int,
    @SerializedName("e")
    val SubCatVersion: Int,
    @SerializedName("f")
    val ToUpdateVersion: Int,
    @SerializedName("h")
    val ToRemoveVersion: Int,
    @SerializedName("g")
    val TrendsVersion: Int,
    val status: Int,
    val message: String
) {
    override fun toString(): String =
        "MessagesDataResponseModel(messages=$messages, ToUpdate=$ToUpdate, categories=$categories, " +
            "subCategories=$subCategories, trends=$trends, ToRemove=$ToRemove, CatVersion=$CatVersion, " +
            "SubCatVersion=$SubCatVersion, ToUpdateVersion=$ToUpdateVersion, ToRemoveVersion=$ToRemoveVersion, " +
            "TrendsVersion=$TrendsVersion, status=$status, message=$message)"
}
