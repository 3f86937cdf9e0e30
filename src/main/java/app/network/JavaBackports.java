/*
 * Static one-line wrappers around job-scheduler content triggers, the ICU UTC time zone, media
 * crypto patterns, a collection spliterator and CompletableFuture completion, plus two empty
 * methods. The class is abstract and has only static members. The wrapped platform types and
 * methods exist on Android only from API level 24, so callers must check the device level before
 * using them.
 */
package app.network;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.net.Uri;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;

public abstract class JavaBackports {

    public static void noOp() {}

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long duration) {
        builder.setTriggerContentMaxDelay(duration);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(
            Uri uri,
            int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern newEmptyCryptoPattern() {
        // Both block counts are zero, the same result as newCryptoPattern(0, 0).
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static Spliterator spliteratorOf(Collection c) {
        return Spliterators.spliterator(c, 1296);
    }

    public static void doNothing() {
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentUpdateDelay(durationMs);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void completeWithError(CompletableFuture future, Throwable exception) {
        // completeWithError and completeWithThrowable behave the same; each drops
        // completeExceptionally's boolean, so a future that is already complete stays as it was
        // without notice.
        future.completeExceptionally(exception);
    }

    public static void completeWithValue(CompletableFuture future, Object o) {
        future.complete(o);
    }

    public static void completeWithThrowable(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

}
