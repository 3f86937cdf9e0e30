package app.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.EditFragment;

import java.io.File;

/**
 * Copies the fragment's photo into a temporary PNG under cache/images and opens a share chooser
 * with it and the message text. Returns true once the chooser is started. Returns false if no URI
 * could be made or any step threw.
 */
public final class ShareImageCoroutine extends suspending.SuspendLambda implements functions.Function2 {
    public Object scope;
    public final EditFragment fragment;
    public final String packageName;

    public ShareImageCoroutine(EditFragment editFragment, String str, continuations.Continuation continuation) {
        super(2, continuation);
        this.fragment = editFragment;
        this.packageName = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        ShareImageCoroutine shareImageCoroutine = new ShareImageCoroutine(this.fragment, this.packageName, continuation);
        shareImageCoroutine.scope = obj;
        return shareImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareImageCoroutine) create((support.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        support.CoroutineScope coroutineScope = (support.CoroutineScope) this.scope;
        File file = new File(this.fragment.requireContext().getCacheDir(), "images");
        // The result of mkdirs is ignored. If the directory is missing, createTempFile throws into
        // the outer catch.
        if (!file.exists()) {
            file.mkdirs();
        }
        String str = this.packageName;
        try {
            // Each share creates a new file, named like "post123.png", which is not deleted here.
            File createTempFile = File.createTempFile("post", ".png", file);
            com.bumptech.glide.p_2 manager = com.bumptech.glide.b_2.b(this.fragment.getContext()).d(this.fragment);
            manager.getClass();
            File file2 = (File) new com.bumptech.glide.m_2(manager.a, manager, File.class, manager.b).w(com.bumptech.glide.p_2.A).C(this.fragment.photoUri).E().get();
            checks.Checks.checkNotNull(file2);
            checks.Checks.checkNotNull(createTempFile);
            EditFragment.copyFile(this.fragment, file2, createTempFile);
            Uri uri = null;
            try {
                uri = FileProvider.c(this.fragment.requireContext(), createTempFile);
            } catch (IllegalArgumentException e) {
                String.valueOf(createTempFile);
                e.printStackTrace();
            }
            if (uri == null) {
                createFailure = Boolean.FALSE;
            } else {
                Intent intent = new Intent("android.intent.action.SEND");
                checks.Checks.checkNotNull(str);
                // An empty package name opens the chooser for every target. A named package is
                // applied only if it is installed; otherwise all targets are offered.
                if (str.length() > 0) {
                    PackageManager packageManager = this.fragment.requireContext().getPackageManager();
                    checks.Checks.checkExpression(packageManager, "getPackageManager(...)");
                    if (app.share.ShareUtils.isPackageInstalled(packageManager, str)) {
                        intent.setPackage(str);
                    }
                }
                // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK |
                // FLAG_ACTIVITY_CLEAR_TOP.
                intent.setFlags(335544320);
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                intent.addFlags(1);
                fragmentbindings.EditBinding editBinding = this.fragment.binding;
                checks.Checks.checkNotNull(editBinding);
                intent.putExtra("android.intent.extra.TEXT", String.valueOf(editBinding.messageInput.getText()));
                intent.setDataAndType(uri, this.fragment.requireActivity().getContentResolver().getType(uri));
                intent.putExtra("android.intent.extra.STREAM", uri);
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_via)));
                createFailure = Boolean.TRUE;
            }
        } catch (Throwable th) {
            // Any throwable from the copy, the URI or the intent steps becomes a failure result.
            createFailure = com.bumptech.glide.c_2.r(th);
        }
        boolean succeeded = !(createFailure instanceof core.ResultFailure);
        if (succeeded) {
            return ((Boolean) createFailure).booleanValue();
        }
        // Every failure ends as false; the message is read but not used.
        Throwable error = core.Results.exceptionOrNull(createFailure);
        if (error != null) {
            error.getMessage();
            return Boolean.FALSE;
        }
        return Boolean.valueOf(succeeded);
    }
}
