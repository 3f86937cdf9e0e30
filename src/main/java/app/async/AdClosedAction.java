package app.async;

import com.bumptech.glide.d_2;
import com.garvolor.mersal.frg.EditFragment;

import actions.ActionType;
import ads.AdListener;
import binding.EditBinding;
import component.ComponentActivity;
import component.OnBackPressedCallback;
import hosting.FragmentHost;
import lifecyclescope.LifecycleScopes;
import app.share.ShareUtils;
import util.Checks;

/**
 * Runs the deferred action after the ad is dismissed. The action value picks what is done with the
 * editor's text or image.
 */
public final class AdClosedAction implements AdListener {
    public final EditFragment fragment;
    public final FragmentHost activity;
    public final int action;

    public AdClosedAction(EditFragment fragment, FragmentHost host, int type) {
        this.action = type;
        this.fragment = fragment;
        this.activity = host;
    }

    @Override
    public final void onAdClosed() {
        int i = action;
        ComponentActivity it = this.activity;
        EditFragment fragment = this.fragment;
        int i2 = 0;
        // 0 copies the text. 1 shares. 2 copies and then leaves the screen. 3 shares via SHARE_WA.
        // Any other value shares via SHARE_FB.
        switch (i) {
            case 0:
                int i3 = EditFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(it, "$it");
                EditBinding editBinding = fragment.binding;
                // If the binding is already gone, the copy is skipped silently. The other cases
                // assert that the binding is present.
                if (editBinding != null) {
                    ShareUtils.dispatchShare(ActionType.COPY, String.valueOf(editBinding.msgEditor.getText()), it);
                    return;
                }
                return;
            case 1:
                int i4 = EditFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(it, "$it");
                // With an image attached, sharing runs as a coroutine tied to the view's
                // lifecycle. Without an image, only the text is shared.
                if (fragment.imageUri != null) {
                    d_2.H(LifecycleScopes.getLifecycleScope(fragment.getViewLifecycleOwner()), null, i2, new ShareCoroutine(fragment, null), 3);
                    return;
                }
                ActionType actionType = ActionType.SHARE;
                EditBinding editBinding2 = fragment.binding;
                Checks.checkNotNull(editBinding2);
                ShareUtils.dispatchShare(actionType, String.valueOf(editBinding2.msgEditor.getText()), it);
                return;
            case 2:
                int i5 = EditFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(it, "$it");
                try {
                    ActionType actionType2 = ActionType.COPY;
                    EditBinding editBinding3 = fragment.binding;
                    Checks.checkNotNull(editBinding3);
                    // This case passes the fragment's context, while the other cases pass the
                    // host.
                    ShareUtils.dispatchShare(actionType2, String.valueOf(editBinding3.msgEditor.getText()), fragment.requireContext());
                    // The back callback is disabled and removed before onBackPressed. This lets
                    // the press go past this fragment instead of coming back into its own handler.
                    OnBackPressedCallback onBackPressedCallback = fragment.backPressCallback;
                    if (onBackPressedCallback != null) {
                        onBackPressedCallback.setEnabled(false);
                        OnBackPressedCallback onBackPressedCallback2 = fragment.backPressCallback;
                        if (onBackPressedCallback2 != null) {
                            onBackPressedCallback2.remove();
                            it.onBackPressed();
                            return;
                        }
                        Checks.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                int i6 = EditFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(it, "$it");
                if (fragment.imageUri != null) {
                    d_2.H(LifecycleScopes.getLifecycleScope(fragment.getViewLifecycleOwner()), null, i2, new ShareToWhatsAppCoroutine(fragment, null), 3);
                    return;
                }
                ActionType actionType3 = ActionType.SHARE_WA;
                EditBinding editBinding4 = fragment.binding;
                Checks.checkNotNull(editBinding4);
                ShareUtils.dispatchShare(actionType3, String.valueOf(editBinding4.msgEditor.getText()), it);
                return;
            // Covers every action value other than 0 to 3.
            default:
                int i7 = EditFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(it, "$it");
                if (fragment.imageUri != null) {
                    d_2.H(LifecycleScopes.getLifecycleScope(fragment.getViewLifecycleOwner()), null, i2, new ShareToFacebookCoroutine(fragment, null), 3);
                    return;
                }
                ActionType actionType4 = ActionType.SHARE_FB;
                EditBinding editBinding5 = fragment.binding;
                Checks.checkNotNull(editBinding5);
                ShareUtils.dispatchShare(actionType4, String.valueOf(editBinding5.msgEditor.getText()), it);
                return;
        }
    }
}
