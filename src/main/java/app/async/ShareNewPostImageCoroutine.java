/*
 * Coroutine body that shares the new-post screen's photo together with the text typed in its
 * editor. Glide fetches the photo at the fragment's photoUri, and the fragment's static copyFile
 * copies it into a fresh temporary PNG in the cache "images" folder. FileProvider turns that file
 * into a content URI, which is sent through a share chooser, targeted at one app when a usable
 * package name is given. The result is true once the chooser starts, and false when no URI is
 * produced or any step throws.
 */
package app.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.NewEditFragment;

import java.io.File;

public final class ShareNewPostImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final NewEditFragment fragment;
    public final String packageName;

    public ShareNewPostImageCoroutine(NewEditFragment newEditFragment, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = newEditFragment;
        this.packageName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShareNewPostImageCoroutine shareNewPostImageCoroutine = new ShareNewPostImageCoroutine(this.fragment, this.packageName, continuation);
        shareNewPostImageCoroutine.scope = obj;
        // Keeps the scope handed to create on the fresh instance made for this run.
        return shareNewPostImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and runs its body at once with Unit as the resume value,
        // returning the body's Boolean.
        return ((ShareNewPostImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any file work starts.
        com.bumptech.glide.MiscHelpersKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        File file = new File(this.fragment.requireContext().getCacheDir(), "images");
        // The folder is created on demand; if creation fails, the temp file creation below throws
        // and the result is false.
        if (!file.exists()) {
            file.mkdirs();
        }
        String str = this.packageName;
        try {
            File createTempFile = File.createTempFile("post", ".png", file);
            com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(this.fragment);
            manager.getClass();
            // Blocks until Glide has downloaded the photo to a cache file; a failed load throws
            // from get, and the outer catch turns it into false.
            File file2 = manager.downloadOnly().load(this.fragment.photoUri).submit().get();
            kotlin.jvm.internal.Intrinsics.checkNotNull(file2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(createTempFile);
            // The copy in the app's own cache folder, not Glide's cache file, is what gets shared.
            NewEditFragment.copyFile(this.fragment, file2, createTempFile);
            Uri uri = null;
            try {
                // If the provider authority or its path configuration does not cover the file,
                // getUriForFile throws IllegalArgumentException. The trace is printed and uri
                // stays null, so false is returned without starting anything.
                uri = FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", createTempFile);
            } catch (IllegalArgumentException e) {
                String.valueOf(createTempFile);
                e.printStackTrace();
            }
            if (uri == null) {
                createFailure = Boolean.FALSE;
            } else {
                Intent intent = new Intent("android.intent.action.SEND");
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                // Example: an installed package name targets that app directly. The name of an app
                // that is not installed, or an empty string, leaves the intent untargeted, so the
                // chooser shows all matching apps. A null name throws and gives false.
                if (str.length() > 0) {
                    PackageManager packageManager = this.fragment.requireContext().getPackageManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    if (app.share.ShareUtils.isPackageInstalled(packageManager, str)) {
                        intent.setPackage(str);
                    }
                }
                // Order matters here: setFlags overwrites every flag, and addFlags then adds one
                // more bit on top.
                intent.setFlags(335544320);
                intent.addFlags(1);
                com.garvolor.mersal.databinding.NewEditBinding newEditBinding = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(newEditBinding);
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(newEditBinding.msgEditor.getText()));
                intent.setDataAndType(uri, this.fragment.requireActivity().getContentResolver().getType(uri));
                // The same URI goes into both the data and the stream extra, with its type
                // resolved through the content resolver.
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_via)));
                createFailure = Boolean.TRUE;
            }
        } catch (Throwable th) {
            createFailure = kotlin.ResultKt.createFailure(th);
        }
        // The outer catch is the only place a failure value is created; any other value is the
        // Boolean chosen above.
        boolean succeeded = !(createFailure instanceof kotlin.Result.Failure);
        if (succeeded) {
            return ((Boolean) createFailure).booleanValue();
        }
        Throwable error = ((kotlin.Result.Failure) createFailure).exception;
        if (error != null) {
            error.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.valueOf(succeeded);
    }
}
