/*
 * Runs the chosen share action for the edit screen after an interstitial ad closes. The action
 * value selects the branch: 0 copies the editor text, then removes the fragment's back-press
 * callback and goes back; 1 copies the text; 2, 3 and the default share with SHARE_FB, SHARE and
 * SHARE_WA. In the three share branches, a picked photo is routed through the fragment's
 * launchShare with a helper object. Without a photo, the editor text goes to
 * ShareUtils.dispatchShare with the matching ActionType. NewEditClickListener passes actions 1 to
 * 4.
 */
package app.async;

import android.content.Context;

import bc.ActionType;
import androidx.activity.OnBackPressedCallback;
import ads.AdClosedListener;
import com.garvolor.mersal.databinding.NewEditBinding;
import androidx.fragment.app.FragmentActivity;
import app.share.ShareUtils;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.frg.NewEditFragment;

public final class NewEditAdClosedListener implements AdClosedListener {
    // Selects which share action runs once the ad is closed.
    public final int action;
    public final NewEditFragment fragment;
    public final FragmentActivity activity;

    public NewEditAdClosedListener(NewEditFragment fragment, FragmentActivity activity, int action) {
        this.action = action;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        int i = action;
        FragmentActivity fragmentHost = activity;
        NewEditFragment newEditFragment = fragment;
        switch (i) {
            case 0:
                int i2 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentHost, "$it");
                try {
                    ActionType type = ActionType.COPY;
                    NewEditBinding newEditBinding = newEditFragment.binding;
                    Intrinsics.checkNotNull(newEditBinding);
                    // String.valueOf turns a null editor text into "null" rather than throwing.
                    String message = String.valueOf(newEditBinding.msgEditor.getText());
                    Context context = newEditFragment.requireContext();
                    ShareUtils.dispatchShare(type, message, context);
                    // The callback is disabled and removed before onBackPressed is called, so this
                    // back press passes the fragment's own handler instead of being caught by it
                    // again.
                    OnBackPressedCallback onBackCallback = newEditFragment.callback;
                    // When the callback is null, the copy still happens but the branch returns
                    // without navigating back.
                    if (onBackCallback != null) {
                        onBackCallback.setEnabled(false);
                        OnBackPressedCallback onBackCallback2 = newEditFragment.callback;
                        if (onBackCallback2 != null) {
                            onBackCallback2.remove();
                            fragmentHost.onBackPressed();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callback");
                            throw null;
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                int i7 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentHost, "$it");
                NewEditBinding newEditBinding2 = newEditFragment.binding;
                // Unlike the other branches, a missing binding simply skips the copy here. This
                // branch also passes the activity, not the fragment context, to dispatchShare.
                if (newEditBinding2 != null) {
                    ShareUtils.dispatchShare(ActionType.COPY, String.valueOf(newEditBinding2.msgEditor.getText()), fragmentHost);
                }
                return;
            case 2:
                int i8 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentHost, "$it");
                // A picked photo sends the share through launchShare with the helper. Only a
                // text-only post goes straight to dispatchShare.
                if (newEditFragment.photoUri != null) {
                    newEditFragment.launchShare(new FacebookHelpLaunch(newEditFragment));
                    return;
                } else {
                    NewEditBinding newEditBinding3 = newEditFragment.binding;
                    Intrinsics.checkNotNull(newEditBinding3);
                    ShareUtils.dispatchShare(ActionType.SHARE_FB, String.valueOf(newEditBinding3.msgEditor.getText()), fragmentHost);
                    return;
                }
            case 3:
                int i9 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentHost, "$it");
                if (newEditFragment.photoUri != null) {
                    newEditFragment.launchShare(new NewEditFragmentShareCoroutine(newEditFragment));
                    return;
                } else {
                    // Without a photo, a missing binding throws from checkNotNull, and nothing
                    // catches it in this listener.
                    NewEditBinding newEditBinding4 = newEditFragment.binding;
                    Intrinsics.checkNotNull(newEditBinding4);
                    ShareUtils.dispatchShare(ActionType.SHARE, String.valueOf(newEditBinding4.msgEditor.getText()), fragmentHost);
                    return;
                }
            default:
                int i10 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentHost, "$it");
                if (newEditFragment.photoUri != null) {
                    newEditFragment.launchShare(new WhatsAppHelpLaunch(newEditFragment));
                    return;
                } else {
                    NewEditBinding newEditBinding5 = newEditFragment.binding;
                    Intrinsics.checkNotNull(newEditBinding5);
                    ShareUtils.dispatchShare(ActionType.SHARE_WA, String.valueOf(newEditBinding5.msgEditor.getText()), fragmentHost);
                    return;
                }
        }
    }
}
