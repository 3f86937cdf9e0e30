/*
 * Collects the view model's paging data flow through FlowUtils and hands each value to
 * PagingDataSubmitter for the fragment.
 */
package app.tasks

import app.util.FlowUtils
import com.garvolor.mersal.activities.MessagesFragment

class MessagesStateCollector(private val fragment: MessagesFragment) {
    suspend fun run() {
        FlowUtils.collectFlow(fragment.viewModel.value.pagingData, PagingDataSubmitter(fragment))
    }
}
