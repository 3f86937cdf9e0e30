/*
 * Coroutine body that shares a post's image and text. It has Glide download the image, copies the
 * file to a new temp PNG in the cache's images folder, turns that into a FileProvider content URI
 * and starts a send chooser. It returns Boolean true once the chooser has started, and false when
 * no URI could be made or when anything throws. create keeps the scope on the new instance, and
 * the body reads it back.
 */
package app.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.share.ShareUtils;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

import java.io.File;

public final class SharePostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope argument and cast back in invokeSuspend.
     */
    public Object scope;
    public final String packageName;
    public final UserPost post;
    public final PostsFragment fragment;

    public SharePostCoroutine(UserPost post, PostsFragment postsFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.post = post;
        this.fragment = postsFragment;
        this.packageName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostsFragment postsFragment = this.fragment;
        String str = this.packageName;
        SharePostCoroutine sharePostCoroutine = new SharePostCoroutine(this.post, postsFragment, str, continuation);
        sharePostCoroutine.scope = obj;
        return sharePostCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SharePostCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean shared = false;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UserPost userPost = this.post;
        userPost.getImg();
        PostsFragment postsFragment = this.fragment;
        File file = new File(postsFragment.requireContext().getCacheDir(), "images");
        // If mkdirs fails, createTempFile below throws and the body returns false.
        if (!file.exists()) {
            file.mkdirs();
        }
        String str = this.packageName;
        try {
            // createTempFile adds a unique part to the name, so repeated shares get separate files
            // instead of overwriting one.
            File createTempFile = File.createTempFile("post", ".png", file);
            com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(postsFragment);
            manager.getClass();
            com.bumptech.glide.RequestBuilder<File> builder = manager.downloadOnly();
            // get() blocks until Glide finishes the download, so this body must run off the main
            // thread; a failed download throws and ends in false.
            File file2 = (File) builder.load(userPost.getImg()).submit().get();
            Intrinsics.checkNotNull(file2);
            Intrinsics.checkNotNull(createTempFile);
            PostsFragment.copyFile(postsFragment, file2, createTempFile);
            Uri uri = null;
            try {
                // The authority is the app's package name plus ".provider"; an
                // IllegalArgumentException leaves uri null, so no chooser starts and the result is
                // false.
                uri = FileProvider.getUriForFile(postsFragment.requireContext(), postsFragment.requireContext().getPackageName() + ".provider", createTempFile);
            } catch (IllegalArgumentException e) {
                createTempFile.toString();
                e.printStackTrace();
            }
            if (uri != null) {
                Intent intent = new Intent("android.intent.action.SEND");
                // A non-empty package name aims the intent at that app only when it is installed;
                // an empty name or a missing app leaves the choice open.
                if (str.length() > 0) {
                    PackageManager packageManager = postsFragment.requireContext().getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    if (ShareUtils.isPackageInstalled(packageManager, str)) {
                        intent.setPackage(str);
                    }
                }
                // setFlags replaces every flag set so far, so it must come before addFlags; the
                // other order would drop the read grant added next.
                intent.setFlags(335544320);
                // Flag 1 lets the chosen app read the content URI.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.TEXT", userPost.getMsg());
                // The MIME type comes from the content resolver for this URI.
                intent.setDataAndType(uri, postsFragment.requireActivity().getContentResolver().getType(uri));
                intent.putExtra("android.intent.extra.STREAM", uri);
                postsFragment.startActivity(Intent.createChooser(intent, postsFragment.getString(R.string.share_via)));
                // true is set only after startActivity returns without throwing.
                shared = true;
            }
            result = Boolean.valueOf(shared);
        } catch (Throwable th) {
            // Any Throwable from the steps above becomes a failure value instead of escaping the
            // coroutine.
            result = ResultKt.createFailure(th);
        }
        // A success is already a Boolean and is returned as is; every failure maps to false, so
        // the caller sees only true or false.
        if (!(result instanceof Result.Failure)) {
            return result;
        }
        Throwable error = ((Result.Failure) result).exception;
        if (error != null) {
            error.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
