/*
 * Collects standalone helpers with no shared state between calls: little-endian byte encoding and
 * decoding on streams, zlib compression and decompression with java.util.zip, focus-search
 * geometry on Rect for the four FOCUS_* directions, a Room query that can copy a windowed cursor
 * into memory, small argument checks and clamps, and text decorators. The focus helpers build on
 * one another: isBetterCandidate calls overlapsInDirection and getGapInDirection, and each of them
 * throws IllegalArgumentException for any direction other than the four focus constants. Most text
 * helpers split input on \r?\n and wrap every line in a fixed prefix and suffix. applyTextStyle
 * chooses among them by exact style name, and styledVariants returns one string per
 * character-substitution table.
 */
package com.bumptech.glide

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.os.Build
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

var cacheField: Field? = null
var cacheClassResolved = false

fun throwOnFailure(result: Any?) {
    Result.success(result).getOrThrow()
}

/**
 * Emits the lowest numBytes bytes of data, least significant first, so byte i is (data shr 8*i)
 * and 0xFF. For data 0x1234 and numBytes 2 the stream receives 0x34 and then 0x12. Higher bytes of
 * data are dropped, and numBytes 0 writes nothing. The bytes are gathered in a temporary array so
 * the whole value reaches the stream in one write call.
 */
fun ByteArrayOutputStream.writeLittleEndian(data: Long, numBytes: Int) {
    val bytes = ByteArray(numBytes)
    for (i in 0..< numBytes) {
        // The shift and mask isolate byte i. toInt().toByte() keeps only the low 8 bits, so 0xFF
        // is stored as the Byte -1 but still reaches the stream as the byte 0xFF.
        bytes[i] = ((data shr (i * 8) and 0xFFL).toInt()).toByte()
    }
    write(bytes)
}

/**
 * Only the low 16 bits of data are written. For 70000 (0x11170) the stream gets 0x70 and 0x11, and
 * the bit above them is lost. For -1 the stream gets 0xFF twice.
 */
fun ByteArrayOutputStream.writeShortLittleEndian(data: Int) {
    writeLittleEndian(data.toLong(), numBytes = 2)
}

/**
 * Maps each power of two from 1 to 256 to its exponent, so 16 gives 4 and 256 gives 8. Any other
 * value throws IllegalArgumentException, including 0, negative numbers, 3 and 512.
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
 * Tells whether otherRect lies in the given direction from rect. For FOCUS_LEFT, otherRect's right
 * edge must be left of rect's right edge (or rect must start at or past otherRect's right edge),
 * and otherRect's left edge must be strictly left of rect's left edge. The other three cases are
 * the same test turned toward their side. Example going left, with rect left 100 and right 200 and
 * otherRect left 0 and right 80: 200 > 80 and 100 > 0, so true. A rect identical to rect is never
 * a candidate, because the strict comparison on the far edge fails.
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
 * Measures the distance from rect's leading edge to otherRect's facing edge. Going left from
 * rect.left 100 to otherRect.right 80 gives 20. Rects that overlap in that direction give a
 * negative raw value, which coerceAtLeast turns into 0, so callers never see a negative gap.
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
 * Measures misalignment across the direction of travel. For left and right it is the absolute
 * difference of the vertical centres, and for up and down that of the horizontal centres. Centres
 * use integer division: a rect with top 0 and height 5 has centre 2. Rects with top 0 and height
 * 50 and with top 40 and height 20 give |25 - 50| = 25.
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
 * Returns this unchanged when context is exactly EmptyCoroutineContext. Otherwise it folds every
 * element of context onto this one at a time with +. As a result, an element of context replaces
 * any element of this that has the same key; a dispatcher in context, for instance, wins over one
 * already in this.
 */
fun CoroutineContext.plusContext(context: CoroutineContext): CoroutineContext =
                if (context == EmptyCoroutineContext) this else
                    context.fold(this) { acc, element ->
        acc + element
    }

/**
 * Runs the query through RoomDatabase.query with no cancellation signal. When copyIfWindowed is
 * set and the result is an AbstractWindowedCursor, it may read every row into an in-memory
 * MatrixCursor, so the result no longer depends on the cursor window. Any other cursor is returned
 * as is, and so is a windowed one whose window already holds every row on API 23 or above.
 */
fun queryAsUnwindowedCursor(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, copyIfWindowed: Boolean): Cursor {
    val cursor = db.query(sqLiteQuery, null)
    if (copyIfWindowed && cursor is AbstractWindowedCursor) {
        // Counts the rows already held in the window when one exists. Without a window it falls
        // back to count, which makes rows < count false, so then only the API-level test can
        // trigger a copy.
        val rows: Int = if (cursor.hasWindow()) cursor.window.numRows else cursor.count
        // A copy is always made below API 23. From API 23 on, it is made only when the window
        // holds fewer rows than the full result, for example 2000 of 5000 rows.
        if (Build.VERSION.SDK_INT < 23 || rows < cursor.count) {
            // use closes the original cursor once the copy is built, and also if any getter
            // throws, so only the MatrixCursor leaves this branch.
            return cursor.use {
                // The copy keeps the source column names in the same order, so column indexes stay
                // valid for the caller; count is only an initial capacity.
                val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
                // The freshly returned cursor sits before its first row, so the first moveToNext
                // lands on row 0 and the loop visits every row once.
                while (cursor.moveToNext()) {
                    val arr = arrayOfNulls<Any>(cursor.columnCount)
                    var i = 0
                    val endIndex = cursor.columnCount
                    while (i < endIndex) {
                        // Each value keeps its SQLite storage class: integers as Long, floats as
                        // Double, text as String, blobs as ByteArray and NULL as null. The
                        // MatrixCursor therefore reports the same getType results as the source.
                        // Any other type code ends the copy with IllegalStateException.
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
    // Reached for non-windowed cursors, when copyIfWindowed is false, and for complete windows on
    // newer APIs; closing this cursor is then the caller's job.
    return cursor
}

/**
 * InputStream.read may return fewer bytes than requested, so the loop keeps asking for only the
 * remaining count at the current offset until bytesToRead bytes are in. A -1 before that point
 * fails check with IllegalStateException. bytesToRead 0 returns an empty array without touching
 * the stream, and a negative value throws NegativeArraySizeException when the array is created.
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
 * Decompresses the next totalRead compressed bytes of this stream into a buffer of exactly
 * decompressedSize bytes, feeding the Inflater in chunks of up to 2048 bytes. Afterwards the bytes
 * counted must equal totalRead and the Inflater must be finished; otherwise IllegalStateException
 * is thrown. Inflater.end in the finally block releases its native memory on every path, including
 * failures.
 */
fun FileInputStream.inflateBytes(totalRead: Int, decompressedSize: Int): ByteArray {

    val inflater = Inflater()
    try {
        // The output size is fixed up front. inflate never writes past it, so data that expands
        // beyond decompressedSize leaves the Inflater unfinished, and the finished check below
        // fails.
        val inflated = ByteArray(decompressedSize)
        val inBuffer = ByteArray(2048)
        var totalInflatedBytesRead = 0
        var totalBytesRead = 0
        // The loop stops at the first of three events: the end of the compressed data, a request
        // for a preset dictionary, or totalRead bytes counted.
        while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < totalRead) {
            // Each read asks for a full 2048-byte buffer, not just what is left of totalRead, and
            // its whole return value is counted. The equality check after the loop therefore
            // passes only when the reads add up to exactly totalRead, for example 2048 + 952 for
            // totalRead 3000.
            val inflateBytesRead = this.read(inBuffer)
            check(inflateBytesRead >= 0) { "Invalid zip data. Stream ended after \$totalBytesRead bytes. Expected $totalRead bytes" }
            // The bytes just read become the Inflater's input for the single inflate call below.
            inflater.setInput(inBuffer, 0, inflateBytesRead)
            try {
                // Writes at the running output offset and asks for at most the space still free.
                // The return value is the number of bytes produced, and adding it moves the offset
                // so the next chunk continues where this one stopped.
                totalInflatedBytesRead += inflater.inflate(inflated, totalInflatedBytesRead, decompressedSize - totalInflatedBytesRead)
                // Input bytes are counted only after inflate returns normally, so a
                // DataFormatException leaves the count at the previous chunk.
                totalBytesRead += inflateBytesRead
            } catch (e: DataFormatException) {
                // Malformed compressed data surfaces as IllegalStateException with the original
                // message, the same unchecked type the check calls here throw.
                throw IllegalStateException(e.message)
            }
        }
        // With totalRead 3000, reads of 2048 and 952 give 3000 and pass. If the Inflater finishes
        // after the first chunk, the loop ends at 2048 and this check fails.
        check(totalRead == totalBytesRead) { "Didn't read enough bytes during decompression. expected=$totalRead actual=$totalBytesRead" }
        // Fails when the loop stopped for a dictionary request, or when totalRead was reached
        // before the end of the compressed data.
        check(inflater.finished()) { "Inflater did not finish" }

        return inflated
    } finally {
        inflater.end()
    }
}

/**
 * Reads exactly numBytes through readFully, so a short stream throws IllegalStateException, and
 * assembles them least significant byte first. Bytes 0x34 and 0xF2 give 0xF234 = 62004, not a
 * negative number, because each byte is masked with 0xFF before shifting. With numBytes 8 and a
 * top byte of 0x80 or more, the result is a negative Long.
 */
fun InputStream.readLittleEndianLong(numBytes: Int): Long {
    val data = readFully(this, numBytes)

    var tmpValue: Long = 0
    for (i in 0 until numBytes) {
        // Masking stops sign extension of the Byte. Shifting by i * 8 puts byte i in its own 8-bit
        // slot, so the addition never carries between bytes.
        tmpValue += data[i].toLong().and(0xFF) shl (i * 8)
    }

    return tmpValue
}

/**
 * Each decorateLinesStyleNN splits input on \r\n or \n, wraps every line in that function's own
 * prefix and suffix, ends it with \n and joins the lines with no separator. Pattern.split drops
 * trailing empty strings, so "a\n" yields one decorated line, while an empty input still yields a
 * single line holding just the prefix and suffix. The pattern is compiled again on every call.
 */
fun decorateLinesStyle33(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2022" + it + "\u2022\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2022\n" }
/**
 * Like style 33, the same string is used before and after each line.
 */
fun decorateLinesStyle34(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "`\u00b7.\u00b8\u00b8.\u00b7\u00b4\u00b4\u00af`\u00b7\u00b7._.\u00b7" + it + "`\u00b7.\u00b8\u00b8.\u00b7\u00b4\u00b4\u00af`\u00b7\u00b7._.\u00b7\n" }
/**
 * Same prefix and suffix string, so the line sits inside a symmetric pair of identical frames.
 */
fun decorateLinesStyle35(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "(\u00af`\u00b7._)" + it + "(\u00af`\u00b7._)\n" }
fun decorateLinesStyle36(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00af\u00a8'*\u00b7~-.\u00b8\u00b8,.-~*'" + it + "\u00af\u00a8'*\u00b7~-.\u00b8\u00b8,.-~*'\n" }
/**
 * Here prefix and suffix are different strings, so the frame on each side of a line is not the
 * same text.
 */
fun decorateLinesStyle37(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "O\u00ba\u00b0\u2018\u00a8" + it + "\u00a8\u2018\u00b0\u00baO\n" }
/**
 * The suffix is the prefix followed by one more code point, so each line ends one character longer
 * on the right than it starts on the left.
 */
fun decorateLinesStyle38(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7" + it + "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7\u00b0\n" }
/**
 * The prefix ends in "->" and the suffix starts with "<-", so the line sits between two ASCII
 * arrows.
 */
fun decorateLinesStyle39(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { ".\u00b7\u00b4\u00af`\u00b7->" + it + "<-\u00b7\u00b4\u00af`\u00b7.\n" }
/**
 * The prefix ends in "." and the suffix begins with another code point, so prefix and suffix
 * differ in length.
 */
fun decorateLinesStyle40(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "<((((\u00ba><.\u00b7\u00b4\u00af`\u00b7." + it + "\u00b8.\u00b7\u00b4\u00af`\u00b7.\u00b8><((((\u00ba>\n" }
/**
 * The prefix ends in "^]" and the suffix begins with "[^", so the line sits between ASCII
 * brackets.
 */
fun decorateLinesStyle41(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "- -\u00a4--^]" + it + "[^--\u00a4- -\n" }
/**
 * Prefix and suffix match except for the next-to-last code point of the suffix.
 */
fun decorateLinesStyle42(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "~\u00b2\u00ba\u00ba\u00b2~" + it + "~\u00b2\u00ba\u00ba\u00b3~\n" }
/**
 * All ASCII: "hi" becomes "._|.<(+_+)>.|_.hi._|.<(+_+)>.|_.\n".
 */
fun decorateLinesStyle43(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "._|.<(+_+)>.|_." + it + "._|.<(+_+)>.|_.\n" }
/**
 * All ASCII: "hi" becomes "..|..<(+_hi_+)>..|..\n", the line sitting between "_" characters that
 * close the frame.
 */
fun decorateLinesStyle44(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "..|..<(+_" + it + "_+)>..|..\n" }
fun decorateLinesStyle45(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "-\u00b7=\u00bb\u2021\u00ab=\u00b7-" + it + "-\u00b7=\u00bb\u2021\u00ab=\u00b7-\n" }
/**
 * The prefix ends with "O" and the suffix starts with "O", so the line sits between two letters O.
 */
fun decorateLinesStyle46(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b0o.O" + it + "O.o\u00b0\u2022\n" }
fun decorateLinesStyle47(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2013\u2013\u2013\u2013\u2022(-\u2022" + it + "\u2022-)\u2022\u2013\u2013\u2013\u2013\n" }
fun decorateLinesStyle48(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "(\u00af`\u2022\u00b8\u00b7\u00b4\u00af)" + it + "(\u00af`\u00b7\u00b8\u2022\u00b4\u00af)\n" }
/**
 * The prefix ends with "[" plus one code point and the suffix starts with one code point plus "]",
 * framing the line in brackets.
 */
fun decorateLinesStyle49(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00b7\u00a4(`\u00d7[\u00a4" + it + "\u00a4]\u00d7\u00b4)\u00a4\u00b7\u00b7\n" }
/**
 * The line is wrapped in "[" and "]" inside the outer frame.
 */
fun decorateLinesStyle50(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2014(\u2022\u00b7\u00f7[" + it + "]\u00f7\u00b7\u2022)\u2014\n" }
fun decorateLinesStyle51(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00ef\u00a1\u00f7\u00a1\u00ef\u00b7" + it + "\u00b7\u00ef\u00a1\u00f7\u00a1\u00ef\u00b7\n" }
/**
 * The brackets are "[" before and "]" after the line.
 */
fun decorateLinesStyle52(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7!\u00a6[\u00b7" + it + "\u00b7]\u00a6!\u00b7\n" }
/**
 * The longest symmetric frame of these functions: the same long string is used on both sides.
 */
fun decorateLinesStyle53(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8" + it + "\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8\n" }
fun decorateLinesStyle54(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00bb-(\u00af`v\u00b4\u00af)-\u00bb" + it + "\u00bb-(\u00af`v\u00b4\u00af)-\u00bb\n" }
fun decorateLinesStyle55(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b0l||l\u00b0" + it + "\u00b0l||l\u00b0\n" }
/**
 * The frame contains "(F)(" before the line and ")(F)" after it, so parentheses close around each
 * line.
 */
fun decorateLinesStyle56(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2022\u00b0\u00a4*(\u00af`\u00b0(F)(" + it + ")(F)\u00b0\u00b4\u00af)*\u00a4\u00b0\u2022\n" }
fun decorateLinesStyle57(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u2014\u00a4\u00f7(`[\u00a4*" + it + "*\u00a4]\u00b4)\u00f7\u00a4\u2014\n" }
/**
 * The prefix ends with "[" and the suffix starts with "]", and the suffix also contains a plain
 * space.
 */
fun decorateLinesStyle58(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b8.\u00b4)(`\u00b7[" + it + "]\u00b7\u00b4)(` .\u00b8\n" }
/**
 * The suffix is one code point shorter than the prefix.
 */
fun decorateLinesStyle59(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "\u00b7\u00f7\u00b1\u2021\u00b1" + it + "\u00b1\u2021\u00b1\u00f7\n" }
/**
 * Same seven-character string on both sides of each line.
 */
fun decorateLinesStyle60(input: String): String = "\\r?\\n".toPattern().split(input).joinToString("") { "+*\u00a8^\u00a8*+" + it + "+*\u00a8^\u00a8*+\n" }

/**
 * Returns a new CompletableJob with no parent. It stays active until complete,
 * completeExceptionally or cancel is called on it, and cancelling it reaches only its own
 * children.
 */
fun createJob(): CompletableJob = Job()

/**
 * Decides whether otherRect should be preferred when moving from rect in direction, compared with
 * currentCandidate. It returns false at once unless currentCandidate lies in rect's beam and
 * otherRect does not. After that it returns true for horizontal moves, and for any otherRect not
 * entirely past rect's leading edge. Only vertical moves with otherRect fully past that edge reach
 * the distance comparison at the end.
 */
fun isBetterCandidate(
    direction: Int,
    rect: Rect,
    currentCandidate: Rect,
    otherRect: Rect,
): Boolean {
    val currentCandidateOverlapInDirection = overlapsInDirection(direction, rect, currentCandidate)
    val otherRectOverlapInDirection = overlapsInDirection(direction, rect, otherRect)

    // Going up, an otherRect that shares rect's column is in the beam, so this returns false. A
    // currentCandidate outside the column also returns false here.
    if (otherRectOverlapInDirection || !currentCandidateOverlapInDirection) {
        return false
    }

    // True when otherRect is not entirely beyond rect's leading edge in direction, for example
    // going up with rect.top 100 and otherRect.bottom 120.
    val overlaps = when (direction) {
        FOCUS_LEFT -> rect.left < otherRect.right
        FOCUS_RIGHT -> rect.right > otherRect.left
        FOCUS_UP -> rect.top < otherRect.bottom
        FOCUS_DOWN -> rect.bottom > otherRect.top
        else -> throw IllegalArgumentException(
            "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }

    // Horizontal moves return true as soon as the beam test has passed, so the comparison below
    // applies only to FOCUS_UP and FOCUS_DOWN.
    if (overlaps ||
        (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)
    ) {
        return true
    }

    // The gap from rect's leading edge to currentCandidate, which is 0 when they overlap.
    val distanceToCurrentCandidate = getGapInDirection(direction, rect, currentCandidate)
    // fudge is how far otherRect's far edge lies beyond rect's matching edge, and never less than
    // 1. Going up with rect.top 100 and currentCandidate.bottom 90 gives a gap of 10. If
    // otherRect.top is 20, fudge is 80 and 10 < 80 gives true. If otherRect.top is 95, fudge is 5
    // and the result is false.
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

    // Strict comparison: a gap exactly equal to fudge returns false.
    return distanceToCurrentCandidate < fudge
}

/**
 * Checks whether region2 lies within region1's beam. For left and right, their vertical spans must
 * intersect; for up and down, their horizontal spans. The comparisons are inclusive, so rects that
 * only touch still count as overlapping, for example top 0 to bottom 50 and top 50 to bottom 100.
 */
fun overlapsInDirection(direction: Int, region1: Rect, region2: Rect): Boolean = when (direction) {
    FOCUS_LEFT, FOCUS_RIGHT -> region2.bottom >= region1.top && region2.top <= region1.bottom
    FOCUS_UP, FOCUS_DOWN -> region2.right >= region1.left && region2.left <= region1.right
    else -> throw IllegalArgumentException(
        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

/**
 * Throws IllegalArgumentException carrying message when condition is false. The message string is
 * built by the caller before the call, even when condition holds.
 */
fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Throws NullPointerException with a fixed message for null and otherwise returns normally. It
 * declares no contract, so the compiler does not smart-cast the argument to non-null in the caller
 * afterwards.
 */
fun requireArgumentNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Argument must not be null")
    }
}

/**
 * Returns min for values below min, max for values above max, and the value itself otherwise. min
 * is tested first, so with min 10 and max 5 a value of 7 gives 10. NaN fails both comparisons and
 * comes back as NaN.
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
 * The same rule as clampFloat for Int: clampInt(-3, 0, 255) gives 0, clampInt(300, 0, 255) gives
 * 255, and clampInt(7, 0, 255) gives 7.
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
 * Compresses data in zlib format at level 1, the fastest setting, which is the format a default
 * Inflater such as the one in inflateBytes reads. A DeflaterOutputStream built around a supplied
 * Deflater does not end it on close, so the finally block calls end to free native memory, even if
 * write throws.
 */
fun compressBytes(data: ByteArray): ByteArray {
    val deflater = Deflater(1)
    val out = ByteArrayOutputStream()
    try {
        // Closing through use finishes the deflater and flushes the last compressed block into
        // out; reading out before this point would give incomplete data.
        DeflaterOutputStream(out, deflater).use { it.write(data) }
    } finally {
        deflater.end()
    }
    return out.toByteArray()
}

/**
 * Chooses a transform by exact, case-sensitive comparison of style against a series of names and
 * returns the first match. An unknown style returns text unchanged. Most styles split text into
 * lines on \r?\n and wrap each line in a prefix and suffix followed by \n. The rest reverse the
 * text, break it into lines, or delete characters.
 */
fun applyTextStyle(text: String, style: String): String {
    // Reverses UTF-16 code units one at a time, so "abc" becomes "cba" and empty text stays empty.
    if (style == "Reverse String") {
        var reversed = ""
        for (i in text.length - 1 downTo 0) {
            reversed = "" + reversed + text[i]
        }
        return reversed
    }
    if (style == "Bar Code") {
        // Follows the same per-line rule as the decorateLinesStyleNN functions: "x\ny" becomes two
        // decorated lines, each ending in \n, even though the input had no trailing newline.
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
        // Adds only a prefix of ASCII symbols and colons before each line and no suffix, so each
        // output line is that prefix, the text and \n.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "o()xxxx[{::::::::::::::::::::::::::::::::::>" + it + "\n" }
    }
    if (style == "Aeroplane") {
        // Unlike most styles, a space separates the frame from the line on both sides.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u201b\u00af\u00af\u066d\u066d\u00af\u00af(\u25ab\u25ab)\u00af\u00af\u066d\u066d\u00af\u00af\u2019 " + it + " \u201b\u00af\u00af\u066d\u066d\u00af\u00af(\u25ab\u25ab)\u00af\u00af\u066d\u066d\u00af\u00af\u2019\n" }
    }
    if (style == "100\$") {
        // The \$ escapes in the Kotlin literals are a plain dollar sign, both in the style name
        // and in the frame, so the matching style string is 100$.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "[\u0332\u0305\$\u0332\u0305(\u0332\u0305\u03b9\u03bf\u03bf\u0332\u0305)\u0332\u0305\$\u0332\u0305]" + it + "[\u0332\u0305\$\u0332\u0305(\u0332\u0305\u03b9\u03bf\u03bf\u0332\u0305)\u0332\u0305\$\u0332\u0305]\n" }
    }
    if (style == "Happy Cat") {
        // All ASCII: "ab\ncd" becomes "<(^.^)>ab<(^.^)>\n<(^.^)>cd<(^.^)>\n".
        return "\\r?\\n".toPattern().split(text).joinToString("") { "<(^.^)>" + it + "<(^.^)>\n" }
    }
    if (style == "Kitty Cat") {
        // "hi" becomes "=^..^=hi=^..^=\n".
        return "\\r?\\n".toPattern().split(text).joinToString("") { "=^..^=" + it + "=^..^=\n" }
    }
    if (style == "Pirate") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u270c(\u25d5\u203f-)\u270c" + it + "\u270c(\u25d5\u203f-)\u270c\n" }
    }
    if (style == "Happy Square") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u3010\u30c4\u3011" + it + "\u3010\u30c4\u3011\n" }
    }
    if (style == "Sleeping") {
        // A space sits between the frame and the line on each side.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(-.-) Zzz\u2026 " + it + " \u2026zzZ(-.-)\n" }
    }
    if (style == "Sleeping with Pillow") {
        // All ASCII: "hi" becomes "[{-_-}] Zzz hi zzZ [{-_-}]\n".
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
        // Like Sword, this style adds only a prefix before each line, followed by \n.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "(\u0305_\u0305_\u0305_\u0305(\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305_\u0305\u0305_\u0305()\u06aa\u06d2~~~~" + it + "\n" }
    }
    if (style == "Mid Finger") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u256d\u2229\u256e( \u00ba.\u00ba )\u256d\u2229\u256e" + it + "\u256d\u2229\u256e( \u00ba.\u00ba )\u256d\u2229\u256e\n" }
    }
    if (style == "New Line After each Character") {
        // Appends \n after every char, including existing newlines and spaces, so "ab" gives
        // "a\nb\n" and empty text gives an empty string.
        val builder = StringBuilder()
        for (c in text.toCharArray()) {
            builder.append(c)
            builder.append("\n")
        }
        return builder.toString()
    }
    if (style == "New Line After each Word") {
        // Splits on single spaces only. "a  b" gives "a\n\nb\n", because the double space yields
        // an empty word. Trailing spaces produce no extra lines, since split drops trailing empty
        // strings. Empty text gives "\n".
        val builder = StringBuilder()
        for (word in " ".toPattern().split(text)) {
            builder.append(word)
            builder.append("\n")
        }
        return builder.toString()
    }
    if (style == "No Vowels") {
        // Removes only the ten ASCII vowel letters, so "Hello World" becomes "Hll Wrld"; accented
        // vowels and y are kept.
        return text.replace(Regex("[aeiouAEIOU]"), "")
    }
    if (style == "No Spaces") {
        // Removes only the ASCII space character; tabs and newlines stay.
        return text.replace(" ", "")
    }
    if (style == "Single Line - Style 1") {
        // Single Line styles 1 to 32 are written inline with the same split-and-wrap rule; from
        // style 33 the wrapping is done by the decorateLinesStyleNN functions.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u255a\u00bb\u2605\u00ab\u255d" + it + "\u255a\u00bb\u2605\u00ab\u255d\n" }
    }
    if (style == "Single Line - Style 2") {
        return "\\r?\\n".toPattern().split(text).joinToString("") { "\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8~*\u00a7*\u00ae\u00a7*" + it + "*\u00a7\u00ae*\u00a7*~\u00a8\u00a8\u00a8\u2122\u00a4\u00a6\u00a4\u2122\u00a8\u00a8\u00a8\n" }
    }
    if (style == "Single Line - Style 3") {
        // The suffix is the same string as style 2's suffix; only the prefix differs.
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
        // The line sits between "]" and "[", with a space outside each bracket, inside the
        // surrounding frame.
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
        // Prefix and suffix are the same strings as in style 24, so the two styles give identical
        // output.
        return "\\r?\\n".toPattern().split(text).joinToString("") { "O?\u00b0'\u00a8" + it + "\u00a8'\u00b0?O\n" }
    }
    if (style == "Single Line - Style 19") {
        // "hi" becomes "- - --^[hi]^-- - -\n". Style 32 is the same except for a space after "]".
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
        // The \" escapes put literal double-quote characters into both frames.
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
        // Differs from style 19 only by the space before "^" in the suffix: "hi" becomes "- -
        // --^[hi] ^-- - -\n".
        return "\\r?\\n".toPattern().split(text).joinToString("") { "- - --^[" + it + "] ^-- - -\n" }
    }
    // From style 33 on, each name delegates to the decorateLinesStyleNN function with the same
    // number.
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
    // The last name check is folded into the return. Any other string returns text as given,
    // including an empty style and names that differ only in case or spacing.
    return if (style == "Single Line - Style 60") decorateLinesStyle60(text) else text
}

/**
 * Builds 19 alternative spellings of text, each from its own chain of replace calls, and returns
 * them in the order they were added. Each chain first swaps a set of escaped non-Latin code points
 * for other sequences. It then replaces every Latin letter through a case-insensitive [xX] regex,
 * so upper and lower case give the same output. Characters named in no step pass through
 * unchanged, so digits and punctuation survive in every variant.
 */
fun styledVariants(text: String): Array<String> {
    val list = ArrayList<String>()
    // The replacements run left to right, each on the result of the one before. A pattern is
    // therefore also matched inside text that an earlier step inserted, and moving a step changes
    // the output.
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
    // Every Latin letter becomes its uppercase form followed by the same escaped code point, so
    // "ab" becomes "A", that code point, "B", that code point. No later pattern matches a letter
    // emitted earlier, because each pattern emits only its own letter. Some escaped replacements
    // here include a plain space, so words can gain spaces.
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
    // Several letters map to other Latin letters, which later patterns rewrite again. b becomes p,
    // which the later [pP] step turns into d; n becomes U, which [uU] turns back into n; E becomes
    // e. i becomes "!".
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
    // Most letters become a base code point followed by the same two escaped code points, so each
    // is three code points long. e, f, j, s and x become plain lowercase letters, and g and q
    // become uppercase G and Q followed by the pair.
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
    // Most letters become a single escaped code point, while c, d, g, o, q, u and w become
    // lowercase Latin and m becomes M. Tracing "MUD": [dD] gives "MUd", [mM] leaves "M", [uU]
    // gives "u", and the result is "Mud".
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
    // Many letters become uppercase Latin, such as B, D, F, G, I, J, K, M, P, Q, S, T, V, X, Y and
    // Z; the rest become single escaped code points. "bag" becomes "B", one escaped code point,
    // then "G".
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
    // Most letters get one escaped code point appended. j, x and y become uppercase with five
    // escaped code points after them. e, f, s, u, v and w become plain lowercase, and t and z
    // become T and Z.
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
    // Every letter maps to exactly one code point; g, q and z stay lowercase Latin. Each Latin
    // letter of the input is thus still one character long in this variant.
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
    // p, q and z stay lowercase Latin and u and y become U and Y. Every other letter becomes one
    // escaped code point.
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
    // m and y become lowercase and v becomes V. Its replacements for j, m and p through z are the
    // same as the next variant's.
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
    // Shares the previous variant's replacements for j, m and p through z, and maps g and h to
    // uppercase G and H. Both variants therefore agree on those letters and differ on the rest.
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
    // m stays lowercase and every other letter becomes one escaped code point. Several escaped
    // replacements include a plain space, so the result can contain more spaces than text did.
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
    // R, V and X stay uppercase Latin and z lowercase; s becomes one escaped code point like the
    // other letters.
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
    // j and q become J and Q and s stays lowercase. The same Latin table is used by three later
    // variants, so for Latin-only text all four give identical strings.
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
    // Uses the same base code points as the fourth variant for most letters but appends a
    // different pair of escaped code points. e, f, j and s take single replacements instead.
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
    // The Latin table equals the fourteenth variant's, so this variant differs from it only in how
    // the escaped non-Latin code points are replaced.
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
    // Combines the sixth variant's escaped table with the fourth variant's Latin table. A final
    // literal regex then turns every doubled escaped code point inserted by the escaped table into
    // one other code point. The result is therefore not simply a mix of those two variants'
    // outputs.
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
    // Again uses the fourteenth variant's Latin table. One escaped replacement starts with a plain
    // space, so that letter gains a leading space in the output.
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
    // Maps most escaped code points to one other code point, not a longer sequence, and uses the
    // fourteenth variant's Latin table once more.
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
    // Array order follows the add calls, so index 0 is the first chain and index 18 the last.
    return list.toTypedArray()
}

