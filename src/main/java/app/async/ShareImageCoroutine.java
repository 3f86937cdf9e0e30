/*
 * Coroutine body that shares the edit screen's image along with its message text. It fetches the
 * image at the fragment's imageUri through Glide and copies it into a new temporary PNG in an
 * "images" folder of the app cache. That file is exposed through a FileProvider URI, and a share
 * chooser is started with the text, the file and, when possible, a fixed target app. It returns
 * true once the chooser is started, and false when no URI can be made or any step throws.
 */
package app.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.EditFragment;

import java.io.File;

public final class ShareImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final EditFragment fragment;
    public final String packageName;

    public ShareImageCoroutine(EditFragment editFragment, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = editFragment;
        this.packageName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShareImageCoroutine shareImageCoroutine = new ShareImageCoroutine(this.fragment, this.packageName, continuation);
        // The scope passed to create is kept on the new instance.
        shareImageCoroutine.scope = obj;
        return shareImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.MiscHelpersKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        File file = new File(this.fragment.requireContext().getCacheDir(), "images");
        // mkdirs also creates missing parents. Its result is not checked, so a failure surfaces
        // when createTempFile throws, and the catch below turns that into false.
        if (!file.exists()) {
            file.mkdirs();
        }
        String str = this.packageName;
        try {
            // Each call creates a new, uniquely named file that starts with "post" and ends with
            // ".png".
            File createTempFile = File.createTempFile("post", ".png", file);
            com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(this.fragment);
            manager.getClass();
            // get blocks the running thread until Glide has downloaded the image to its cache
            // file. If the load fails, get throws and the outer catch returns false.
            File file2 = manager.downloadOnly().load(this.fragment.imageUri).submit().get();
            kotlin.jvm.internal.Intrinsics.checkNotNull(file2);
            kotlin.jvm.internal.Intrinsics.checkNotNull(createTempFile);
            this.fragment.copyFile(file2, createTempFile);
            Uri uri = null;
            try {
                // The authority is the app package name plus ".provider" and has to match a
                // declared provider; a file outside the provider's configured paths throws
                // IllegalArgumentException, which leaves uri null.
                uri = FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", createTempFile);
            } catch (IllegalArgumentException e) {
                String.valueOf(createTempFile);
                e.printStackTrace();
            }
            if (uri == null) {
                createFailure = Boolean.FALSE;
            } else {
                Intent intent = new Intent("android.intent.action.SEND");
                // A null packageName fails this check with an exception, so the share is abandoned
                // and false is returned; an empty string only skips targeting.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                if (str.length() > 0) {
                    PackageManager packageManager = this.fragment.requireContext().getPackageManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    // The package is set only when that app is installed; otherwise the chooser
                    // lists every app that accepts the intent.
                    if (app.share.ShareUtils.isPackageInstalled(packageManager, str)) {
                        intent.setPackage(str);
                    }
                }
                // setFlags replaces all existing flags, so it must come before addFlags, or the
                // added bit would be cleared.
                intent.setFlags(335544320);
                intent.addFlags(1);
                com.garvolor.mersal.databinding.EditBinding editBinding = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editBinding);
                // The text is read from the binding, so the binding must still be set; a null
                // binding throws, and the result is false.
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(editBinding.msgEditor.getText()));
                // The MIME type is looked up through the content resolver for the provider URI.
                intent.setDataAndType(uri, this.fragment.requireActivity().getContentResolver().getType(uri));
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_via)));
                createFailure = Boolean.TRUE;
            }
        } catch (Throwable th) {
            createFailure = kotlin.ResultKt.createFailure(th);
        }
        boolean succeeded = !(createFailure instanceof kotlin.Result.Failure);
        if (succeeded) {
            // On success, the stored value is the Boolean set above: true if the chooser was
            // started, false if no URI was obtained.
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
