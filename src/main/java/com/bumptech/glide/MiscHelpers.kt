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

var cacheField: Field? = null
var cacheClassResolved = false

/**
 * Holds the class once it is found and stays null after a failed lookup. The LookedUp flag, not a
 * null check, records whether a lookup was tried.
 */
var themedResourceCacheClass: Class<*>? = null
var themedResourceCacheLookedUp = false

var unthemedEntriesField: Field? = null
var unthemedEntriesFieldLookedUp = false

var cacheEntriesField: Field? = null
var cacheEntriesFieldLookedUp = false

var sharedConfig: j7.e_2? = null

/**
 * Clears the unthemed entries of a ThemedResourceCache found by reflection, and resources must be
 * that cache object. A missing class, a missing field or an inaccessible value is logged, and the
 * call then returns without clearing.
 */
fun flushThemedCache(resources: Any?) {
    if (!themedResourceCacheLookedUp) {
        try {
            themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (cnfe: ClassNotFoundException) {
            Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", cnfe)
        }
        // The flag is set even when the lookup failed, so a failed Class.forName is not retried on
        // later calls.
        themedResourceCacheLookedUp = true
    }
    val themedResourceCacheClass = themedResourceCacheClass ?: return
    if (!unthemedEntriesFieldLookedUp) {
        try {
            unthemedEntriesField = themedResourceCacheClass.getDeclaredField("mUnthemedEntries").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
        }
        // As with the class, a failed field lookup is not retried.
        unthemedEntriesFieldLookedUp = true
    }
    val unthemedEntriesField = unthemedEntriesField ?: return
    var cache: LongSparseArray<*>? = null
    try {
        cache = unthemedEntriesField.get(resources) as LongSparseArray<*>?
    } catch (e: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
    }
    // A null map is left alone, and only a non-null map is passed to w0_2.a.
    if (cache != null) {
        w0_2.a(cache)
    }
}

/**
 * Runs block on the caller's thread with receiver as the first argument and scope as the second,
 * then passes the outcome to scope.W. Returns the final value, or COROUTINE_SUSPENDED while the
 * outcome is pending.
 */
@Suppress("UNCHECKED_CAST")
fun startUndispatchedCoroutine(scope: t_2, receiver: t_2, block: Function2<*, *, *>): Any? {
    val result = try {
        (block as Function2<t_2, t_2, Any?>).invoke(receiver, scope)
    } catch (e: Throwable) {
        // A thrown exception is wrapped as v_2(false, e) so that it goes through scope.W like a
        // normal result instead of escaping here.
        v_2(false, e)
    }

    // When block itself suspended, scope.W is skipped.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val state = scope.W(result)

    // The answer from scope.W decides the return. e0_2.g is reported as suspended, a v_2 carries
    // an exception that is rethrown, and anything else is unwrapped with e0_2.u.
    return when {
        state === e0_2.g -> COROUTINE_SUSPENDED
        state is v_2 -> throw state.a
        else -> e0_2.u(state)
    }
}

/**
 * The "timestamp" key must match the name resolveServerValue looks up. clock.b() is read once per
 * call, so every placeholder resolved with one map gets the same value.
 */
fun serverTimestampMap(clock: h9.a_2): HashMap<String, Any>{
     val map = HashMap<String, Any> ();

        map["timestamp"] = clock.b();

    return map;
}

/**
 * Rethrows the exception held by an hc.h_2, as built by createFailure. Any other value, including
 * null, returns normally.
 */
fun throwOnFailure(result: Any?) {
    if (result is hc.h_2)
        throw result.a
}

/**
 * Returns the context's interceptor when it is a j0_2. Any other interceptor, or none at all,
 * falls back to g0_2.a.
 */
fun dispatcherOrDefault(context: CoroutineContext): j0_2 =
    if (context[ContinuationInterceptor] is j0_2) {
        context[ContinuationInterceptor] as j0_2
    }
    else {
        g0_2.a
    }

/**
 * Writes the low numBytes bytes of data, least significant first. Example: 0x1234 with numBytes 2
 * writes 0x34 and then 0x12. numBytes 0 writes nothing. Above 8, Long shifts use the count modulo
 * 64, so the low bytes repeat.
 */
fun ByteArrayOutputStream.writeLittleEndian(data: Long, numBytes: Int) {
    val bytes = ByteArray(numBytes)
    for (i in 0..< numBytes) {
        bytes[i] = ((data shr (i * 8) and 0xFFL).toInt()).toByte()
    }
    write(bytes)
}

/**
 * Returns the wrapper class for a primitive and any other class unchanged. kClass must be a
 * uc.c_2, or the cast throws ClassCastException.
 */
fun toBoxedClass(kClass: zc.b_2): Class<*> {
    val boxed = (kClass as uc.c_2).a()
    if (!boxed.isPrimitive) {
        return boxed
    } else {
        // The match uses the primitive's Java name. Example: "int" gives java.lang.Integer, and
        // "void" gives java.lang.Void.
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
 * Only the low 16 bits are written. Example: 0x10203 writes 0x03 and then 0x02.
 */
fun ByteArrayOutputStream.writeShortLittleEndian(data: Int) {
    writeLittleEndian(data.toLong(), numBytes = 2)
}

/**
 * Returns -1 for a null stream or when no parser reports an orientation.
 */
fun findOrientation(bufferPool: q3.h_2, `is`: InputStream?, imageHeaderParsers: List<n3.e_2>): Int {
    if (`is` == null) {
        return -1
    }

    var stream: InputStream = `is`
    // mark is called below, so a stream that cannot mark is first wrapped in x_2 with bufferPool.
    if (!stream.markSupported()) {
        stream = x_2(stream, bufferPool)
    }

    stream.mark(MARK_POSITION)
    return findFirstResult(imageHeaderParsers, vb.e_2(stream, bufferPool, 0))
}

/**
 * -1 means no answer. The first parser that returns anything else wins, so list order sets
 * priority, and an empty list gives -1.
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

/**
 * Asks each parser in order and returns the first type that is not UNKNOWN. A null stream or no
 * match gives UNKNOWN.
 */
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

    // The mark lets every parser start from the same position. If a parser reads more than
    // MARK_POSITION bytes, the mark may be invalidated and reset can then throw.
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
            // reset runs whether the parser succeeded, found nothing or threw, so the next parser
            // or the caller starts at the mark. An exception still propagates after the reset.
            stream.reset()
        }

        i++
    }

    return ImageType.UNKNOWN
}

/**
 * Gives the exponent of a power of two from 1 to 256, for example 64 gives 6. Any other value,
 * including 0 and 512, throws IllegalArgumentException.
 */
fun log2OfPowerOfTwo(alignment: Int): Int {
    return when (alignment) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$alignment")
    }
}

/**
 * Tells whether otherRect lies further in direction than rect. Example for FOCUS_LEFT with rect
 * spanning 100 to 200 and otherRect spanning 0 to 50: 200 > 50 and 100 > 0, so the result is true.
 * An otherRect whose leading edge equals rect's is never a candidate.
 */
fun isToDirectionCandidate(direction: Int, rect: Rect, otherRect: Rect): Boolean = when (direction) {
    FOCUS_LEFT ->
        (rect.right > otherRect.right || rect.left >= otherRect.right) && rect.left > otherRect.left
    FOCUS_RIGHT ->
        (rect.left < otherRect.left || rect.right <= otherRect.left) && rect.right < otherRect.right
    FOCUS_UP ->
        (rect.bottom > otherRect.bottom || rect.top >= otherRect.bottom) && rect.top > otherRect.top
    FOCUS_DOWN ->
        (rect.top < otherRect.top || rect.bottom <= otherRect.top) && rect.bottom < otherRect.bottom
    else -> throw IllegalArgumentException(
        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

/**
 * Looks at no more than 64 bytes of this buffer, the smaller of b and 64, taken from offset 0, and
 * at no more than 16 code points of them. A control code point that is not whitespace, such as
 * U+0000, gives false, and so does an EOFException while reading.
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
 * Calls U() on each job in list order, and every element must be an o1_2.
 */
suspend fun List<e1_2>.invokeAllSuspending() {
    for (job in this) {
        (job as o1_2).U()
    }
}

/**
 * Gives the distance from rect's leading edge to otherRect's facing edge. Overlap makes the raw
 * value negative, and it is clamped to 0. Example for FOCUS_RIGHT with rect.right 200:
 * otherRect.left 250 gives 50, and otherRect.left 180 gives 0.
 */
fun getGapInDirection(direction: Int, rect: Rect, otherRect: Rect): Int = when (direction) {
    FOCUS_LEFT -> rect.left - otherRect.right
    FOCUS_RIGHT -> otherRect.left - rect.right
    FOCUS_UP -> rect.top - otherRect.bottom
    FOCUS_DOWN -> otherRect.top - rect.bottom
    else -> throw IllegalArgumentException(
        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}.coerceAtLeast(0)

/**
 * Gives the offset between centers on the axis perpendicular to direction. Centers use integer
 * division, which rounds toward zero. Example for FOCUS_LEFT: rect with top 0 and height 100
 * (center 50) against otherRect with top 30 and height 41 (center 30 + 20 = 50) gives 0.
 */
fun getCenterDistanceInDirection(direction: Int, rect: Rect, otherRect: Rect): Int = when (direction) {
    FOCUS_LEFT, FOCUS_RIGHT -> abs(
        (rect.top + rect.height() / 2) - (otherRect.top + otherRect.height() / 2),
    )

    FOCUS_UP, FOCUS_DOWN -> abs(
        (rect.left + rect.width() / 2) - (otherRect.left + otherRect.width() / 2),
    )

    else -> throw IllegalArgumentException(
        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

/**
 * An empty context returns this unchanged. Otherwise each element of context is added on top of
 * this, so an element in context replaces one with the same key in this.
 */
fun CoroutineContext.plusContext(context: CoroutineContext): CoroutineContext =
                if (context == EmptyCoroutineContext) this else
                    context.fold(this) { acc, element ->
        acc + element
    }

/**
 * Builds a d1.c_2 for name with defaults from d1.a_2.a and a scope made from m0_2.b and a1_2.a().
 * The scope is created anew on every call.
 */
fun createNamedStore(name: String, options: c1.a_2): d1.c_2 {
    val defaults = d1.a_2.a
    val dispatcher = m0_2.b
    val job = a1_2.a()
    val scope = o0_2.a(dispatcher.plusContext(job))

    return d1.c_2(name, options, defaults, scope)
}

/**
 * Runs the query and, when copyIfWindowed is true, may return an in-memory MatrixCursor in place
 * of the windowed one. The copy holds every row in memory at once.
 */
fun queryAsUnwindowedCursor(db: d0_2, sqLiteQuery: i0_2, copyIfWindowed: Boolean): Cursor {
    val cursor = db.n(sqLiteQuery, null)
    if (copyIfWindowed && cursor is AbstractWindowedCursor) {
        // Without a window, rows equals count, so on API 23 and above such a cursor is returned as
        // is.
        val rows: Int = if (cursor.hasWindow()) cursor.window.numRows else cursor.count
        // On API levels below 23 a copy is always made. On newer levels a copy is made only when
        // the window holds fewer rows than the full result.
        if (Build.VERSION.SDK_INT < 23 || rows < cursor.count) {
            // use closes the original cursor once its rows are copied, so only the returned
            // MatrixCursor stays open.
            return cursor.use {
                // cursor.count only sets the initial capacity of the matrix.
                val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
                while (cursor.moveToNext()) {
                    val arr = arrayOfNulls<Any>(cursor.columnCount)
                    var i = 0
                    val endIndex = cursor.columnCount
                    while (i < endIndex) {
                        // Each value keeps its SQLite storage type: integers as Long, floats as
                        // Double, text as String, blobs as ByteArray and NULL as null. Any other
                        // type code throws IllegalStateException.
                        arr[i] = when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                        i++
                    }
                    matrixCursor.addRow(arr)
                }
                matrixCursor
            }
        }
    }
    return cursor
}

/**
 * Loops because read may return fewer bytes than asked. An end of stream before bytesToRead bytes
 * throws IllegalStateException. A count of 0 returns an empty array without reading, and a
 * negative count throws NegativeArraySizeException.
 */
fun readFully(stream: InputStream, bytesToRead: Int): ByteArray {
    val data = ByteArray(bytesToRead)
    var totalRead = 0
    while (totalRead < bytesToRead) {
        val read = stream.read(data, totalRead, bytesToRead - totalRead)
        check(read >= 0) { "Not enough bytes to read: $bytesToRead" }
        totalRead += read
    }
    return data
}

/**
 * Reads totalRead compressed bytes from the current file position and inflates them into an array
 * of exactly decompressedSize bytes. Early end of file, bad zlib data, a byte-count mismatch or an
 * unfinished stream all end in IllegalStateException.
 */
fun FileInputStream.inflateBytes(totalRead: Int, decompressedSize: Int): ByteArray {

    val inflater = Inflater()
    try {
        val inflated = ByteArray(decompressedSize)
        // Input is read in chunks of up to 2048 bytes.
        val inBuffer = ByteArray(2048)
        var totalInflatedBytesRead = 0
        var totalBytesRead = 0
        // The loop stops once the inflater reports the end of the stream, asks for a preset
        // dictionary, or has been fed totalRead bytes. A dictionary request leaves finished()
        // false, so the check after the loop fails.
        while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < totalRead) {
            val inflateBytesRead = this.read(inBuffer)
            check(inflateBytesRead >= 0) { "Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $totalRead bytes" }
            inflater.setInput(inBuffer, 0, inflateBytesRead)
            try {
                // Output is placed after the bytes already produced and limited to the space left,
                // so no more than decompressedSize bytes are written.
                totalInflatedBytesRead += inflater.inflate(inflated, totalInflatedBytesRead, decompressedSize - totalInflatedBytesRead)
                totalBytesRead += inflateBytesRead
            } catch (e: DataFormatException) {
                throw IllegalStateException(e.message)
            }
        }
        // Both checks must hold: the input count matched totalRead, and the deflate stream reached
        // its end.
        check(totalRead == totalBytesRead) { "Didn't read enough bytes during decompression. expected=$totalRead actual=$totalBytesRead" }
        check(inflater.finished()) { "Inflater did not finish" }

        return inflated
    } finally {
        // end() frees the inflater's native memory on every path, including the exceptions above.
        inflater.end()
    }
}

/**
 * Reads numBytes bytes with the first byte least significant, the inverse of writeLittleEndian.
 * Example: bytes 0x34 and 0x12 give 0x1234. With 8 bytes the top byte reaches the sign bit, so the
 * result can be negative.
 */
fun InputStream.readLittleEndianLong(numBytes: Int): Long {
    val data = readFully(this, numBytes)

    var tmpValue: Long = 0
    for (i in 0 until numBytes) {
        // Bytes are signed, so and(0xFF) is needed. Without it, 0xFF would become -1 and set every
        // higher bit.
        tmpValue += data[i].toLong().and(0xFF) shl (i * 8)
    }

    return tmpValue
}

/**
 * Replaces one server-value placeholder with a concrete value, using map for fixed values and
 * provider for the current value that an increment adds to.
 */
fun resolveServerValue(value: Any?, provider: d_2, map: Map<*, *>): Any? {
    if (value !is Map<*, *>) {
        return value
    }
    // Only maps carrying the ".sv" key are placeholders. Any other value, including ordinary maps,
    // passes through unchanged.
    if (!value.containsKey(".sv")) {
        return value
    }
    var resolved: Any? = null
    val key = value[".sv"]
    if (key is String) {
        // A "timestamp" placeholder takes its value from map, which serverTimestampMap fills under
        // the same key. If map lacks the key, resolved stays null and the placeholder is returned
        // as is.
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
                // The increment is added only when node.m() is true and the node holds a Number.
                // Otherwise the increment itself becomes the value.
                if (node.m() && node.getValue() is Number) {
                    // We treat a current value of "null" the same as 0 or 0.0 and just take the increment
                    // value in this case.
                    val currentValue = node.getValue() as Number
                    // Any floating-point side makes the sum a Double, and two integral numbers
                    // stay Long unless they overflow. Example: increment 2 on a current 1.5 gives
                    // 3.5, and increment 2 on a current 3 gives 5L.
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
                            // Signed overflow happened only if both operands differ in sign from
                            // the sum, which makes the and of the two xors negative. Example:
                            // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both xors are negative,
                            // and the result falls back to the double 9.223372036854775808E18.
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
    // An unknown ".sv" name, a non-numeric increment or a missing timestamp leaves resolved null,
    // so the original placeholder map is returned and never null.
    if (resolved == null) {
        return value
    }

    return resolved
}

/**
 * Resolves every entry of write.a and collects the results into a new value built up from e9.a_2.b
 * through e(). write itself is only read.
 */
fun resolveServerValues(write: e9.a_2, tree: a0_2, path: e9.f_2, map: HashMap<*, *>): e9.a_2 {
    var values = e9.a_2.b

    for (entry in write.a) {

        // Each entry gets its own provider at path plus that entry's key, so an increment reads
        // the value stored at that child.
        val provider = e9.g0_2(tree, path.r(entry.key))


        values = values.e(entry.key, resolveServerValueNode(entry.value, provider, map))
    }
    return values
}

fun resolveServerValueNode(node: s_2, provider: d_2, map: Map<*, *>): s_2 {
    val priorityVal = node.f().getValue()
    // The priority is resolved against the ".priority" child of provider, so an increment inside a
    // priority adds to that child's current value.
    val newPriorityVal = resolveServerValue(priorityVal, provider.v(m9.c_2.b(".priority")), map)
    if (node.m()) {
        val leafValue = node.getValue()
        val newLeafValue = resolveServerValue(leafValue, provider, map)
        // The identity check covers a null priority on both sides, and equals covers equal but
        // distinct objects. The original node instance is returned only when both leaf and
        // priority are unchanged.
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

        // The result is read from changedChildren.b after childrenNode.r has run the q_2 callback
        // over the children.
        val resolvedNode = changedChildren.b as s_2
        // The priority is reattached only when it differs from the rebuilt node's own, so no extra
        // node is built otherwise.
        return if (resolvedNode.f() != newPriorityVal) {
            resolvedNode.l(y7.b_2.p(null, newPriorityVal))
        } else {
            resolvedNode
        }
    }

}

/**
 * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner, and passing null clears it.
 */
fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: androidx.lifecycle.o0_2?) {
    view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

/**
 * Decides whether newState should replace this state. The type checks come first, so a t4_2
 * current state is never replaced by an s4_2 even if c or d differ. Past those checks, a change in
 * c or d, or a higher a(sideEffect), means replace.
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

/**
 * Splits on \n or \r\n, wraps each line in a fixed prefix and suffix, and ends every line,
 * including the last, with \n. split drops trailing empty strings, so "a\n" yields one line, and
 * empty input yields one line holding only the prefix and suffix. A lone \r does not split. The
 * functions up to decorateLinesStyle60 follow the same rule with other decorations.
 */
fun decorateLinesStyle33(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2022" + it + "\u2022\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2022\n" }
fun decorateLinesStyle34(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "`\u00b7.\u00b8\u00b8.\u00b7\u00b4\u00b4\u00af`\u00b7\u00b7._.\u00b7" + it + "`\u00b7.\u00b8\u00b8.\u00b7\u00b4\u00b4\u00af`\u00b7\u00b7._.\u00b7\n" }
fun decorateLinesStyle35(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "(\u00af`\u00b7._)" + it + "(\u00af`\u00b7._)\n" }
fun decorateLinesStyle36(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00af\u00a8'*\u00b7~-.\u00b8\u00b8,.-~*'" + it + "\u00af\u00a8'*\u00b7~-.\u00b8\u00b8,.-~*'\n" }
fun decorateLinesStyle37(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "O\u00ba\u00b0\u2018\u00a8" + it + "\u00a8\u2018\u00b0\u00baO\n" }
fun decorateLinesStyle38(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7" + it + "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7\u00b0\n" }
fun decorateLinesStyle39(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { ".\u00b7\u00b4\u00af`\u00b7->" + it + "<-\u00b7\u00b4\u00af`\u00b7.\n" }
fun decorateLinesStyle40(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "<((((\u00ba><.\u00b7\u00b4\u00af`\u00b7." + it + "\u00b8.\u00b7\u00b4\u00af`\u00b7.\u00b8><((((\u00ba>\n" }
fun decorateLinesStyle41(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "- -\u00a4--^]" + it + "[^--\u00a4- -\n" }
fun decorateLinesStyle42(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "~\u00b2\u00ba\u00ba\u00b2~" + it + "~\u00b2\u00ba\u00ba\u00b3~\n" }
fun decorateLinesStyle43(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "._|.<(+_+)>.|_." + it + "._|.<(+_+)>.|_.\n" }
fun decorateLinesStyle44(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "..|..<(+_" + it + "_+)>..|..\n" }
fun decorateLinesStyle45(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "-\u00b7=\u00bb\u2021\u00ab=\u00b7-" + it + "-\u00b7=\u00bb\u2021\u00ab=\u00b7-\n" }
fun decorateLinesStyle46(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b0o.O" + it + "O.o\u00b0\u2022\n" }
fun decorateLinesStyle47(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2013\u2013\u2013\u2013\u2022(-\u2022" + it + "\u2022-)\u2022\u2013\u2013\u2013\u2013\n" }
fun decorateLinesStyle48(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "(\u00af`\u2022\u00b8\u00b7\u00b4\u00af)" + it + "(\u00af`\u00b7\u00b8\u2022\u00b4\u00af)\n" }
fun decorateLinesStyle49(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00b7\u00a4(`\u00d7[\u00a4" + it + "\u00a4]\u00d7\u00b4)\u00a4\u00b7\u00b7\n" }
fun decorateLinesStyle50(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2014(\u2022\u00b7\u00f7[" + it + "]\u00f7\u00b7\u2022)\u2014\n" }
fun decorateLinesStyle51(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00ef\u00a1\u00f7\u00a1\u00ef\u00b7" + it + "\u00b7\u00ef\u00a1\u00f7\u00a1\u00ef\u00b7\n" }
fun decorateLinesStyle52(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7!\u00a6[\u00b7" + it + "\u00b7]\u00a6!\u00b7\n" }
fun decorateLinesStyle53(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8" + it + "\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8\n" }
fun decorateLinesStyle54(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00bb-(\u00af`v\u00b4\u00af)-\u00bb" + it + "\u00bb-(\u00af`v\u00b4\u00af)-\u00bb\n" }
fun decorateLinesStyle55(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b0l||l\u00b0" + it + "\u00b0l||l\u00b0\n" }
fun decorateLinesStyle56(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b0\u00a4*(\u00af`\u00b0(F)(" + it + ")(F)\u00b0\u00b4\u00af)*\u00a4\u00b0\u2022\n" }
fun decorateLinesStyle57(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2014\u00a4\u00f7(`[\u00a4*" + it + "*\u00a4]\u00b4)\u00f7\u00a4\u2014\n" }
fun decorateLinesStyle58(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b8.\u00b4)(`\u00b7[" + it + "]\u00b7\u00b4)(` .\u00b8\n" }
fun decorateLinesStyle59(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00f7\u00b1\u2021\u00b1" + it + "\u00b1\u2021\u00b1\u00f7\n" }
fun decorateLinesStyle60(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "+*\u00a8^\u00a8*+" + it + "+*\u00a8^\u00a8*+\n" }

fun createCompletableDeferred(): dd.s_2 {
    val deferred = dd.s_2(true)
    deferred.Q(null)
    return deferred
}

fun createJob(): h1_2 = h1_2(null)

val androidx.lifecycle.z0_2.asLifecycleFlow: gd.h_2
    get() {
        val block = androidx.lifecycle.t_2(this, null)
        return o0_2.i(gd.c_2(block, EmptyCoroutineContext, -2, fd.a_2.SUSPEND), -1)
    }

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

        // An m1_2 source has its current value passed to liveData right away, through l when
        // p.b_2.o0().p0() is true and through i otherwise. Other sources pass nothing here.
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

suspend fun Array<out h0_2>.awaitAll(): List<Any?> {
    // An empty array returns at once, with no suspension and no continuation created.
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
            // A node is registered on every deferred first. The shared disposer is attached to all
            // nodes only after the whole array exists.
            val node = dd.c_2(awaitAll, cont)
            node.f = deferred.S(false, true, node)
            node
        }
        // Every node gets the same disposer through dd.c_2.w before the state of cont is checked
        // below.
        val disposer = dd.d_2(nodes)
        for (node in nodes) {
            dd.c_2.w.set(node, disposer)
        }
        // If the state of cont is no longer a t1_2, disposer.b() runs at once. Otherwise the
        // disposer is handed to cont.v for later.
        if (dd.l_2.v.get(cont) !is t1_2) {
            disposer.b()
        } else {
            cont.v(disposer)
        }
        cont.r()
    }
}

/**
 * Decides whether currentCandidate beats otherRect when moving from rect in direction.
 * currentCandidate can win only if it overlaps rect on the perpendicular axis and otherRect does
 * not.
 */
fun isBetterCandidate(
    direction: Int,
    rect: Rect,
    currentCandidate: Rect,
    otherRect: Rect,
): Boolean {
    val currentCandidateOverlapInDirection = overlapsInDirection(direction, rect, currentCandidate)
    val otherRectOverlapInDirection = overlapsInDirection(direction, rect, otherRect)

    // If otherRect overlaps as well, or currentCandidate does not, this rule gives no preference
    // and returns false.
    if (otherRectOverlapInDirection || !currentCandidateOverlapInDirection) {
        return false
    }

    // This is true when otherRect is not fully beyond rect's leading edge in direction.
    val overlaps = when (direction) {
        FOCUS_LEFT -> rect.left < otherRect.right
        FOCUS_RIGHT -> rect.right > otherRect.left
        FOCUS_UP -> rect.top < otherRect.bottom
        FOCUS_DOWN -> rect.bottom > otherRect.top
        else -> throw IllegalArgumentException(
            "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }

    // For left and right, and for any otherRect that is not fully beyond rect, the overlapping
    // currentCandidate wins outright.
    if (overlaps ||
        (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)
    ) {
        return true
    }

    // For up and down only, currentCandidate still wins if its gap is smaller than the distance to
    // otherRect's far edge, with a minimum of 1. Example for FOCUS_DOWN with rect.bottom 100 and
    // otherRect spanning 150 to 200: fudge is 100, so a candidate starting at 180 (gap 80) wins
    // and one starting at 210 (gap 110) does not.
    val distanceToCurrentCandidate = getGapInDirection(direction, rect, currentCandidate)
    val fudge = 1.coerceAtLeast(
        when (direction) {
            FOCUS_LEFT -> rect.left - otherRect.left
            FOCUS_UP -> rect.top - otherRect.top
            FOCUS_RIGHT -> otherRect.right - rect.right
            FOCUS_DOWN -> otherRect.bottom - rect.bottom
            else -> throw IllegalArgumentException(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
            )
        },
    )

    return distanceToCurrentCandidate < fudge
}

/**
 * Tests overlap on the axis perpendicular to direction. The comparisons are inclusive, so rects
 * that only share an edge count. Example for FOCUS_LEFT: top 0, bottom 100 and top 100, bottom 200
 * overlap.
 */
fun overlapsInDirection(direction: Int, region1: Rect, region2: Rect): Boolean = when (direction) {
    FOCUS_LEFT, FOCUS_RIGHT -> region2.bottom >= region1.top && region2.top <= region1.bottom
    FOCUS_UP, FOCUS_DOWN -> region2.right >= region1.left && region2.left <= region1.right
    else -> throw IllegalArgumentException(
        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

fun bindElementHandler(onElement: Function1<Any?, Unit>, element: Any?, context: CoroutineContext): b1.m_2 {
    return b1.m_2(onElement, element, context, 5)
}

/**
 * Calls backing.b() and sets backing.A to true in every case. When backing.w is zero or less, the
 * shared jc.j_2.b is returned in place of builder.
 */
fun buildReadOnly(builder: jc.j_2): jc.j_2 {
    val backing = builder.a
    backing.b()
    backing.A = true
    return if (backing.w <= 0) jc.j_2.b else builder
}

/**
 * Runs onElement and gathers any Throwable into one t1_2. The first failure creates it, and later
 * ones are passed to o0_2.d together with previous. When the handler does not throw, previous is
 * returned unchanged.
 */
fun invokeElementHandlerCatching(
    onElement: Function1<Any?, Unit>,
    element: Any?,
    previous: androidx.datastore.preferences.protobuf.t1_2?,
): androidx.datastore.preferences.protobuf.t1_2? {
    try {
        onElement(element)
    } catch (e: Throwable) {
        // An exception that is the same object as previous.cause is not passed to o0_2.d. A new
        // t1_2 is created for it instead.
        if (previous == null || previous.cause === e) {
            return androidx.datastore.preferences.protobuf.t1_2("Exception in undelivered element handler for $element", e)
        }
        o0_2.d(previous, e)
    }
    return previous
}

/**
 * Cancels the context's job with cause. A context without a job is left alone.
 */
fun cancelContext(context: CoroutineContext, cause: CancellationException?) {
    val job = context[b0_2.b] as e1_2?
    job?.e(cause)
}

/**
 * The message string is built by the caller even when condition holds.
 */
fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Throws NullPointerException, not IllegalArgumentException, with a fixed message.
 */
fun requireArgumentNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Argument must not be null")
    }
}

/**
 * Assumes min <= max. When min is above max, every value returns either min or max. A NaN value
 * fails both comparisons and is returned as NaN. Example: clampFloat(1.5f, 0f, 1f) gives 1f.
 */
fun clampFloat(value: Float, min: Float, max: Float): Float {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Follows the same rules as clampFloat. Example: clampInt(-3, 0, 10) gives 0.
 */
fun clampInt(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Compresses at level 1, which favours speed over size. The output is zlib-wrapped, the format a
 * default Inflater, as used in inflateBytes, reads.
 */
fun compressBytes(data: ByteArray): ByteArray {
    val deflater = Deflater(1)
    val out = ByteArrayOutputStream()
    try {
        // Closing through use finishes the deflate data and writes the trailer. out is only
        // complete after that.
        DeflaterOutputStream(out, deflater).use { it.write(data) }
    } finally {
        // DeflaterOutputStream does not end a Deflater it was given, so end() is called here to
        // free its native memory.
        deflater.end()
    }
    return out.toByteArray()
}

/**
 * Applies the effect named by style, matched exactly and case-sensitively, and an unknown style
 * returns text unchanged. The decorating styles treat each line as decorateLinesStyle33 does.
 */
fun applyTextStyle(text: String, style: String): String {
    if (style == "Reverse String") {
        var reversed = ""
        // Reverses the UTF-16 chars one by one, and empty text gives an empty string.
        for (i in text.length - 1 downTo 0) {
            reversed = "" + reversed + text[i]
        }
        return reversed
    }
    if (style == "Bar Code") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u258c\u2502\u2588\u2551\u258c\u2551\u258c\u2551" + it + "\u2551\u258c\u2551\u258c\u2551\u2588\u2502\u258c\n" }
    }
    if (style == "Japanese") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "-\u6f2b~*'\u00a8\u00af\u00a8'*\u00b7\u821e~" + it + "~\u821e*'\u00a8\u00af\u00a8'*\u00b7~\u6f2b-\n" }
    }
    if (style == "Star") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2605\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2605" + it + "\u2605\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2605\n" }
    }
    if (style == "Signal") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2581 \u2582 \u2584 \u2585 \u2586 \u2587 \u2588" + it + "\u2588 \u2587 \u2586 \u2585 \u2584 \u2582 \u2581\n" }
    }
    if (style == "Palace") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u0e51\u06de\u0e51,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u0e51\u06e9" + it + "\u0e51\u06e9 ,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u0e51\u06de\u0e51\n" }
    }
    if (style == "Music Box") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u266b\u266a.\u0131l\u0131l\u0131ll|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|\u0332" + it + "\u0332|\u0332\u0305\u0305\u25cf\u0332\u0305\u0305|ll\u0131l\u0131l\u0131.\u266b\u266a\n" }
    }
    if (style == "Sword") {
        // This style, like "Cigrate", adds a prefix only and no suffix.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "o()xxxx[{::::::::::::::::::::::::::::::::::>" + it + "\n" }
    }
    if (style == "Aeroplane") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u201b\u00af\u00af\u066d\u066d\u00af\u00af(\u25ab\u25ab)\u00af\u00af\u066d\u066d\u00af\u00af\u2019 " + it + " \u201b\u00af\u00af\u066d\u066d\u00af\u00af(\u25ab\u25ab)\u00af\u00af\u066d\u066d\u00af\u00af\u2019\n" }
    }
    if (style == "100\$") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "[\u0332\u0305\$\u0332\u0305(\u0332\u0305\u03b9\u03bf\u03bf\u0332\u0305)\u0332\u0305\$\u0332\u0305]" + it + "[\u0332\u0305\$\u0332\u0305(\u0332\u0305\u03b9\u03bf\u03bf\u0332\u0305)\u0332\u0305\$\u0332\u0305]\n" }
    }
    if (style == "Happy Cat") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "<(^.^)>" + it + "<(^.^)>\n" }
    }
    if (style == "Kitty Cat") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "=^..^=" + it + "=^..^=\n" }
    }
    if (style == "Pirate") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u270c(\u25d5\u203f-)\u270c" + it + "\u270c(\u25d5\u203f-)\u270c\n" }
    }
    if (style == "Happy Square") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u3010\u30c4\u3011" + it + "\u3010\u30c4\u3011\n" }
    }
    if (style == "Sleeping") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(-.-) Zzz\u2026 " + it + " \u2026zzZ(-.-)\n" }
    }
    if (style == "Sleeping with Pillow") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "[{-_-}] Zzz " + it + " zzZ [{-_-}]\n" }
    }
    if (style == "Love in my eyes") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u2665_\u2665)" + it + "(\u2665_\u2665)\n" }
    }
    if (style == "Cry") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u256f\ufe35\u2570,)" + it + "(\u256f\ufe35\u2570,)\n" }
    }
    if (style == "Butterfly") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7" + it + "\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7\n" }
    }
    if (style == "Cigrate") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u0305_\u0305_\u0305_\u0305(\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305\u0305_\u0305()\u06aa\u06d2~~~~" + it + "\n" }
    }
    if (style == "Mid Finger") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u256d\u2229\u256e( \u00ba.\u00ba )\u256d\u2229\u256e" + it + "\u256d\u2229\u256e( \u00ba.\u00ba )\u256d\u2229\u256e\n" }
    }
    if (style == "New Line After each Character") {
        val builder = StringBuilder()
        // Every char, including existing newlines and the last char, is followed by "\n". Example:
        // "ab" gives "a\nb\n".
        for (c in text.toCharArray()) {
            builder.append(c)
            builder.append("\n")
        }
        return builder.toString()
    }
    if (style == "New Line After each Word") {
        val builder = StringBuilder()
        // Splits on single spaces, so two spaces in a row give an empty word and a blank line, and
        // split drops trailing empty words. Example: "a  b" gives "a\n\nb\n".
        for (word in " ".toPattern().split(text)) {
            builder.append(word)
            builder.append("\n")
        }
        return builder.toString()
    }
    if (style == "No Vowels") {
        // Only the ten ASCII vowel letters are removed, and accented vowels stay.
        return text.replace(Regex("[aeiouAEIOU]"), "")
    }
    if (style == "No Spaces") {
        // Only the plain space character is removed, and tabs and newlines stay.
        return text.replace(" ", "")
    }
    if (style == "Single Line - Style 1") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u255a\u00bb\u2605\u00ab\u255d" + it + "\u255a\u00bb\u2605\u00ab\u255d\n" }
    }
    if (style == "Single Line - Style 2") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8~*\u00a7*\u00ae\u00a7*" + it + "*\u00a7\u00ae*\u00a7*~\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8\n" }
    }
    if (style == "Single Line - Style 3") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a9~\u00ae\u00a7][\u00a9]" + it + "*\u00a7\u00ae*\u00a7*~\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8\n" }
    }
    if (style == "Single Line - Style 4") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00ae~\u00a9~\u00ae][\u00a7]" + it + "[\u00a7][\u00ae~\u00a9~\u00ae\n" }
    }
    if (style == "Single Line - Style 5") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a7\u00ae*\u00a7[\u2022.*.\u2022]\u2122" + it + "\u2122[\u2022.*.\u2022]\u00a7\u00ae*\u00a7\n" }
    }
    if (style == "Single Line - Style 6") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "}{\u00ae~\u00a9}{*\u00a7*}{\u00a4\u00a6\u00a4}" + it + "{*\u00a7*}{\u00a4\u00a6\u00a4}{\u00ae~\u00a9}{\n" }
    }
    if (style == "Single Line - Style 7") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00b0\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8\u00b0" + it + "\u00b0\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8\u00b0\n" }
    }
    if (style == "Single Line - Style 8") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "O~\u00b0'\u00a8\u00a4\u00a6\u00a4\u00a8'\u00b0~O**" + it + "**O~\u00b0'\u00a8\u00a4\u00a6\u00a4\u00a8'\u00b0~O\n" }
    }
    if (style == "Single Line - Style 9") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2122\u00a9~\u00ae}-" + it + "-{\u00a9~\u00ae\u2122\n" }
    }
    if (style == "Single Line - Style 10") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2122`~*.*~`\u00a4-_" + it + "_-\u00a4`~*.*~`\u2122\n" }
    }
    if (style == "Single Line - Style 11") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2122`\u2022.\u00b8\u00b8.\u2022\u00a4\u00a6\u00a4`\u2022\u2022._.\u2022 ]" + it + "[ `\u2022.\u00b8\u00b8.\u2022\u00a4\u00a6\u00a4`\u2022\u2022._.\u2022`\u2122\n" }
    }
    if (style == "Single Line - Style 12") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00b0\u00a8\u00a8\u00a8\u2122`\u2022.\u2022`\u00a4\u00a6\u00a4" + it + "\u00a4\u00a6\u00a4`\u2022.\u2022` \u2122\u00a8\u00a8\u00a8\u00b0\n" }
    }
    if (style == "Single Line - Style 13") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a8'*\u2022~-.\u00b8\u00b8,.-~* ]" + it + "[ \u00a8'*\u2022~-.\u00b8\u00b8,.-~*'\n" }
    }
    if (style == "Single Line - Style 14") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "o\u00b0\u00b0o\u00b0\u00b0o\u00b0*~.]" + it + "[.~* \u00b0o\u00b0\u00b0o\u00b0\u00b0o\n" }
    }
    if (style == "Single Line - Style 15") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u00af`\u2022._.\u2022[" + it + "]\u2022._.\u2022\u00b4\u00af)\n" }
    }
    if (style == "Single Line - Style 16") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00d7\u00f7\u2022.\u2022\u00b4\u00af`\u2022)\u00bb" + it + "\u00ab(\u2022\u00b4\u00af`\u2022.\u2022\u00f7\u00d7\n" }
    }
    if (style == "Single Line - Style 17") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { ",.-~*'\u00a8\u00af\u00a8'*\u2022~-.\u00b8-(_" + it + "_)-,.-~*'\u00a8\u00af\u00a8'*\u2022~-.\u00b8\n" }
    }
    if (style == "Single Line - Style 18") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "O?\u00b0'\u00a8" + it + "\u00a8'\u00b0?O\n" }
    }
    if (style == "Single Line - Style 19") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "- - --^[" + it + "]^-- - -\n" }
    }
    if (style == "Single Line - Style 20") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u2022\u2022.\u2022\u00b4\u00af`\u2022.\u2022\u2022" + it + "\u2022\u2022.\u2022\u00b4\u00af`\u2022.\u2022\u2022\n" }
    }
    if (style == "Single Line - Style 21") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "`\u2022.\u00b8\u00b8.\u2022\u00b4\u00b4\u00af`\u2022\u2022._.\u2022" + it + "`\u2022.\u00b8\u00b8.\u2022\u00b4\u00b4\u00af`\u2022\u2022._.\u2022\n" }
    }
    if (style == "Single Line - Style 22") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u00af`\u2022._)" + it + "(\u00af`\u2022._)\n" }
    }
    if (style == "Single Line - Style 23") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00af\u00a8'*\u2022~-.\u00b8\u00b8,.-~*'" + it + "\u00af\u00a8'*\u2022~-.\u00b8\u00b8,.-~*'\n" }
    }
    if (style == "Single Line - Style 24") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "O?\u00b0'\u00a8" + it + "\u00a8'\u00b0?O\n" }
    }
    if (style == "Single Line - Style 25") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00d7?\u00b0\"?`\"\u00b0?\u00d7" + it + "\u00d7?\u00b0\"?`\"\u00b0?\u00d7\n" }
    }
    if (style == "Single Line - Style 26") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a8\u00b0o.O" + it + "O.o\u00b0\u00a8\n" }
    }
    if (style == "Single Line - Style 27") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u00af`\u00b7._.\u00b7[" + it + "]\u00b7._.\u00b7\u00b4\u00af)\n" }
    }
    if (style == "Single Line - Style 28") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00b0o.O" + it + "O.o\u00b0\n" }
    }
    if (style == "Single Line - Style 29") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00d7\u00f7\u00b7.\u00b7\u00b4\u00af`\u00b7)\u00bb" + it + "\u00ab(\u00b7\u00b4\u00af`\u00b7.\u00b7\u00f7\u00d7\n" }
    }
    if (style == "Single Line - Style 30") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00b7 \u00b7\u00b7^v\u00b4\u00af`\u00d7)" + it + "(\u00d7\u00b4\u00af`v^\u00b7\u00b7 \u00b7\n" }
    }
    if (style == "Single Line - Style 31") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { ",.-~*'\u00a8\u00af\u00a8'*\u00b7~-.\u00b8-(_" + it + "_)-,.-~*'\u00a8\u00af\u00a8'*\u00b7~-.\u00b8\n" }
    }
    if (style == "Single Line - Style 32") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "- - --^[" + it + "] ^-- - -\n" }
    }
    // Styles 33 to 60 hand off to the matching decorateLinesStyle function.
    if (style == "Single Line - Style 33") {
        return decorateLinesStyle33(text)
    }
    if (style == "Single Line - Style 34") {
        return decorateLinesStyle34(text)
    }
    if (style == "Single Line - Style 35") {
        return decorateLinesStyle35(text)
    }
    if (style == "Single Line - Style 36") {
        return decorateLinesStyle36(text)
    }
    if (style == "Single Line - Style 37") {
        return decorateLinesStyle37(text)
    }
    if (style == "Single Line - Style 38") {
        return decorateLinesStyle38(text)
    }
    if (style == "Single Line - Style 39") {
        return decorateLinesStyle39(text)
    }
    if (style == "Single Line - Style 40") {
        return decorateLinesStyle40(text)
    }
    if (style == "Single Line - Style 41") {
        return decorateLinesStyle41(text)
    }
    if (style == "Single Line - Style 42") {
        return decorateLinesStyle42(text)
    }
    if (style == "Single Line - Style 43") {
        return decorateLinesStyle43(text)
    }
    if (style == "Single Line - Style 44") {
        return decorateLinesStyle44(text)
    }
    if (style == "Single Line - Style 45") {
        return decorateLinesStyle45(text)
    }
    if (style == "Single Line - Style 46") {
        return decorateLinesStyle46(text)
    }
    if (style == "Single Line - Style 47") {
        return decorateLinesStyle47(text)
    }
    if (style == "Single Line - Style 48") {
        return decorateLinesStyle48(text)
    }
    if (style == "Single Line - Style 49") {
        return decorateLinesStyle49(text)
    }
    if (style == "Single Line - Style 50") {
        return decorateLinesStyle50(text)
    }
    if (style == "Single Line - Style 51") {
        return decorateLinesStyle51(text)
    }
    if (style == "Single Line - Style 52") {
        return decorateLinesStyle52(text)
    }
    if (style == "Single Line - Style 53") {
        return decorateLinesStyle53(text)
    }
    if (style == "Single Line - Style 54") {
        return decorateLinesStyle54(text)
    }
    if (style == "Single Line - Style 55") {
        return decorateLinesStyle55(text)
    }
    if (style == "Single Line - Style 56") {
        return decorateLinesStyle56(text)
    }
    if (style == "Single Line - Style 57") {
        return decorateLinesStyle57(text)
    }
    if (style == "Single Line - Style 58") {
        return decorateLinesStyle58(text)
    }
    if (style == "Single Line - Style 59") {
        return decorateLinesStyle59(text)
    }
    return if (style == "Single Line - Style 60") decorateLinesStyle60(text) else text
}

/**
 * The hc.h_2 built here is the value that throwOnFailure rethrows from.
 */
fun createFailure(exception: Throwable): hc.h_2 = hc.h_2(exception)

fun databaseBuilder(context: Context, klass: Class<*>, name: String?): f2.b0_2 {
    // The name is rejected when bd.i_2.t0(name) is true. The message says null or empty names are
    // refused and points to the in-memory builder.
    require(!bd.i_2.t0(name)) {
        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    return f2.b0_2(context, klass, name)
}

/**
 * Returns 19 restyled copies of text in a fixed order. Each copy rewrites Arabic letters first and
 * Latin letters second, and characters not listed pass through.
 */
fun styledVariants(text: String): Array<String> {
    val list = ArrayList<String>()
    // Each replace runs on the output of the one before, so a later step can rewrite what an
    // earlier step inserted, and reordering a chain changes the result. Classes such as [aA] match
    // both cases, so letter case is lost.
    list.add(
        text.replace("\u0627", "\u0623").replace("\u064a", "\u064a\u0651").replace("\u0643", "\ufb8f")
            .replace("\u0628", "\u0628\u0650").replace("\u0627", "\u0622")
            .replace("\u062a", "\u0650\u0650\u062a\u064b").replace("\u062b", "\u062b\u0650")
            .replace("\u062c", "\u062c\u064c").replace("\u062d", "\u0640\u062d\u0651")
            .replace("\u062e", "\u062e\u0650").replace("\u0633", "\u0633\u064f").replace("\u0634", "\u069c")
            .replace("\u0635", "\u0635\u064e").replace("\u0636", "\u0636\u064b").replace("\u0638", "\u0638\u064e")
            .replace("\u0639", "\u0639\u064b").replace("\u063a", "\u063a\u064b").replace("\u0636", "\u0636\u064b")
            .replace("\u0644", "\u0644\u0640").replace("\u0645", "\u0645\u06c1").replace("\u0646", "\u0646\u06c1")
            .replace("\u0647", "\u0647\u06c1").replace("\u0648", "\u0648\u064f")
            .replace("\u064a", "\u064a\u0651\u0640\u0640").replace(Regex("[aA]"), "\u24d0").replace(Regex("[bB]"), "\u24d1")
            .replace(Regex("[cC]"), "\u00a9").replace(Regex("[dD]"), "\u24d3").replace(Regex("[eE]"), "\u24d4")
            .replace(Regex("[fF]"), "\u24d5").replace(Regex("[gG]"), "\u24d6").replace(Regex("[hH]"), "\u24d7")
            .replace(Regex("[iI]"), "\u24d8").replace(Regex("[jJ]"), "\u24d9").replace(Regex("[kK]"), "\u24da")
            .replace(Regex("[lL]"), "\u24db").replace(Regex("[mM]"), "\u24dc").replace(Regex("[nN]"), "\u24dd")
            .replace(Regex("[oO]"), "\u24de").replace(Regex("[pP]"), "\u24df").replace(Regex("[qQ]"), "\u24e0")
            .replace(Regex("[rR]"), "\u24e1").replace(Regex("[sS]"), "\u24e2").replace(Regex("[tT]"), "\u24e3")
            .replace(Regex("[uU]"), "\u24e4").replace(Regex("[vV]"), "\u24e5").replace(Regex("[wW]"), "\u24e6")
            .replace(Regex("[xX]"), "\u24e7").replace(Regex("[yY]"), "\u24e8").replace(Regex("[zZ]"), "\u24e9")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u064a", "\u064a\u0651").replace("\u0643", "\u0643\u064e")
            .replace("\u0628", "\u0628\u0651\u0640").replace("\u062a", "\u062b\u064b\u0640")
            .replace("\u062b", "\u062a\u064f").replace("\u062c", "\u062c\u064e")
            .replace("\u062d", "\u062d\u064b \u0640").replace("\u062e", "\u062e\u064c \u0640")
            .replace("\u0633", "\u0633\u064b\u0633\u064b\u0640").replace("\u0634", "\u0634\u0651\u0640")
            .replace("\u0635", "\u0635\u0650\u0640").replace("\u0636", "\u0636\u0640")
            .replace("\u0638", "\u0638\u064c\u0640").replace("\u0639", "\u0639\u064e \u0640\u064b")
            .replace("\u063a", "\u063a\u0651 \u0640").replace("\u0636", "\u0636\u0640")
            .replace("\u0644", "\u0644\u064e").replace("\u0645", "\u0645\u0650\u0640")
            .replace("\u0646", "\u0646\u064c").replace("\u0647", "\u0647\u0650").replace("\u0648", "\u0648\u064f")
            .replace("\u064a", "\u064a\u0651").replace(Regex("[aA]"), "A\u2665").replace(Regex("[bB]"), "B\u2665")
            .replace(Regex("[cC]"), "C\u2665").replace(Regex("[dD]"), "D\u2665").replace(Regex("[eE]"), "E\u2665")
            .replace(Regex("[fF]"), "F\u2665").replace(Regex("[gG]"), "G\u2665").replace(Regex("[hH]"), "H\u2665")
            .replace(Regex("[iI]"), "I\u2665").replace(Regex("[jJ]"), "J\u2665").replace(Regex("[kK]"), "K\u2665")
            .replace(Regex("[lL]"), "L\u2665").replace(Regex("[mM]"), "M\u2665").replace(Regex("[nN]"), "N\u2665")
            .replace(Regex("[oO]"), "O\u2665").replace(Regex("[pP]"), "P\u2665").replace(Regex("[qQ]"), "Q\u2665")
            .replace(Regex("[rR]"), "R\u2665").replace(Regex("[sS]"), "S\u2665").replace(Regex("[tT]"), "T\u2665")
            .replace(Regex("[uU]"), "U\u2665").replace(Regex("[vV]"), "V\u2665").replace(Regex("[wW]"), "W\u2665")
            .replace(Regex("[xX]"), "X\u2665").replace(Regex("[yY]"), "Y\u2665").replace(Regex("[zZ]"), "Z\u2665")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u064a", "\u064a\u0651\u06d2\u0640\u0651")
            .replace("\u0643", "\u0643\u06d2\u0640").replace("\u0628", "\u0628\u0651\u06d2\u0640")
            .replace("\u0627", "\u0622").replace("\u062a", "\u062a\u064f\u06d2\u0640")
            .replace("\u062b", "\u062b\u064b\u06d2\u0640").replace("\u062c", "\u062c\u064e\u06d2\u0640")
            .replace("\u062d", "\u062d\u064b\u06d2\u0640").replace("\u062e", "\u062e\u064c\u06d2\u0640")
            .replace("\u0633", "\u0633\u064b\u06d2\u0640").replace("\u0634", "\u0634\u0651\u06d2\u0640")
            .replace("\u0635", "\u0635\u0650\u06d2\u0640").replace("\u0636", "\u0636\u06d2\u0640")
            .replace("\u0638", "\u0638\u064c\u06d2\u0640").replace("\u0639", "\u0639\u064e\u06d2\u0640")
            .replace("\u063a", "\u063a\u0651\u06d2\u0640").replace("\u0636", "\u0636\u06d2\u0640")
            .replace("\u0644", "\u0644\u064e").replace("\u0645", "\u0645\u0650\u06d2\u0640")
            .replace("\u0646", "\u0646\u064c\u06d2\u0640").replace("\u0647", "\u0647\u06d2\u0640\u0650")
            .replace("\u0648", "\u0648\u064f").replace("\u064a", "\u064a\u0651\u06d2\u0640")
            .replace(Regex("[aA]"), "\u0250").replace(Regex("[bB]"), "p").replace(Regex("[cC]"), "\u0254")
            .replace(Regex("[dD]"), "P").replace(Regex("[eE]"), "e").replace(Regex("[fF]"), "\u025f").replace(Regex("[gG]"), "g")
            .replace(Regex("[hH]"), "\u0265").replace(Regex("[iI]"), "!").replace(Regex("[jJ]"), "\u027e")
            .replace(Regex("[kK]"), "\u029e").replace(Regex("[lL]"), "\u05df").replace(Regex("[mM]"), "\u026f")
            .replace(Regex("[nN]"), "U").replace(Regex("[oO]"), "o").replace(Regex("[pP]"), "d").replace(Regex("[qQ]"), "q")
            .replace(Regex("[rR]"), "\u0279").replace(Regex("[sS]"), "s").replace(Regex("[tT]"), "\u0287")
            .replace(Regex("[uU]"), "n").replace(Regex("[vV]"), "\u028c").replace(Regex("[wW]"), "\u028d")
            .replace(Regex("[xX]"), "X").replace(Regex("[yY]"), "\u028e").replace(Regex("[zZ]"), "z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u064a", "\u064a\u06c1").replace("\u0643", "\u0643\u06c1")
            .replace("\u0628", "\u0628\u06c1").replace("\u062a", "\u062a\u06c1").replace("\u062b", "\u062b\u06c1")
            .replace("\u062c", "\u062c\u06c1").replace("\u062d", "\u062d\u06c1").replace("\u062e", "\u062e\u06c1")
            .replace("\u0633", "\u0633\u06c1").replace("\u0634", "\u0634\u06c1").replace("\u0635", "\u0635\u06c1")
            .replace("\u0636", "\u0636\u06c1").replace("\u0638", "\u0638\u06c1").replace("\u0639", "\u0639\u06c1")
            .replace("\u063a", "\u063a\u06c1").replace("\u0636", "\u0636\u06c1").replace("\u0644", "\u0644\u064e")
            .replace("\u0645", "\u0645\u06c1").replace("\u0646", "\u0646\u06c1").replace("\u0647", "\u0647\u06c1")
            .replace("\u0648", "\u0624\u064f").replace(Regex("[aA]"), "\u0251\u0308\u0308")
            .replace(Regex("[bB]"), "\u0432\u0308\u0308").replace(Regex("[cC]"), "c\u0308\u0308")
            .replace(Regex("[dD]"), "d\u0308\u0308").replace(Regex("[eE]"), "e").replace(Regex("[fF]"), "f")
            .replace(Regex("[gG]"), "G\u0308\u0308").replace(Regex("[hH]"), "\u043d\u0308\u0308")
            .replace(Regex("[iI]"), "\u0131\u0308\u0308").replace(Regex("[jJ]"), "j")
            .replace(Regex("[kK]"), "\u043a\u0308\u0308").replace(Regex("[lL]"), "l\u0308\u0308")
            .replace(Regex("[mM]"), "\u043c\u0308\u0308").replace(Regex("[nN]"), "\u0438\u0308\u0308")
            .replace(Regex("[oO]"), "\u03c3\u0308\u0308").replace(Regex("[pP]"), "\u03c1\u0308\u0308")
            .replace(Regex("[qQ]"), "Q\u0308\u0308").replace(Regex("[rR]"), "\u044f\u0308\u0308").replace(Regex("[sS]"), "s")
            .replace(Regex("[tT]"), "\u0442\u0308\u0308").replace(Regex("[uU]"), "\u03c5\u0308\u0308")
            .replace(Regex("[vV]"), "\u03bd\u0308\u0308").replace(Regex("[wW]"), "\u03c9\u0308\u0308")
            .replace(Regex("[xX]"), "x").replace(Regex("[yY]"), "\u0447\u0308\u0308").replace(Regex("[zZ]"), "z\u0308\u0308")
    )
    list.add(
        text.replace("\u0627", "\u0623\u0651").replace("\u0628", "\u0628\u0650").replace("\u062a", "\u062a\u0651")
            .replace("\u062b", "\u062b\u0651").replace("\u062c", "\u062c\u0650").replace("\u062d", "\u062d\u064c")
            .replace("\u062e", "\u062e\u064e").replace("\u062f", "\u062f\u0650").replace("\u0631", "\u0631")
            .replace("\u0632", "\u0632\u0651\u0650").replace("\u0633", "\u0651\u064e\u0633")
            .replace("\u0634", "\u0634\u064d").replace("\u0635", "\u0635\u064c").replace("\u0636", "\u0636")
            .replace("\u0637", "\u0637\u0651").replace("\u0638", "\u0638\u0651").replace("\u0639", "\u0639\u064c")
            .replace("\u063a", "\u063a\u064c").replace("\u0641", "\u0641\u0651\u0650")
            .replace("\u0642", "\u0642\u0650").replace("\u0643", "\u06ab").replace("\u0644", "\u0644\u064e")
            .replace("\u0645", "\u0645\u064e").replace("\u0646", "\u0646\u0650").replace("\u0647", "\u0647\u0650")
            .replace("\u0648", "\u0648\u0650").replace("\u064a", "\u064a\u0651\u0650")
            .replace("\u0630", "\u0630\u0651").replace("\u0629", "\u0629\u0651").replace(Regex("[aA]"), "\uff91")
            .replace(Regex("[bB]"), "\u4e43").replace(Regex("[cC]"), "c").replace(Regex("[dD]"), "d")
            .replace(Regex("[eE]"), "\u4e47").replace(Regex("[fF]"), "\uff77").replace(Regex("[gG]"), "g")
            .replace(Regex("[hH]"), "\u3093").replace(Regex("[iI]"), "\uff89").replace(Regex("[jJ]"), "\uff8c")
            .replace(Regex("[kK]"), "\u30ba").replace(Regex("[lL]"), "\uff9a").replace(Regex("[mM]"), "M")
            .replace(Regex("[nN]"), "\u5200").replace(Regex("[oO]"), "o").replace(Regex("[pP]"), "\uff71")
            .replace(Regex("[qQ]"), "q").replace(Regex("[rR]"), "\u5c3a").replace(Regex("[sS]"), "\u4e02")
            .replace(Regex("[tT]"), "\uff72").replace(Regex("[uU]"), "u").replace(Regex("[vV]"), "\u221a")
            .replace(Regex("[wW]"), "w").replace(Regex("[xX]"), "\uff92").replace(Regex("[yY]"), "\uff98")
            .replace(Regex("[zZ]"), "\u4e59")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0640\u07a2\u07a2\u0640")
            .replace("\u062a", "\u062a\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062b", "\u062b\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062c", "\u062c\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062d", "\u062d\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062e", "\u062e\u0640\u07a2\u07a2\u0640").replace("\u062f", "\u0689")
            .replace("\u0631", "\u0631").replace("\u0632", "\u0692\u064d")
            .replace("\u0633", "\u0633\u0640\u07a2\u07a2\u0640")
            .replace("\u0634", "\u0634\u0640\u07a2\u07a2\u0640\u0640\u0640")
            .replace("\u0635", "\u0635\u0640\u07a2\u07a2\u0640").replace("\u0636", "\u0636")
            .replace("\u0637", "\u0637\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0638", "\u0638\u0640\u07a2\u07a2\u0640")
            .replace("\u0639", "\u0639\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u063a", "\u063a\u0640\u07a2\u07a2\u0640").replace("\u0641", "\u0641\u0640\u07a2\u07a2\u0640")
            .replace("\u0642", "\u0642\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0643", "\u0643\u0640\u07a2\u07a2\u0640")
            .replace("\u0644", "\u0644\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0645", "\u0645\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0646", "\u0646\u0640\u07a2\u07a2\u0640").replace("\u0647", "\u0647\u0640\u07a2\u07a2\u0640")
            .replace("\u0648", "\u06c5").replace("\u064a", "\u064a\u0640\u07a2\u07a2\u0640")
            .replace("\u0630", "\u068f").replace("\u0629", "\u0629\u0651").replace(Regex("[aA]"), "\u039b")
            .replace(Regex("[bB]"), "B").replace(Regex("[cC]"), "\u1103").replace(Regex("[dD]"), "D")
            .replace(Regex("[eE]"), "\u03a3").replace(Regex("[fF]"), "F").replace(Regex("[gG]"), "G")
            .replace(Regex("[hH]"), "\u0389").replace(Regex("[iI]"), "I").replace(Regex("[jJ]"), "J").replace(Regex("[kK]"), "K")
            .replace(Regex("[lL]"), "\u1102").replace(Regex("[mM]"), "M").replace(Regex("[nN]"), "\u041f")
            .replace(Regex("[oO]"), "\u04e8").replace(Regex("[pP]"), "P").replace(Regex("[qQ]"), "Q")
            .replace(Regex("[rR]"), "\u042f").replace(Regex("[sS]"), "S").replace(Regex("[tT]"), "T")
            .replace(Regex("[uU]"), "\u0426").replace(Regex("[vV]"), "V").replace(Regex("[wW]"), "\u0429")
            .replace(Regex("[xX]"), "X").replace(Regex("[yY]"), "Y").replace(Regex("[zZ]"), "Z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0640\u263b\u0640")
            .replace("\u062a", "\u062a\u0640\u263b\u0640").replace("\u062b", "\u062b\u0640\u263b\u0640")
            .replace("\u062c", "\u062c\u0640\u263b\u0640").replace("\u062d", "\u062d\u0640\u263b\u0640")
            .replace("\u062e", "\u062e\u0640\u263b\u0640").replace("\u062f", "\u062f").replace("\u0631", "\u0631")
            .replace("\u0632", "\u0692\u064d\u0650").replace("\u0633", "\u0633\u0640\u263b\u0640")
            .replace("\u0634", "\u0634\u0640\u263b\u0640").replace("\u0635", "\u0635\u0640\u263b\u0640")
            .replace("\u0636", "\u0636").replace("\u0637", "\u0637\u0640\u263b\u0640")
            .replace("\u0638", "\u0638\u0640\u263b\u0640").replace("\u0639", "\u0639\u0640\u263b\u0640")
            .replace("\u063a", "\u063a\u0640\u263b\u0640").replace("\u0641", "\u0641\u0640\u263b\u0640")
            .replace("\u0642", "\u0642\u0640\u263b\u0640").replace("\u0643", "\u0643\u0640\u263b\u0640")
            .replace("\u0644", "\u0644\u0640\u263b\u0640").replace("\u0645", "\u0645\u0640\u263b\u0640")
            .replace("\u0646", "\u0646\u0640\u263b\u0640").replace("\u0647", "\u0647\u0640\u263b\u0640")
            .replace("\u0648", "\u06c5").replace("\u064a", "\u064a\u0640\u263b\u0640")
            .replace("\u0630", "\u0630\u0651").replace("\u0629", "\u0629\u0651").replace(Regex("[aA]"), "\u0251\u0360")
            .replace(Regex("[bB]"), "\u0432\u0360").replace(Regex("[cC]"), "c\u0360").replace(Regex("[dD]"), "d\u0360")
            .replace(Regex("[eE]"), "e").replace(Regex("[fF]"), "f").replace(Regex("[gG]"), "G\u0360")
            .replace(Regex("[hH]"), "\u043d\u0360").replace(Regex("[iI]"), "\u0131\u0360")
            .replace(Regex("[jJ]"), "J\u0323\u0323\u0323\u0323\u0325").replace(Regex("[kK]"), "\u043a\u0360")
            .replace(Regex("[lL]"), "l\u0360").replace(Regex("[mM]"), "\u043c\u0360").replace(Regex("[nN]"), "\u0438\u0360")
            .replace(Regex("[oO]"), "\u03c3\u0360").replace(Regex("[pP]"), "\u03c1\u0360").replace(Regex("[qQ]"), "Q\u0360")
            .replace(Regex("[rR]"), "\u044f\u0360").replace(Regex("[sS]"), "s").replace(Regex("[tT]"), "T")
            .replace(Regex("[uU]"), "u").replace(Regex("[vV]"), "v").replace(Regex("[wW]"), "w")
            .replace(Regex("[xX]"), "X\u0323\u0323\u0323\u0323\u0325")
            .replace(Regex("[yY]"), "Y\u0323\u0323\u0323\u0323\u0325").replace(Regex("[zZ]"), "Z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0640,\u0640")
            .replace("\u062a", "\u062a\u0640,\u0640").replace("\u062b", "\u062b\u0640,\u0640")
            .replace("\u062c", "\u062c\u0640,\u0640").replace("\u062d", "\u062d\u0640,\u0640")
            .replace("\u062e", "\u062e\u0640,\u0640").replace("\u062f", "\u0689").replace("\u0631", "\u0631")
            .replace("\u0632", "\u0692\u064d").replace("\u0633", "\u0633\u0640,\u0640")
            .replace("\u0634", "\u0634\u0640,\u0640").replace("\u0635", "\u0635\u0640,\u0640")
            .replace("\u0636", "\u0636").replace("\u0637", "\u0637\u0640,\u0640")
            .replace("\u0638", "\u0638\u0640,\u0640").replace("\u0639", "\u0639\u0640,\u0640")
            .replace("\u063a", "\u063a\u0640,\u0640").replace("\u0641", "\u0641\u0640,\u0640")
            .replace("\u0642", "\u0642\u0640,\u0640").replace("\u0643", "\u0643\u0640,\u0640")
            .replace("\u0644", "\u0644\u0640,\u0640").replace("\u0645", "\u0645\u0640,\u0640")
            .replace("\u0646", "\u0646\u0640,\u0640").replace("\u0647", "\u0647\u0640,\u0640")
            .replace("\u0648", "\u06c5").replace("\u064a", "\u064a\u0640,\u0640").replace("\u0630", "\u068f")
            .replace("\u0629", "\u0629\u0651").replace(Regex("[aA]"), "\u03b1").replace(Regex("[bB]"), "\u0432")
            .replace(Regex("[cC]"), "\u00a2").replace(Regex("[dD]"), "\u2202").replace(Regex("[eE]"), "\u0454")
            .replace(Regex("[fF]"), "\u0192").replace(Regex("[gG]"), "g").replace(Regex("[hH]"), "\u043d")
            .replace(Regex("[iI]"), "\u03b9").replace(Regex("[jJ]"), "\u05e0").replace(Regex("[kK]"), "\u043a")
            .replace(Regex("[lL]"), "\u2113").replace(Regex("[mM]"), "\u043c").replace(Regex("[nN]"), "\u03b7")
            .replace(Regex("[oO]"), "\u03c3").replace(Regex("[pP]"), "\u03c1").replace(Regex("[qQ]"), "q")
            .replace(Regex("[rR]"), "\u044f").replace(Regex("[sS]"), "\u0455").replace(Regex("[tT]"), "\u0442")
            .replace(Regex("[uU]"), "\u03c5").replace(Regex("[vV]"), "\u03bd").replace(Regex("[wW]"), "\u03c9")
            .replace(Regex("[xX]"), "\u03c7").replace(Regex("[yY]"), "\u0443").replace(Regex("[zZ]"), "z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0652").replace("\u062a", "\u062a\u064c")
            .replace("\u062b", "\u062b\u0652").replace("\u062c", "\u062c\u064d").replace("\u062d", "\u062d\u064d")
            .replace("\u062e", "\u062e\u0640").replace("\u062f", "\u062f\u0650").replace("\u0631", "\u0631")
            .replace("\u0632", "\u0692\u064d").replace("\u0633", "\u0633").replace("\u0634", "\u0634\u064f")
            .replace("\u0635", "\u0635\u064d").replace("\u0636", "\u0636").replace("\u0637", "\u0637\u064f")
            .replace("\u0638", "\u0638\u064b").replace("\u0639", "\u0639").replace("\u063a", "\u063a")
            .replace("\u0641", "\u0641\u064e").replace("\u0642", "\u0642").replace("\u0643", "\u06af")
            .replace("\u0644", "\u0644\u064f").replace("\u0645", "\u0645").replace("\u0646", "\u0646\u0652")
            .replace("\u0647", "\u06c1").replace("\u0648", "\u06c6").replace("\u064a", "\u064a\u064e")
            .replace("\u0630", "\u068f").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u03bb").replace(Regex("[bB]"), "\u00df").replace(Regex("[cC]"), "\u00a2")
            .replace(Regex("[dD]"), "\u0256").replace(Regex("[eE]"), "\u03b5").replace(Regex("[fF]"), "\u0283")
            .replace(Regex("[gG]"), "\u0122").replace(Regex("[hH]"), "\u0127").replace(Regex("[iI]"), "\u03af")
            .replace(Regex("[jJ]"), "\u0135").replace(Regex("[kK]"), "\u03ba").replace(Regex("[lL]"), "\u03b9")
            .replace(Regex("[mM]"), "\u0271").replace(Regex("[nN]"), "\u0274").replace(Regex("[oO]"), "\u0398")
            .replace(Regex("[pP]"), "p").replace(Regex("[qQ]"), "q").replace(Regex("[rR]"), "\u0ab0")
            .replace(Regex("[sS]"), "\u0218").replace(Regex("[tT]"), "\u03c4").replace(Regex("[uU]"), "U")
            .replace(Regex("[vV]"), "\u03bd").replace(Regex("[wW]"), "\u03ce").replace(Regex("[xX]"), "\u03a7")
            .replace(Regex("[yY]"), "Y").replace(Regex("[zZ]"), "z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u067b").replace("\u062a", "\u067a")
            .replace("\u062b", "\u067d").replace("\u062c", "\u0684").replace("\u062d", "\ufb78")
            .replace("\u062e", "\u0681").replace("\u062f", "\u068a").replace("\u0631", "\u0631")
            .replace("\u0632", "\ufeb0").replace("\u0633", "\u069b").replace("\u0634", "\u0634\u064f")
            .replace("\u0635", "\u0635\u064b").replace("\u0636", "\u0636").replace("\u0637", "\u0637\u064f")
            .replace("\u0638", "\u0638\u064b").replace("\u0639", "\u0639\u064c").replace("\u063a", "\u063a\u064d")
            .replace("\u0641", "\u0641\u064f").replace("\u0642", "\u0642\u064c").replace("\u0643", "\u06aa")
            .replace("\u0644", "\u0644\u064f").replace("\u0645", "\u0645\u0652").replace("\u0646", "\u0646\u0652")
            .replace("\u0647", "\u06c1").replace("\u0648", "\u0648\u064f").replace("\u064a", "\u064a\u064f")
            .replace("\u0630", "\u068f").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u00e0").replace(Regex("[bB]"), "\u0402").replace(Regex("[cC]"), "\u0107")
            .replace(Regex("[dD]"), "\u010f").replace(Regex("[eE]"), "\u00eb").replace(Regex("[fF]"), "\u222b")
            .replace(Regex("[gG]"), "\u011d").replace(Regex("[hH]"), "\u0127").replace(Regex("[iI]"), "\u012f")
            .replace(Regex("[jJ]"), "\u0408").replace(Regex("[kK]"), "\u049b").replace(Regex("[lL]"), "\u013f")
            .replace(Regex("[mM]"), "m").replace(Regex("[nN]"), "\u014b").replace(Regex("[oO]"), "\u00f0")
            .replace(Regex("[pP]"), "\u03c1").replace(Regex("[qQ]"), "\u0398").replace(Regex("[rR]"), "\u044f")
            .replace(Regex("[sS]"), "\u015b").replace(Regex("[tT]"), "\u0165").replace(Regex("[uU]"), "\u05e2")
            .replace(Regex("[vV]"), "V").replace(Regex("[wW]"), "\u1e81").replace(Regex("[xX]"), "\u05d0")
            .replace(Regex("[yY]"), "y").replace(Regex("[zZ]"), "\u017a")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u064b").replace("\u062a", "\u062a\u064c\u0640")
            .replace("\u062b", "\u062b\u064b\u0640").replace("\u062c", "\u062c\u0651\u0640")
            .replace("\u062d", "\u062d\u064b").replace("\u062e", "\u062e\u0650\u0640")
            .replace("\u062f", "\u062f\u064d").replace("\u0631", "\u0631").replace("\u0632", "\ufeb0")
            .replace("\u0633", "\u0633\u0650\u0640").replace("\u0634", "\u0634\u064f\u0640")
            .replace("\u0635", "\u0635\u0651\u0640").replace("\u0636", "\u0636\u064b\u0640")
            .replace("\u0637", "\u0637\u0650").replace("\u0638", "\u0638\u064f").replace("\u0639", "\u0639\u064c")
            .replace("\u063a", "\u063a\u064f").replace("\u0641", "\u0641\u064f\u0640")
            .replace("\u0642", "\u0642\u064f").replace("\u0643", "\u06a9\u0652").replace("\u0644", "\u0644\u064e")
            .replace("\u0645", "\u0645\u064b").replace("\u0646", "\u0646\u0650")
            .replace("\u0647", "\u0647\u0651\u0640").replace("\u0648", "\u0648\u064c").replace("\u064a", "\u064a")
            .replace("\u0630", "\u0630\u0650").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u01fa").replace(Regex("[bB]"), "\u0411").replace(Regex("[cC]"), "\u010d")
            .replace(Regex("[dD]"), "\u0110").replace(Regex("[eE]"), "\u03ad").replace(Regex("[fF]"), "\u0192")
            .replace(Regex("[gG]"), "G").replace(Regex("[hH]"), "H").replace(Regex("[iI]"), "\u0390")
            .replace(Regex("[jJ]"), "\u0408").replace(Regex("[kK]"), "\u040c").replace(Regex("[lL]"), "\u0140")
            .replace(Regex("[mM]"), "m").replace(Regex("[nN]"), "\u0418").replace(Regex("[oO]"), "\u0424")
            .replace(Regex("[pP]"), "\u03c1").replace(Regex("[qQ]"), "\u0398").replace(Regex("[rR]"), "\u044f")
            .replace(Regex("[sS]"), "\u015b").replace(Regex("[tT]"), "\u0165").replace(Regex("[uU]"), "\u05e2")
            .replace(Regex("[vV]"), "V").replace(Regex("[wW]"), "\u1e81").replace(Regex("[xX]"), "\u05d0")
            .replace(Regex("[yY]"), "y").replace(Regex("[zZ]"), "\u017a")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0651\u0640").replace("\u062a", "\u062a\u064f")
            .replace("\u062b", "\u062b\u064b\u0640").replace("\u062c", "\u062c\u064e \u0640")
            .replace("\u062d", "\u062d\u064b \u0640").replace("\u062e", "\u062e\u064c \u0640")
            .replace("\u062f", "\u062f\u064f").replace("\u0631", "\u0631").replace("\u0632", "\u0632\u064e")
            .replace("\u0633", "\u0633\u064b\u0633\u064b\u0640").replace("\u0634", "\u0634\u0651\u0640")
            .replace("\u0635", "\u0635\u0650\u0640").replace("\u0636", "\u0636\u064b\u0640")
            .replace("\u0637", "\u0637\u064c").replace("\u0638", "\u0638\u064c\u0640")
            .replace("\u0639", "\u0639\u064e \u0640").replace("\u063a", "\u063a\u0651 \u0640")
            .replace("\u0641", "\u0641\u064f").replace("\u0642", "\u0642\u064e").replace("\u0643", "\u0643")
            .replace("\u0644", "\u0644\u064e").replace("\u0645", "\u0645\u0650").replace("\u0646", "\u0646\u0650")
            .replace("\u0647", "\u0647\u0650").replace("\u0648", "\u0648\u0650").replace("\u064a", "\u064a\u0651")
            .replace("\u0630", "\u0630\u0650").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u0e2e").replace(Regex("[bB]"), "\u044a").replace(Regex("[cC]"), "\u0109")
            .replace(Regex("[dD]"), "\u03b4").replace(Regex("[eE]"), "\u0115").replace(Regex("[fF]"), "\u0192")
            .replace(Regex("[gG]"), "\u0123").replace(Regex("[hH]"), "\u0452").replace(Regex("[iI]"), "\u0e40")
            .replace(Regex("[jJ]"), "\u0135").replace(Regex("[kK]"), "\u049b").replace(Regex("[lL]"), "\u00a3")
            .replace(Regex("[mM]"), "m").replace(Regex("[nN]"), "\u0e2b").replace(Regex("[oO]"), "\u1ee1")
            .replace(Regex("[pP]"), "\u05e7").replace(Regex("[qQ]"), "\u0398").replace(Regex("[rR]"), "\u0453")
            .replace(Regex("[sS]"), "\u015f").replace(Regex("[tT]"), "\u03c4").replace(Regex("[uU]"), "\u0446")
            .replace(Regex("[vV]"), "\u03c5").replace(Regex("[wW]"), "\u03ce").replace(Regex("[xX]"), "\u03c7")
            .replace(Regex("[yY]"), "\u03b3").replace(Regex("[zZ]"), "\u017c")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0652").replace("\u062a", "\u062a\u064c")
            .replace("\u062b", "\u062b\u0652").replace("\u062c", "\u062c\u064d").replace("\u062d", "\u062d\u064d")
            .replace("\u062e", "\u062e\u0640").replace("\u062f", "\u062f\u0650").replace("\u0631", "\u0631\u064d")
            .replace("\u0632", "\u0632\u064e").replace("\u0633", "\u0633").replace("\u0634", "\u0634\u064f")
            .replace("\u0635", "\u0635\u064d").replace("\u0636", "\u0636").replace("\u0637", "\u0637\u064f")
            .replace("\u0638", "\u0638\u064b").replace("\u0639", "\u0639\u064d").replace("\u063a", "\u063a")
            .replace("\u0641", "\u0641\u064e").replace("\u0642", "\u0642").replace("\u0643", "\u06af")
            .replace("\u0644", "\u0644\u064f").replace("\u0645", "\u0645\u0650").replace("\u0646", "\u0646\u0652")
            .replace("\u0647", "\u0647\u0650").replace("\u0648", "\u06c6").replace("\u064a", "\u064a\u064e")
            .replace("\u0630", "\u0630\u0650").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u00c2").replace(Regex("[bB]"), "\u00df").replace(Regex("[cC]"), "\u0108")
            .replace(Regex("[dD]"), "\u00d0").replace(Regex("[eE]"), "\u0404").replace(Regex("[fF]"), "\u0192")
            .replace(Regex("[gG]"), "\u011e").replace(Regex("[hH]"), "\u0126").replace(Regex("[iI]"), "\u012a")
            .replace(Regex("[jJ]"), "\u029d").replace(Regex("[kK]"), "\u049a").replace(Regex("[lL]"), "\u013f")
            .replace(Regex("[mM]"), "\u043c").replace(Regex("[nN]"), "\u0418").replace(Regex("[oO]"), "\u00d8")
            .replace(Regex("[pP]"), "\u05e7").replace(Regex("[qQ]"), "\u04a8").replace(Regex("[rR]"), "R")
            .replace(Regex("[sS]"), "\u00a7").replace(Regex("[tT]"), "\u0166").replace(Regex("[uU]"), "\u0426")
            .replace(Regex("[vV]"), "V").replace(Regex("[wW]"), "\u0429").replace(Regex("[xX]"), "X")
            .replace(Regex("[yY]"), "\u10e7").replace(Regex("[zZ]"), "z")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0640\u2665\u0640")
            .replace("\u062a", "\u062a\u0640\u2665\u0640").replace("\u062b", "\u062b\u0640\u2665\u0640")
            .replace("\u062c", "\u062c\u0640\u2665\u0640").replace("\u062d", "\u062d\u0640\u2665\u0640")
            .replace("\u062e", "\u062e\u0640\u2665\u0640").replace("\u062f", "\u062f\u064d")
            .replace("\u0631", "\u0631").replace("\u0632", "\u0632\u064d")
            .replace("\u0633", "\u0633\u0640\u2665\u0640").replace("\u0634", "\u0634\u0640\u2665\u0640")
            .replace("\u0635", "\u0635\u0640\u2665\u0640").replace("\u0636", "\u0636\u0640\u2665\u0640")
            .replace("\u0637", "\u0637\u0640\u2665\u0640").replace("\u0638", "\u0638\u0640\u2665\u0640")
            .replace("\u0639", "\u0639\u0640\u2665\u0640").replace("\u063a", "\u063a\u0640\u2665\u0640")
            .replace("\u0641", "\u0641\u0640\u2665\u0640").replace("\u0642", "\u0642\u0640\u2665\u0640")
            .replace("\u0643", "\u0643\u0640\u2665\u0640").replace("\u0644", "\u0644\u064e")
            .replace("\u0645", "\u0645\u0640\u2665\u0640").replace("\u0646", "\u0646\u0640\u2665\u0640")
            .replace("\u0647", "\u0647\u0651").replace("\u0648", "\u0648\u064c")
            .replace("\u064a", "\u064a\u0640\u2665\u0640").replace("\u0630", "\u0630\u0650")
            .replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf").replace(Regex("[aA]"), "\u0102")
            .replace(Regex("[bB]"), "\u0e3f").replace(Regex("[cC]"), "\u20a1").replace(Regex("[dD]"), "\u0110")
            .replace(Regex("[eE]"), "\u03a3").replace(Regex("[fF]"), "\u20a3").replace(Regex("[gG]"), "\u011c")
            .replace(Regex("[hH]"), "\u0126").replace(Regex("[iI]"), "\u03aa").replace(Regex("[jJ]"), "J")
            .replace(Regex("[kK]"), "\u041a").replace(Regex("[lL]"), "\u0141").replace(Regex("[mM]"), "\u20a5")
            .replace(Regex("[nN]"), "\u20a6").replace(Regex("[oO]"), "\u01fe").replace(Regex("[pP]"), "\u05e7")
            .replace(Regex("[qQ]"), "Q").replace(Regex("[rR]"), "\u0413").replace(Regex("[sS]"), "s")
            .replace(Regex("[tT]"), "\u0166").replace(Regex("[uU]"), "\u01af").replace(Regex("[vV]"), "\u221a")
            .replace(Regex("[wW]"), "\u1e84").replace(Regex("[xX]"), "\u0416").replace(Regex("[yY]"), "\u03a8")
            .replace(Regex("[zZ]"), "\u017d")
    )
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u064b").replace("\u062a", "\u062a\u064c")
            .replace("\u062b", "\u062b\u064b").replace("\u062c", "\u062c\u0651").replace("\u062d", "\u062d\u064b")
            .replace("\u062e", "\u062e\u0650").replace("\u062f", "\u062f\u064d").replace("\u0631", "\u0631")
            .replace("\u0632", "\u0632\u064d").replace("\u0633", "\u0633\u0650").replace("\u0634", "\u0634\u064f")
            .replace("\u0635", "\u0635\u0651").replace("\u0636", "\u0636").replace("\u0637", "\u0637\u0650")
            .replace("\u0638", "\u0638\u064f").replace("\u0639", "\u0639\u064c").replace("\u063a", "\u063a\u064f")
            .replace("\u0641", "\u0641\u064f").replace("\u0642", "\u0642\u064f").replace("\u0643", "\u06a9\u0652")
            .replace("\u0644", "\u0644\u064e").replace("\u0645", "\u0645\u064b").replace("\u0646", "\u0646\u0650")
            .replace("\u0647", "\u0647\u0651").replace("\u0648", "\u0648\u064c").replace("\u064a", "\u064a\u064e")
            .replace("\u0630", "\u0630\u0650").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u0251\u0303\u033e").replace(Regex("[bB]"), "\u0432\u0303\u033e")
            .replace(Regex("[cC]"), "c\u0303\u033e").replace(Regex("[dD]"), "d\u0303\u033e").replace(Regex("[eE]"), "\u00e9")
            .replace(Regex("[fF]"), "\u0532").replace(Regex("[gG]"), "G\u0303\u033e")
            .replace(Regex("[hH]"), "\u043d\u0303\u033e").replace(Regex("[iI]"), "\u0131\u0303\u033e")
            .replace(Regex("[jJ]"), "J").replace(Regex("[kK]"), "\u043a\u0303\u033e").replace(Regex("[lL]"), "l\u0303\u033e")
            .replace(Regex("[mM]"), "\u043c\u0303\u033e").replace(Regex("[nN]"), "\u0438\u0303\u033e")
            .replace(Regex("[oO]"), "\u03c3\u0303\u033e").replace(Regex("[pP]"), "\u03c1\u0303\u033e")
            .replace(Regex("[qQ]"), "Q\u0303\u033e").replace(Regex("[rR]"), "\u044f\u0303\u033e")
            .replace(Regex("[sS]"), "\u0455").replace(Regex("[tT]"), "\u0442\u0303\u033e")
            .replace(Regex("[uU]"), "\u03c5\u0303\u033e").replace(Regex("[vV]"), "\u03bd\u0303\u033e")
            .replace(Regex("[wW]"), "\u03c9\u0303\u033e").replace(Regex("[xX]"), "x\u0303\u033e")
            .replace(Regex("[yY]"), "\u0447\u0303\u033e").replace(Regex("[zZ]"), "z\u0303\u033e")
    )
    list.add(
        text.replace("\u0627", "\u0671").replace("\u0628", "\u0628\u0651\u06d2\u0640 \u0640")
            .replace("\u062a", "\u062a\u064f\u06d2\u0640").replace("\u062b", "\u062b\u064b\u06d2\u0640")
            .replace("\u062c", "\u062c\u064e\u06d2\u0640").replace("\u062d", "\u062d\u064b\u06d2\u0640")
            .replace("\u062e", "\u062e\u064c\u06d2\u0640").replace("\u062f", "\u062f\u064f")
            .replace("\u0631", "\u0631").replace("\u0632", "\u0632\u064d")
            .replace("\u0633", "\u0633\u064b\u06d2\u0640").replace("\u0634", "\u0634\u0651\u06d2\u0640")
            .replace("\u0635", "\u0635\u0650\u06d2\u0640").replace("\u0636", "\u0636")
            .replace("\u0637", "\u0637\u064c\u06d2\u0640").replace("\u0638", "\u0638\u064c\u06d2\u0640")
            .replace("\u0639", "\u0639\u064e\u06d2\u0640").replace("\u063a", "\u063a\u0651\u06d2\u0640")
            .replace("\u0641", "\u0641\u064f\u06d2\u0640").replace("\u0642", "\u0642\u064e\u06d2\u0640")
            .replace("\u0643", "\u0643\u06d2\u0640").replace("\u0644", "\u0644\u064e")
            .replace("\u0645", "\u0645\u0650\u06d2\u0640").replace("\u0646", "\u0646\u064c\u06d2\u0640")
            .replace("\u0647", "\u0647\u06d2\u0640\u0650").replace("\u0648", "\u0648\u064c")
            .replace("\u064a", "\u064a\u0651\u06d2\u0640").replace("\u0630", "\u0630\u064c")
            .replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf").replace(Regex("[aA]"), "\u0102")
            .replace(Regex("[bB]"), "\u0e3f").replace(Regex("[cC]"), "\u20a1").replace(Regex("[dD]"), "\u0110")
            .replace(Regex("[eE]"), "\u03a3").replace(Regex("[fF]"), "\u20a3").replace(Regex("[gG]"), "\u011c")
            .replace(Regex("[hH]"), "\u0126").replace(Regex("[iI]"), "\u03aa").replace(Regex("[jJ]"), "J")
            .replace(Regex("[kK]"), "\u041a").replace(Regex("[lL]"), "\u0141").replace(Regex("[mM]"), "\u20a5")
            .replace(Regex("[nN]"), "\u20a6").replace(Regex("[oO]"), "\u01fe").replace(Regex("[pP]"), "\u05e7")
            .replace(Regex("[qQ]"), "Q").replace(Regex("[rR]"), "\u0413").replace(Regex("[sS]"), "s")
            .replace(Regex("[tT]"), "\u0166").replace(Regex("[uU]"), "\u01af").replace(Regex("[vV]"), "\u221a")
            .replace(Regex("[wW]"), "\u1e84").replace(Regex("[xX]"), "\u0416").replace(Regex("[yY]"), "\u03a8")
            .replace(Regex("[zZ]"), "\u017d")
    )
    // This last replace runs after every letter has been substituted, so it also rewrites
    // sequences that the Arabic-letter steps above inserted.
    list.add(
        text.replace("\u0627", "\u0622").replace("\u0628", "\u0628\u0640\u07a2\u07a2\u0640")
            .replace("\u062a", "\u062a\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062b", "\u062b\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062c", "\u062c\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062d", "\u062d\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u062e", "\u062e\u0640\u07a2\u07a2\u0640").replace("\u062f", "\u0689")
            .replace("\u0631", "\u0631").replace("\u0632", "\u0692\u064d")
            .replace("\u0633", "\u0633\u0640\u07a2\u07a2\u0640")
            .replace("\u0634", "\u0634\u0640\u07a2\u07a2\u0640\u0640\u0640")
            .replace("\u0635", "\u0635\u0640\u07a2\u07a2\u0640").replace("\u0636", "\u0636")
            .replace("\u0637", "\u0637\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0638", "\u0638\u0640\u07a2\u07a2\u0640")
            .replace("\u0639", "\u0639\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u063a", "\u063a\u0640\u07a2\u07a2\u0640").replace("\u0641", "\u0641\u0640\u07a2\u07a2\u0640")
            .replace("\u0642", "\u0642\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0643", "\u0643\u0640\u07a2\u07a2\u0640")
            .replace("\u0644", "\u0644\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0645", "\u0645\u0640\u07a2\u07a2\u0640\u0640")
            .replace("\u0646", "\u0646\u0640\u07a2\u07a2\u0640").replace("\u0647", "\u0647\u0640\u07a2\u07a2\u0640")
            .replace("\u0648", "\u06c5").replace("\u064a", "\u064a\u0640\u07a2\u07a2\u0640")
            .replace("\u0630", "\u068f").replace("\u0629", "\u0629\u0651").replace(Regex("[aA]"), "\u0251\u0308\u0308")
            .replace(Regex("[bB]"), "\u0432\u0308\u0308").replace(Regex("[cC]"), "c\u0308\u0308")
            .replace(Regex("[dD]"), "d\u0308\u0308").replace(Regex("[eE]"), "e").replace(Regex("[fF]"), "f")
            .replace(Regex("[gG]"), "G\u0308\u0308").replace(Regex("[hH]"), "\u043d\u0308\u0308")
            .replace(Regex("[iI]"), "\u0131\u0308\u0308").replace(Regex("[jJ]"), "j")
            .replace(Regex("[kK]"), "\u043a\u0308\u0308").replace(Regex("[lL]"), "l\u0308\u0308")
            .replace(Regex("[mM]"), "\u043c\u0308\u0308").replace(Regex("[nN]"), "\u0438\u0308\u0308")
            .replace(Regex("[oO]"), "\u03c3\u0308\u0308").replace(Regex("[pP]"), "\u03c1\u0308\u0308")
            .replace(Regex("[qQ]"), "Q\u0308\u0308").replace(Regex("[rR]"), "\u044f\u0308\u0308").replace(Regex("[sS]"), "s")
            .replace(Regex("[tT]"), "\u0442\u0308\u0308").replace(Regex("[uU]"), "\u03c5\u0308\u0308")
            .replace(Regex("[vV]"), "\u03bd\u0308\u0308").replace(Regex("[wW]"), "\u03c9\u0308\u0308")
            .replace(Regex("[xX]"), "x").replace(Regex("[yY]"), "\u0447\u0308\u0308").replace(Regex("[zZ]"), "z\u0308\u0308")
            .replace(Regex("\u07a2\u07a2"), "\u0787")
    )
    list.add(
        text.replace("\u0627", "\u0671").replace("\u0628", "\u0628\u064f\u0640\u2018\u0640\u064f")
            .replace("\u062a", "\u062a\u064f\u0640\u2018\u0640\u064f")
            .replace("\u062b", "\u064f\u062b\u064f\u0640\u2018\u0640\u064f")
            .replace("\u062c", "\u062c\u064f\u0640\u2018\u0640\u064f")
            .replace("\u062d", "\u062d\u064f\u0640\u2018\u0640\u064f")
            .replace("\u062e", "\u062e\u064f\u0640\u2018\u0640\u064f").replace("\u062f", "\u0689")
            .replace("\u0631", "\u0631").replace("\u0632", "\u0632\u064d")
            .replace("\u0633", "\u0633\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0634", "\u0634\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0635", "\u0635\u064f\u0640\u2018\u0640\u064f").replace("\u0636", "\u0636")
            .replace("\u0637", "\u0637\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0638", "\u0638\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0639", "\u0639\u064f\u0640\u2018\u0640\u064f")
            .replace("\u063a", "\u063a\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0641", "\u0641\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0642", " \u0642\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0643", "\u0643\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0644", "\u0644\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0645", "\u0645\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0646", "\u0646\u064f\u0640\u2018\u0640\u064f")
            .replace("\u0647", "\u0647\u0640\u064f\u2018\u0640\u064f").replace("\u0648", "\u0648\u064c")
            .replace("\u064a", "\u064a\u064f\u0640\u2018\u0640\u064f").replace("\u0630", "\u068f")
            .replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf").replace(Regex("[aA]"), "\u0102")
            .replace(Regex("[bB]"), "\u0e3f").replace(Regex("[cC]"), "\u20a1").replace(Regex("[dD]"), "\u0110")
            .replace(Regex("[eE]"), "\u03a3").replace(Regex("[fF]"), "\u20a3").replace(Regex("[gG]"), "\u011c")
            .replace(Regex("[hH]"), "\u0126").replace(Regex("[iI]"), "\u03aa").replace(Regex("[jJ]"), "J")
            .replace(Regex("[kK]"), "\u041a").replace(Regex("[lL]"), "\u0141").replace(Regex("[mM]"), "\u20a5")
            .replace(Regex("[nN]"), "\u20a6").replace(Regex("[oO]"), "\u01fe").replace(Regex("[pP]"), "\u05e7")
            .replace(Regex("[qQ]"), "Q").replace(Regex("[rR]"), "\u0413").replace(Regex("[sS]"), "s")
            .replace(Regex("[tT]"), "\u0166").replace(Regex("[uU]"), "\u01af").replace(Regex("[vV]"), "\u221a")
            .replace(Regex("[wW]"), "\u1e84").replace(Regex("[xX]"), "\u0416").replace(Regex("[yY]"), "\u03a8")
            .replace(Regex("[zZ]"), "\u017d")
    )
    list.add(
        text.replace("\u0627", "\u0671").replace("\u0628", "\u067b").replace("\u062a", "\u067c")
            .replace("\u062b", "\u067f").replace("\u062c", "\ufb73").replace("\u062d", "\u0640\u062d")
            .replace("\u062e", "\u0685").replace("\u062f", "\u068d").replace("\u0631", "\u0696")
            .replace("\u0632", "\u0692").replace("\u0633", "\u069b").replace("\u0634", "\u069c")
            .replace("\u0635", "\u069d").replace("\u0636", "\u0636").replace("\u0637", "\u0637\u064f\u0640")
            .replace("\u0638", "\u069f").replace("\u0639", "\u0639\u064f").replace("\u063a", "\u06a0")
            .replace("\u0641", "\u06a3").replace("\u0642", "\u06a6").replace("\u0643", "\u06b2")
            .replace("\u0644", "\u06b7").replace("\u0645", "\u0645\u064f").replace("\u0646", "\u06b9")
            .replace("\u0647", "\ufba7").replace("\u0648", "\u0648\u064c").replace("\u064a", "\ufbb1")
            .replace("\u0630", "\u068f").replace("\u0629", "\u0629\u0651").replace("\u0649", "\ufbaf")
            .replace(Regex("[aA]"), "\u0102").replace(Regex("[bB]"), "\u0e3f").replace(Regex("[cC]"), "\u20a1")
            .replace(Regex("[dD]"), "\u0110").replace(Regex("[eE]"), "\u03a3").replace(Regex("[fF]"), "\u20a3")
            .replace(Regex("[gG]"), "\u011c").replace(Regex("[hH]"), "\u0126").replace(Regex("[iI]"), "\u03aa")
            .replace(Regex("[jJ]"), "J").replace(Regex("[kK]"), "\u041a").replace(Regex("[lL]"), "\u0141")
            .replace(Regex("[mM]"), "\u20a5").replace(Regex("[nN]"), "\u20a6").replace(Regex("[oO]"), "\u01fe")
            .replace(Regex("[pP]"), "\u05e7").replace(Regex("[qQ]"), "Q").replace(Regex("[rR]"), "\u0413")
            .replace(Regex("[sS]"), "s").replace(Regex("[tT]"), "\u0166").replace(Regex("[uU]"), "\u01af")
            .replace(Regex("[vV]"), "\u221a").replace(Regex("[wW]"), "\u1e84").replace(Regex("[xX]"), "\u0416")
            .replace(Regex("[yY]"), "\u03a8").replace(Regex("[zZ]"), "\u017d")
    )
    return list.toTypedArray()
}

suspend fun delayMillis(timeMillis: Long) {
    // A zero or negative delay returns without suspending.
    if (timeMillis <= 0L) return
    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        val cont = dd.l_2(1, uCont.intercepted())
        cont.s()
        // For Long.MAX_VALUE nothing is scheduled, so no timer resumes the coroutine.
        if (timeMillis < Long.MAX_VALUE) {
            // The wait is scheduled on the j0_2 that dispatcherOrDefault picks from cont.e.
            dispatcherOrDefault(cont.e).s(timeMillis, cont)
        }
        cont.r()
    }
}

fun dropFtsSyncTriggers(db: m2.c_2) {
    // All trigger names are read and the cursor is closed before any DROP runs, so the schema does
    // not change while sqlite_master is being iterated.
    val triggerNames = buildList {
        db.e("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    for (triggerName in triggerNames) {
        // Only names accepted by bd.i_2.G0 together with the room_fts_content_sync_ prefix are
        // dropped. Other triggers stay.
        if (bd.i_2.G0(triggerName, "room_fts_content_sync_")) {
            // IF EXISTS keeps the statement from failing when the trigger is already gone.
            db.l("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

suspend fun emitAllFromChannel(collector: gd.i_2, channel: u_2, consume: Boolean) {
    // A u1_2 collector is rejected before the try block, so in that case the channel is neither
    // read nor cancelled.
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
        // The failure is kept so that the finally block can pass it on when it cancels the
        // channel.
        cause = e
        throw e
    } finally {
        if (consume) {
            val failure = cause
            // With consume set, success cancels with null and a CancellationException failure is
            // passed as is. Any other failure is wrapped in a new CancellationException with the
            // failure as its cause. The original exception is still rethrown afterwards.
            val cancellation = if (failure == null) null else failure as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(failure) }
            channel.e(cancellation)
        }
    }
}

/**
 * When the context has a job and its b() is false, the exception from G() is thrown, and that job
 * must be an o1_2. A context without a job passes.
 */
fun ensureContextActive(context: CoroutineContext) {
    val job = context[b0_2.b] as e1_2?
    if (job != null && !job.b()) {
        throw (job as o1_2).G()
    }
}

fun enumEntriesOf(entries: Array<Enum<*>>): oc.b_2 = oc.b_2(entries)

/**
 * Searches upward from fragment: each fragment itself, then its primary navigation fragment, then
 * its parent. It then falls back to the fragment's view and then to a dialog window's decor view.
 * If none is found it throws IllegalStateException.
 */
fun findNavController(fragment: l1.a0_2): s1.a0_2 {
    NavHostFragment.r0
    var current: l1.a0_2? = fragment
    while (current != null) {
        if (current is NavHostFragment) {
            return current.f0()
        }
        // The primary navigation fragment is checked before moving to the parent, so a nested host
        // is found before an outer one.
        val primaryNavigationFragment = current.r().y
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.f0()
        }
        current = current.K
    }
    // The view fallback uses fragment itself, not the last fragment visited in the loop.
    val view = fragment.V
    if (view != null) {
        return g6.g_2.o(view)
    }
    // Only an l1.q_2 whose y0 has a window yields a decor view here.
    val dialogDecorView = (fragment as? l1.q_2)?.y0?.window?.decorView
    if (dialogDecorView == null) {
        throw IllegalStateException("Fragment $fragment does not have a NavController set")
    }
    return g6.g_2.o(dialogDecorView)
}

/**
 * 5 * 1024 * 1024 = 5,242,880 bytes, the read limit passed to mark before the parsers run.
 */
private const val MARK_POSITION = 5 * 1024 * 1024
