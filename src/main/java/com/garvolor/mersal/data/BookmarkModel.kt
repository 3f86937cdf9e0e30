/*
 * Pairs a Cat string with an integer messageId.
 */
package com.garvolor.mersal.data

data class BookmarkModel(
    val Cat: String,
    val messageId: Int,
)
