/*
 * Converts pageIndex to an Int, which throws NumberFormatException for non-numeric text, and
 * passes it to InstantActivity.loadDetailById.
 */
package app.tasks

import com.garvolor.mersal.activities.InstantActivity

class InstantLoadCoroutine2(
    private val instantActivity: InstantActivity,
    private val pageIndex: String,
) {
    suspend fun run() {
        val id = pageIndex.toInt()
        InstantActivity.loadDetailById(instantActivity, id)
    }
}
