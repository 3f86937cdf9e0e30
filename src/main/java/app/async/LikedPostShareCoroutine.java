/*
 * Shares a liked post's image and text through a system chooser, optionally aimed at one app by
 * package name. It downloads the image through Glide and copies it into a temp file under the
 * cache's images folder. That file is exposed through a FileProvider content uri, and the uri and
 * the message are sent together in a SEND intent. The result is a Boolean: true once the chooser
 * is started, false when no uri could be made or when any step threw.
 */
package app.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.LikedPostsFragment;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.share.ShareUtils;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;

public final class LikedPostShareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope the coroutine runs in; invokeSuspend casts it but does not use it
     * further.
     */
    public Object scope;
    public final UserPost post;
    public final LikedPostsFragment fragment;
    /**
     * Target app for the intent; an empty string means no target, and length() is called on it, so
     * it must not be null.
     */
    public final String packageName;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LikedPostShareCoroutine likedPostShareCoroutine = new LikedPostShareCoroutine(post, fragment, packageName, continuation);
        likedPostShareCoroutine.scope = obj;
        return likedPostShareCoroutine;
    }

    public LikedPostShareCoroutine(UserPost userPost, LikedPostsFragment likedPostsFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.post = userPost;
        this.fragment = likedPostsFragment;
        this.packageName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LikedPostShareCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UserPost userPost = post;
        userPost.getImg();
        LikedPostsFragment likedPostsFragment = fragment;
        File file = new File(likedPostsFragment.requireContext().getCacheDir(), "images");
        // The images folder is created on demand; a failed mkdirs is not checked here and would
        // surface as a createTempFile exception caught below.
        if (!file.exists()) {
            file.mkdirs();
        }
        String packageName = this.packageName;
        Object result;
        try {
            File createTempFile = File.createTempFile("fff", "g.png", file);
            RequestManager requestManager = Glide.with(likedPostsFragment);
            requestManager.getClass();
            // submit().get() blocks the calling thread until the download ends; the returned file
            // is Glide's cached copy, which is then copied into the temp file.
            File cachedFile = (File) requestManager.downloadOnly()
                    .load(userPost.getImg()).submit().get();
            Intrinsics.checkNotNull(cachedFile);
            Intrinsics.checkNotNull(createTempFile);
            likedPostsFragment.copyFile(cachedFile, createTempFile);
            Uri uri;
            try {
                // The authority is the app's package name plus ".provider"; an
                // IllegalArgumentException, raised when the file lies outside the provider's
                // configured paths, is caught here and leads to a false result.
                uri = FileProvider.getUriForFile(likedPostsFragment.requireContext(), likedPostsFragment.requireContext().getPackageName() + ".provider", createTempFile);
            } catch (IllegalArgumentException e) {
                createTempFile.toString();
                e.printStackTrace();
                uri = null;
            }
            boolean shared;
            if (uri == null) {
                shared = false;
            } else {
                Intent intent = new Intent("android.intent.action.SEND");
                // The package is set only when it is installed, so a missing app falls back to the
                // general chooser instead of failing.
                if (packageName.length() > 0) {
                    PackageManager packageManager = likedPostsFragment.requireContext().getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    if (ShareUtils.isPackageInstalled(packageManager, packageName)) {
                        intent.setPackage(packageName);
                    }
                }
                intent.setFlags(335544320);
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.TEXT", userPost.getMsg());
                // The MIME type comes from the content resolver for the provider uri.
                intent.setDataAndType(uri, likedPostsFragment.requireActivity().getContentResolver().getType(uri));
                intent.putExtra("android.intent.extra.STREAM", uri);
                likedPostsFragment.startActivity(Intent.createChooser(intent, likedPostsFragment.getString(R.string.share_via)));
                shared = true;
            }
            result = shared;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        boolean z2 = !(result instanceof Result.Failure);
        if (z2) {
            return Boolean.valueOf(((Boolean) result).booleanValue());
        }
        Throwable exception = ((Result.Failure) result).exception;
        // A failure returns false; the exception message is read but neither logged nor shown.
        if (exception != null) {
            exception.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.valueOf(z2);
    }
}
