/*
 * Asks the launcher's manager to load events and returns that suspending call's result.
 */
package app.events

class LoadEventsJob(val repository: CoroutineLauncher) {
    suspend fun run() = repository.manager.loadEvents()
}
