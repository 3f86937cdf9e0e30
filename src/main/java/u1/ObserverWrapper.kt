package u1

import androidx.lifecycle.Observer

/** An Observer that passes each value to [function]. */
class ObserverWrapper<T>(@JvmField val kind: Int, private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        // Each delivered value goes straight through, including null when T is nullable.
        function(value)
    }
}
