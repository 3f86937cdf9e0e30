// Library pieces R8 had merged into app.share.ShareUtils (Gson ObjectConstructor, Firebase
// ComponentRegistrarProcessor, a predicate), moved here unchanged: they cannot compile against the
// public library API, so this file stays out of the build (build/left-out.txt).
package app.share

import app.factory.ListTypeFactory
import app.factory.ViewModelFactory
import app.resolve.NameResolver
import app.result.ResultChecker
import app.status.StatusItem
import app.task.TaskListener
import app.task.TaskQueue
import com.google.firebase.components.ComponentRegistrar
import com.google.protobuf.x_2
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/**
 * kind picks the behaviour of createContainer and accept; processComponents ignores it.
 */
class ShareUtils(@JvmField var kind: Int) : x_2, ResultChecker, ViewModelFactory, TaskListener {

    override fun createContainer(): Any {
        // Kind 13 gives an ArrayDeque and kind 14 a ConcurrentHashMap; every other kind gives a
        // TaskQueue built with true.
        return when (kind) {
            13 -> ArrayDeque<Any>()
            14 -> ConcurrentHashMap<Any, Any>()
            else -> TaskQueue(true)
        }
    }

    /**
     * Keeps the registrar's order. A component without a name is passed on unchanged. A named
     * component is rebuilt with all its other fields, but with a NameResolver over its name and
     * the original component.
     */
    override fun processComponents(registrar: ComponentRegistrar): List<ListTypeFactory> {
        val result = ArrayList<ListTypeFactory>()
        val list: List<ListTypeFactory> = registrar.getComponents()
        for (component in list) {
            var current = component
            val serviceRef = current.name
            if (serviceRef != null) {
                val resolver = NameResolver(serviceRef, current, 1)
                current = ListTypeFactory(
                    serviceRef,
                    current.providedInterfaces,
                    current.dependencies,
                    current.instantiation,
                    current.type,
                    resolver,
                    current.publishedEvents,
                )
            }
            result.add(current)
        }
        return result
    }

    override fun accept(repository: Any?): Boolean {
        // Kind 2 returns the value itself, so a value that is not a Boolean fails the cast. Kind 3
        // accepts an item only if it is not disabled. Every other kind accepts everything.
        when (kind) {
            2 -> {
                return repository as Boolean
            }
            3 -> {
                return !(repository as StatusItem).disabled
            }
            else -> return true
        }
    }
}
