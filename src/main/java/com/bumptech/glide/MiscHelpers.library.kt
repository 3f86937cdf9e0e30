// Left out of the build (see build/left-out.txt): the library pieces of MiscHelpers.kt, moved here
// unchanged. They use library internals (kotlinx.coroutines, Firebase Realtime Database, DataStore,
// Paging, Glide, appcompat) or copy a public library function that the app calls directly
// (Room.databaseBuilder, NavHostFragment.findNavController, LiveData.asFlow, ResultKt.createFailure).
package com.bumptech.glide

import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.garvolor.mersal.R
import dd.b0_2
import dd.e0_2
import dd.e1_2
import dd.g0_2
import dd.h0_2
import dd.h1_2
import dd.j0_2
import dd.m0_2
import dd.o1_2
import dd.t1_2
import dd.v_2
import dd.w1_2
import app.net.a0_2
import app.net.q_2
import f2.d0_2
import f2.i0_2
import fd.u_2
import gd.m1_2
import gd.u1_2
import i.w0_2
import id.t_2
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import m9.s_2
import r8.a1_2
import r8.o0_2
import w1.s4_2
import w1.t4_2
import w1.u4_2
import w3.x_2

/**
 * Looked up once, on the first flushThemedCache call; the flag stops a failed lookup from being
 * retried, so after a miss every later flush returns early.
 */
var themedResourceCacheClass: Class<*>? = null
var themedResourceCacheLookedUp = false

/**
 * Same once-only lookup for mUnthemedEntries, made accessible so it can be read from outside its
 * class.
 */
var unthemedEntriesField: Field? = null
var unthemedEntriesFieldLookedUp = false

var cacheEntriesField: Field? = null
var cacheEntriesFieldLookedUp = false

var sharedConfig: j7.e_2? = null

/**
 * Reads mUnthemedEntries from the given object and passes a non-null array to w0_2.a. A missing
 * class or field, or an IllegalAccessException on the read, is logged and ends the call without
 * throwing.
 */
fun flushThemedCache(resources: Any?) {
    if (!themedResourceCacheLookedUp) {
        try {
            themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (cnfe: ClassNotFoundException) {
            Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", cnfe)
        }
        themedResourceCacheLookedUp = true
    }
    val themedResourceCacheClass = themedResourceCacheClass ?: return
    if (!unthemedEntriesFieldLookedUp) {
        try {
            unthemedEntriesField = themedResourceCacheClass.getDeclaredField("mUnthemedEntries").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
        }
        unthemedEntriesFieldLookedUp = true
    }
    val unthemedEntriesField = unthemedEntriesField ?: return
    var cache: LongSparseArray<*>? = null
    try {
        cache = unthemedEntriesField.get(resources) as LongSparseArray<*>?
    } catch (e: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
    }
    if (cache != null) {
        w0_2.a(cache)
    }
}

/**
 * Runs the block on this thread with receiver first and scope second; a thrown exception is
 * wrapped in v_2(false, e) and handled like a result. A suspended block returns
 * COROUTINE_SUSPENDED at once. Otherwise scope.W decides the outcome: e0_2.g also means suspended,
 * a v_2 state is rethrown through its a, and any other state goes through e0_2.u.
 */
@Suppress("UNCHECKED_CAST")
fun startUndispatchedCoroutine(scope: t_2, receiver: t_2, block: Function2<*, *, *>): Any? {
    val result = try {
        (block as Function2<t_2, t_2, Any?>).invoke(receiver, scope)
    } catch (e: Throwable) {
        v_2(false, e)
    }

    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val state = scope.W(result)

    return when {
        state === e0_2.g -> COROUTINE_SUSPENDED
        state is v_2 -> throw state.a
        else -> e0_2.u(state)
    }
}

/**
 * The one-entry map whose "timestamp" value resolveServerValue puts in place of a {".sv":
 * "timestamp"} placeholder.
 */
fun serverTimestampMap(clock: h9.a_2): HashMap<String, Any>{
     val map = HashMap<String, Any> ();

        map["timestamp"] = clock.b();

    return map;
}

/**
 * The interceptor is used only when it is a j0_2; any other interceptor, or none, falls back to
 * g0_2.a.
 */
fun dispatcherOrDefault(context: CoroutineContext): j0_2 =
    if (context[ContinuationInterceptor] is j0_2) {
        context[ContinuationInterceptor] as j0_2
    }
    else {
        g0_2.a
    }

/**
 * Maps a primitive class to its wrapper, for example int to java.lang.Integer and void to
 * java.lang.Void; a class that is not primitive comes back as is.
 */
fun toBoxedClass(kClass: zc.b_2): Class<*> {
    val boxed = (kClass as uc.c_2).a()
    if (!boxed.isPrimitive) {
        return boxed
    } else {
        return when (boxed.name) {
            "int" -> Int::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "void" -> Void::class.java
            else -> boxed
        }
    }
}

/**
 * A null stream gives -1 without asking any parser. A stream without mark support is first wrapped
 * in x_2 over bufferPool, and then marked with the MARK_POSITION read limit.
 */
fun findOrientation(bufferPool: q3.h_2, `is`: InputStream?, imageHeaderParsers: List<n3.e_2>): Int {
    if (`is` == null) {
        return -1
    }

    var stream: InputStream = `is`
    if (!stream.markSupported()) {
        stream = x_2(stream, bufferPool)
    }

    stream.mark(MARK_POSITION)
    return findFirstResult(imageHeaderParsers, vb.e_2(stream, bufferPool, 0))
}

/**
 * Asks each parser in list order through reader.a and returns the first answer other than -1; an
 * empty list gives -1.
 */
fun findFirstResult(
    imageHeaderParsers: List<n3.e_2>,
    reader: n3.g_2,
): Int {
    // Loop through imageHeaderParsers until one of them returns a real result.
    var result: Int

    var i = 0
    val size = imageHeaderParsers.size
    while (i < size) {
        val parser = imageHeaderParsers[i]
        result = reader.a(parser)
        if (result != -1) {
            return result
        }

        i++
    }

    return -1
}

fun getImageType(
    bufferPool: q3.h_2,
    `is`: InputStream?,
    imageHeaderParsers: List<n3.e_2>,
): ImageType {
    if (`is` == null) {
        return ImageType.UNKNOWN
    }

    var stream: InputStream = `is`
    if (!stream.markSupported()) {
        stream = x_2(stream, bufferPool)
    }

    stream.mark(MARK_POSITION)
    var i = 0
    val size = imageHeaderParsers.size
    while (i < size) {
        val imageHeaderParser = imageHeaderParsers[i]
        try {
            val type = imageHeaderParser.d(stream)
            if (type != ImageType.UNKNOWN) {
                return type
            }
        } finally {
            // Resetting in finally rewinds to the mark after every parser, even one that throws,
            // so each parser reads from the same start; the exception still propagates.
            stream.reset()
        }

        i++
    }

    return ImageType.UNKNOWN
}

/**
 * Copies at most 64 bytes (the receiver's b, capped at 64) into a new buffer and checks up to 16
 * code points. Any ISO control character that is not whitespace gives false, so "a\tb" passes but
 * a NUL fails. The loop stops early once prefix.B() holds, and an EOFException gives false.
 */
fun be.f_2.isProbablyText(): Boolean = try {
    val prefix = be.f_2()
    val buffSize = if (b > 64L) 64L else b
    this.m(prefix, 0L, buffSize)
    for (i in 0 until 16) {
        if (prefix.B()) break
        val codePoint = prefix.d0()
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
    }
    true
} catch (e: EOFException) {
    false
}

/**
 * Calls U on each job in turn, in list order; an element that is not an o1_2 makes the cast throw
 * ClassCastException.
 */
suspend fun List<e1_2>.invokeAllSuspending() {
    for (job in this) {
        (job as o1_2).U()
    }
}

/**
 * Each call makes a new scope from m0_2.b plus a new job from a1_2.a(), so stores built here share
 * no job.
 */
fun createNamedStore(name: String, options: c1.a_2): d1.c_2 {
    val defaults = d1.a_2.a
    val dispatcher = m0_2.b
    val job = a1_2.a()
    val scope = o0_2.a(dispatcher.plusContext(job))

    return d1.c_2(name, options, defaults, scope)
}

/**
 * Only a map with an ".sv" key is a placeholder. A "timestamp" string takes map["timestamp"], and
 * {"increment": n} takes n added to provider.K()'s current value. Any other form, a non-number
 * increment or a missing timestamp entry leaves resolved null, and the placeholder comes back
 * unchanged.
 */
fun resolveServerValue(value: Any?, provider: d_2, map: Map<*, *>): Any? {
    if (value !is Map<*, *>) {
        return value
    }
    if (!value.containsKey(".sv")) {
        return value
    }
    var resolved: Any? = null
    val key = value[".sv"]
    if (key is String) {
        if ("timestamp" == key) {
            if (map.containsKey(key)) {
                resolved = map[key]
            }
        }
    } else if (key is Map<*, *>) {
        if (key.containsKey("increment")) {
            val incrementValue = key["increment"]
            if (incrementValue is Number) {
                resolved = incrementValue
                val node: s_2 = provider.K()
                if (node.m() && node.getValue() is Number) {
                    // We treat a current value of "null" the same as 0 or 0.0 and just take the increment
                    // value in this case.
                    val currentValue = node.getValue() as Number
                    // If either side is a Double or Float the sum is taken in doubles, so an
                    // increment of 1 on 2.5 gives 3.5; two integral values are added as longs.
                    resolved =
                        if (resolved is Double ||
                            resolved is Float ||
                            currentValue is Double ||
                            currentValue is Float
                        ) {
                            ((resolved as Number).toDouble() + currentValue.toDouble())
                        } else {
                            val lhs = (resolved as Number).toLong()
                            val rhs = currentValue.toLong()
                            val sum = lhs + rhs
                            // Overflow happens only when both inputs differ in sign from the sum,
                            // which makes the and of the xors negative. For example,
                            // Long.MAX_VALUE plus 1 wraps to Long.MIN_VALUE, so the double sum is
                            // used instead.
                            if (lhs xor sum and (rhs xor sum) >= 0) {
                                // no long overflow
                                sum
                            } else {
                                (resolved as Number).toDouble() + currentValue.toDouble()
                            }
                        }
                }
            }
        }
    }
    if (resolved == null) {
        return value
    }

    return resolved
}

/**
 * Starting from e9.a_2.b, each entry of write.a is resolved against a provider at
 * path.r(entry.key) and added under its key through e, whose result replaces values.
 */
fun resolveServerValues(write: e9.a_2, tree: a0_2, path: e9.f_2, map: HashMap<*, *>): e9.a_2 {
    var values = e9.a_2.b

    for (entry in write.a) {

        val provider = e9.g0_2(tree, path.r(entry.key))


        values = values.e(entry.key, resolveServerValueNode(entry.value, provider, map))
    }
    return values
}

/**
 * The priority is resolved against the provider's ".priority" child. A leaf is rebuilt only if its
 * value or priority changed, so an unchanged leaf keeps its node object. An empty node comes back
 * as is.
 */
fun resolveServerValueNode(node: s_2, provider: d_2, map: Map<*, *>): s_2 {
    val priorityVal = node.f().getValue()
    val newPriorityVal = resolveServerValue(priorityVal, provider.v(m9.c_2.b(".priority")), map)
    if (node.m()) {
        val leafValue = node.getValue()
        val newLeafValue = resolveServerValue(leafValue, provider, map)
        if (newLeafValue == leafValue &&
            (newPriorityVal === priorityVal ||
                    newPriorityVal != null && newPriorityVal == priorityVal)
        ) {
            // couldn't resolve anything
            return node
        } else {
            return o0_2.c(newLeafValue, y7.b_2.p(null, newPriorityVal))
        }
    } else if (node.isEmpty()) {
        return node
    } else {
        val childrenNode = node as m9.f_2

        val changedChildren = p6.e_2(childrenNode, 20)
        childrenNode.r(
            q_2(
                provider, map, changedChildren
            ), false
        )

        // The walk's result is read back from changedChildren.b, and the resolved priority is set
        // with l only when it differs from the node's own.
        val resolvedNode = changedChildren.b as s_2
        return if (resolvedNode.f() != newPriorityVal) {
            resolvedNode.l(y7.b_2.p(null, newPriorityVal))
        } else {
            resolvedNode
        }
    }

}

/**
 * A null owner stores null under this tag of this one view.
 */
fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: androidx.lifecycle.o0_2?) {
    view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

/**
 * The cases are checked in order. A null new state always needs replacement, a t4_2 replaces an
 * s4_2, and an s4_2 never replaces a t4_2. Otherwise a change in c or d, or a larger
 * a(sideEffect), decides: with equal c and d, a new a of 3 against an old 2 gives true, and 2
 * against 2 gives false.
 */
fun u4_2.needsReplacement(newState: u4_2?, sideEffect: w1.a1_2): Boolean = when {
    newState == null -> true
    newState is t4_2 && this is s4_2 -> true
    this is t4_2 && newState is s4_2 -> false
    this.c != newState.c ||
            this.d != newState.d ||
            newState.a(sideEffect) > this.a(sideEffect) -> true

    else -> false
}

fun createCompletableDeferred(): dd.s_2 {
    val deferred = dd.s_2(true)
    deferred.Q(null)
    return deferred
}

/**
 * Each read builds a new flow object; nothing is cached.
 */
val androidx.lifecycle.z0_2.asLifecycleFlow: gd.h_2
    get() {
        val block = androidx.lifecycle.t_2(this, null)
        return o0_2.i(gd.c_2(block, EmptyCoroutineContext, -2, fd.a_2.SUSPEND), -1)
    }

/**
 * Each read builds a new l_2 whose m runs the v_2 flow in a scope on id.p_2.a's immediate
 * dispatcher with a new w1_2 job. When the receiver is an m1_2, its current value is set at once,
 * through l on the main thread and through i elsewhere.
 */
val c3.g_2.`toLiveData`: androidx.lifecycle.l_2
    get() {
        val context = EmptyCoroutineContext
        val flow = androidx.lifecycle.v_2(this, null)
        val liveData = androidx.lifecycle.l_2()
        liveData.l = q.g_2()
        val job = w1_2(null)
        val dispatcher = m0_2.a
        val immediate = (id.p_2.a as ed.d_2).f
        val scope = o0_2.a(immediate.plusContext(context) + job)

        liveData.m = androidx.lifecycle.e_2(liveData, flow, 5000L, scope, b1.a0_2(liveData, 1))

        if (this is m1_2) {
            val isMainThread = p.b_2.o0().p0()
            val value = this.value

            if (isMainThread) {
                liveData.l(value)
            } else {
                liveData.i(value)
            }
        }
        return liveData

    }

/**
 * An empty array returns an empty list without suspending. Otherwise each deferred gets a dd.c_2
 * node attached through S(false, true, node). All nodes share one dd.d_2 disposer, and the result
 * is whatever cont.r() returns.
 */
suspend fun Array<out h0_2>.awaitAll(): List<Any?> {
    if (isEmpty()) return emptyList()

    val awaitAll = dd.e_2(this)
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = dd.l_2(1, uCont.intercepted())
        cont.s()
        val nodes = Array(size) { i ->
            val deferred = this[i] as o1_2
            // retry the state transition until it settles
            var startState: Int
            do {
                startState = deferred.d0(deferred.M())
            } while (startState != 0 && startState != 1)
            val node = dd.c_2(awaitAll, cont)
            node.f = deferred.S(false, true, node)
            node
        }
        val disposer = dd.d_2(nodes)
        for (node in nodes) {
            dd.c_2.w.set(node, disposer)
        }
        // If the continuation's state is no longer a t1_2, the disposer's b runs at once;
        // otherwise it is registered on cont with v.
        if (dd.l_2.v.get(cont) !is t1_2) {
            disposer.b()
        } else {
            cont.v(disposer)
        }
        cont.r()
    }
}

fun bindElementHandler(onElement: Function1<Any?, Unit>, element: Any?, context: CoroutineContext): b1.m_2 {
    return b1.m_2(onElement, element, context, 5)
}

/**
 * Calls b on the backing object and sets its A flag. When backing.w is zero or less, the shared
 * jc.j_2.b is returned; otherwise the builder itself is.
 */
fun buildReadOnly(builder: jc.j_2): jc.j_2 {
    val backing = builder.a
    backing.b()
    backing.A = true
    return if (backing.w <= 0) jc.j_2.b else builder
}

/**
 * Returns previous unchanged when the handler succeeds. The first failure, or one identical to
 * previous.cause, is wrapped in a new t1_2 naming the element. A different failure is passed with
 * previous to o0_2.d, and previous is returned.
 */
fun invokeElementHandlerCatching(
    onElement: Function1<Any?, Unit>,
    element: Any?,
    previous: androidx.datastore.preferences.protobuf.t1_2?,
): androidx.datastore.preferences.protobuf.t1_2? {
    try {
        onElement(element)
    } catch (e: Throwable) {
        if (previous == null || previous.cause === e) {
            return androidx.datastore.preferences.protobuf.t1_2("Exception in undelivered element handler for $element", e)
        }
        o0_2.d(previous, e)
    }
    return previous
}

/**
 * Does nothing when the context has no element under b0_2.b; a null cause is passed on as is.
 */
fun cancelContext(context: CoroutineContext, cause: CancellationException?) {
    val job = context[b0_2.b] as e1_2?
    job?.e(cause)
}

fun createFailure(exception: Throwable): hc.h_2 = hc.h_2(exception)

/**
 * A name for which bd.i_2.t0 holds fails the require with IllegalArgumentException, before f2.b0_2
 * is built.
 */
fun databaseBuilder(context: Context, klass: Class<*>, name: String?): f2.b0_2 {
    require(!bd.i_2.t0(name)) {
        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    return f2.b0_2(context, klass, name)
}

/**
 * Zero or a negative time returns without suspending. For Long.MAX_VALUE nothing is scheduled
 * here; any smaller time is scheduled with s on the dispatcher that dispatcherOrDefault picks.
 */
suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0L) return
    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        val cont = dd.l_2(1, uCont.intercepted())
        cont.s()
        if (timeMillis < Long.MAX_VALUE) {
            dispatcherOrDefault(cont.e).s(timeMillis, cont)
        }
        cont.r()
    }
}

/**
 * All trigger names are read and the cursor is closed before any DROP runs, so the schema does not
 * change while the query is open. Only names that bd.i_2.G0 matches against
 * "room_fts_content_sync_" are dropped, and IF EXISTS keeps a trigger that is already gone from
 * failing the statement.
 */
fun dropFtsSyncTriggers(db: m2.c_2) {
    val triggerNames = buildList {
        db.e("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    for (triggerName in triggerNames) {
        if (bd.i_2.G0(triggerName, "room_fts_content_sync_")) {
            db.l("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * A u1_2 collector ends the call by throwing its a before the channel is read; otherwise each
 * element goes to collector.a in order.
 */
suspend fun emitAllFromChannel(collector: gd.i_2, channel: u_2, consume: Boolean) {
    if (collector is u1_2) {
        throw collector.a
    }
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.b()) {
            collector.a(iterator.c())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // With consume set, the channel is closed through e in every case. A normal end passes
        // null, and a CancellationException is passed as is. Any other failure, such as an
        // IOException from the collector, is wrapped as the cause of a new CancellationException.
        if (consume) {
            val failure = cause
            val cancellation = if (failure == null) null else failure as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(failure) }
            channel.e(cancellation)
        }
    }
}

/**
 * With no job in the context nothing happens; a job whose b() is false throws the exception from
 * its G().
 */
fun ensureContextActive(context: CoroutineContext) {
    val job = context[b0_2.b] as e1_2?
    if (job != null && !job.b()) {
        throw (job as o1_2).G()
    }
}

fun enumEntriesOf(entries: Array<Enum<*>>): oc.b_2 = oc.b_2(entries)

/**
 * Climbs the K chain and returns the controller of the first NavHostFragment found, either the
 * fragment itself or its r().y. After that it tries the fragment's view V, then the decor view of
 * an l1.q_2's y0 window, through g6.g_2.o, and otherwise throws IllegalStateException.
 */
fun findNavController(fragment: l1.a0_2): s1.a0_2 {
    NavHostFragment.r0
    var current: l1.a0_2? = fragment
    while (current != null) {
        if (current is NavHostFragment) {
            return current.f0()
        }
        val primaryNavigationFragment = current.r().y
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.f0()
        }
        current = current.K
    }
    val view = fragment.V
    if (view != null) {
        return g6.g_2.o(view)
    }
    val dialogDecorView = (fragment as? l1.q_2)?.y0?.window?.decorView
    if (dialogDecorView == null) {
        throw IllegalStateException("Fragment $fragment does not have a NavController set")
    }
    return g6.g_2.o(dialogDecorView)
}

/**
 * Read limit in bytes passed to mark before parsing: 5 * 1024 * 1024 = 5,242,880.
 */
private const val MARK_POSITION = 5 * 1024 * 1024
