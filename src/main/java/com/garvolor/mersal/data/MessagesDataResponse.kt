/*
 * Holds one decoded server reply for message data. Gson maps the single-letter JSON keys onto new
 * and updated messages, categories, subcategories, trends and ids to remove, each list paired with
 * its own version number. The status and message fields carry no annotation, so they keep their
 * own names as JSON keys.
 */
package com.garvolor.mersal.data

import com.google.gson.annotations.SerializedName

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
    val toRemove: List<Int>,
    @SerializedName("b")
    val catVersion: Int,
    @SerializedName("e")
    val subCatVersion: Int,
    @SerializedName("f")
    val toUpdateVersion: Int,
    @SerializedName("h")
    val toRemoveVersion: Int,
    @SerializedName("g")
    val trendsVersion: Int,
    val status: Int,
    val message: String
) {
    /**
     * Written by hand instead of the generated data class form, so the text names the class
     * MessagesDataResponseModel and capitalises several field labels.
     */
    override fun toString(): String =
        "MessagesDataResponseModel(messages=$messages, ToUpdate=$ToUpdate, categories=$categories, " +
            "subCategories=$subCategories, trends=$trends, ToRemove=$toRemove, CatVersion=$catVersion, " +
            "SubCatVersion=$subCatVersion, ToUpdateVersion=$toUpdateVersion, ToRemoveVersion=$toRemoveVersion, " +
            "TrendsVersion=$trendsVersion, status=$status, message=$message)"
}
