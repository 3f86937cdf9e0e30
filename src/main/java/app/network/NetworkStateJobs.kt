/*
 * Turns each connectivity callback into a coroutine body that sends one ListTypeFactory state into
 * the callback flow's producer scope. The four subclasses only fix which state is sent; their
 * continuation argument is not kept.
 */
package app.network

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * The jobs NetworkStateCallback launches, one per callback: each sends its state into the flow.
 */
open class NetworkStateJob(
    private val scope: ProducerScope<ListTypeFactory>,
    private val state: ListTypeFactory
) : suspend (CoroutineScope) -> Unit {
    /**
     * send suspends while the flow's channel buffer is full, and throws if the channel has been
     * closed.
     */
    override suspend fun invoke(p1: CoroutineScope) = scope.send(state)
}

class AvailableJob(scope: ProducerScope<ListTypeFactory>, continuation: Continuation<Unit>?) :
    NetworkStateJob(scope, ListTypeFactory.Available)

class LosingJob(scope: ProducerScope<ListTypeFactory>, continuation: Continuation<Unit>?) :
    NetworkStateJob(scope, ListTypeFactory.Losing)

class LostJob(scope: ProducerScope<ListTypeFactory>, continuation: Continuation<Unit>?) :
    NetworkStateJob(scope, ListTypeFactory.Lost)

class UnavailableJob(scope: ProducerScope<ListTypeFactory>, continuation: Continuation<Unit>?) :
    NetworkStateJob(scope, ListTypeFactory.Unavailable)
