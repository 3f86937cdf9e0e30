/*
 * Runs the edit screen's pending action once an ad is closed, with the action chosen by the int
 * passed at construction. Codes 0 and 2 copy the editor text, and code 2 also drops the back-press
 * callback and goes back. The remaining codes share either the picked image, through a coroutine
 * the fragment launches, or, when no image is picked, the editor text through ShareUtils. The
 * fragment's binding, imageUri and callback are read at the moment the ad closes, not when this
 * object is built.
 */
package app.async;

import com.garvolor.mersal.frg.EditFragment;

import bc.ActionType;
import ads.AdClosedListener;
import com.garvolor.mersal.databinding.EditBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedCallback;
import app.share.ShareUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdClosedAction implements AdClosedListener {
    public final EditFragment fragment;
    public final FragmentActivity activity;
    /**
     * Selects the branch in onAdClosed: 0 copy, 1 SHARE, 2 copy and leave, 3 SHARE_WA, and any
     * other value SHARE_FB.
     */
    public final int action;

    public AdClosedAction(EditFragment fragment, FragmentActivity host, int type) {
        this.action = type;
        this.fragment = fragment;
        this.activity = host;
    }

    @Override
    public final void onAdClosed() {
        int i = action;
        FragmentActivity it = this.activity;
        EditFragment fragment = this.fragment;
        int i2 = 0;
        switch (i) {
            case 0:
                int i3 = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                EditBinding editBinding = fragment.binding;
                // Code 0 does nothing when the binding is null, while the other codes pass the
                // binding to checkNotNull instead of testing it.
                if (editBinding != null) {
                    ShareUtils.dispatchShare(ActionType.COPY, String.valueOf(editBinding.msgEditor.getText()), it);
                    return;
                }
                return;
            case 1:
                int i4 = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // With an image picked, sharing goes through ShareCoroutine so the image is
                // included; without one, only the text is shared.
                if (fragment.imageUri != null) {
                    fragment.launchShare(new ShareCoroutine(fragment));
                    return;
                }
                ActionType actionType = ActionType.SHARE;
                EditBinding editBinding2 = fragment.binding;
                Intrinsics.checkNotNull(editBinding2);
                ShareUtils.dispatchShare(actionType, String.valueOf(editBinding2.msgEditor.getText()), it);
                return;
            case 2:
                int i5 = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // Any exception from the copy or the back navigation is swallowed, so a failure
                // leaves the screen as it is instead of crashing.
                try {
                    ActionType actionType2 = ActionType.COPY;
                    EditBinding editBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(editBinding3);
                    // The copy uses the fragment's own context rather than the activity passed in;
                    // requireContext throws when the fragment is detached, and the catch below
                    // absorbs that.
                    ShareUtils.dispatchShare(actionType2, String.valueOf(editBinding3.msgEditor.getText()), fragment.requireContext());
                    OnBackPressedCallback onBackPressedCallback = fragment.callback;
                    if (onBackPressedCallback != null) {
                        // The callback is disabled and removed before onBackPressed, so the back
                        // press reaches the activity's normal handling instead of being caught
                        // again by this callback.
                        onBackPressedCallback.setEnabled(false);
                        OnBackPressedCallback onBackPressedCallback2 = fragment.callback;
                        if (onBackPressedCallback2 != null) {
                            onBackPressedCallback2.remove();
                            it.onBackPressed();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                int i6 = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                if (fragment.imageUri != null) {
                    fragment.launchShare(new ShareToWhatsAppCoroutine(fragment));
                    return;
                }
                ActionType actionType3 = ActionType.SHARE_WA;
                EditBinding editBinding4 = fragment.binding;
                Intrinsics.checkNotNull(editBinding4);
                ShareUtils.dispatchShare(actionType3, String.valueOf(editBinding4.msgEditor.getText()), it);
                return;
            default:
                int i7 = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                if (fragment.imageUri != null) {
                    fragment.launchShare(new ShareToFacebookCoroutine(fragment));
                    return;
                }
                ActionType actionType4 = ActionType.SHARE_FB;
                EditBinding editBinding5 = fragment.binding;
                Intrinsics.checkNotNull(editBinding5);
                ShareUtils.dispatchShare(actionType4, String.valueOf(editBinding5.msgEditor.getText()), it);
                return;
        }
    }
}
