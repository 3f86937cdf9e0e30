/*
 * One click handler for the buttons of the edit screen; the action value picks which button it
 * serves. 0 runs the fragment's back handling, 1 drops the picked photo and hides its preview, and
 * 2 opens the image picker. 3 to 6 each show an interstitial ad whose NewEditAdClosedListener then
 * copies or shares. Any other value opens the decorate-message dialog with the current text. The
 * ad buttons map 3 to listener action 1, 4 to 3, 5 to 4 and 6 to 2.
 */
package app.async;

import android.view.View;

import ads.AdHelper;
import com.garvolor.mersal.databinding.NewEditBinding;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.frg.NewEditFragment;

public final class NewEditClickListener implements View.OnClickListener {
    // Selects which button of the edit screen this listener serves.
    public final int action;
    public final NewEditFragment fragment;

    public NewEditClickListener(NewEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        NewEditFragment newEditFragment = fragment;
        switch (i) {
            case 0:
                int i2 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                newEditFragment.handleBackPress();
                return;
            case 1:
                int i8 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                // Once photoUri is cleared, the share branches of NewEditAdClosedListener fall
                // back to sharing text only.
                newEditFragment.photoUri = null;
                com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(newEditFragment);
                NewEditBinding newEditBinding = newEditFragment.binding;
                Intrinsics.checkNotNull(newEditBinding);
                // Glide's clear cancels any pending load into the image view before the preview is
                // hidden.
                glide.clear(newEditBinding.image);
                NewEditBinding newEditBinding1 = newEditFragment.binding;
                Intrinsics.checkNotNull(newEditBinding1);
                // 8 is View.GONE, so the hidden preview takes no layout space.
                newEditBinding1.photoContainer.setVisibility(8);
                return;
            case 2:
                int i9 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                newEditFragment.photoPickerLauncher.launch("image/*");
                return;
            case 3:
                int i10 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                FragmentActivity activity = newEditFragment.getActivity();
                // A null activity means the fragment is detached. The click is then ignored and no
                // ad is shown; the same holds for the three branches below.
                if (activity != null) {
                    AdHelper.showInterstitial(activity, new NewEditAdClosedListener(newEditFragment, activity, 1));
                    return;
                }
                return;
            case 4:
                int i11 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                FragmentActivity activity2 = newEditFragment.getActivity();
                if (activity2 != null) {
                    AdHelper.showInterstitial(activity2, new NewEditAdClosedListener(newEditFragment, activity2, 3));
                    return;
                }
                return;
            case 5:
                int i12 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                FragmentActivity activity3 = newEditFragment.getActivity();
                if (activity3 != null) {
                    AdHelper.showInterstitial(activity3, new NewEditAdClosedListener(newEditFragment, activity3, 4));
                    return;
                }
                return;
            case 6:
                int i13 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                FragmentActivity activity4 = newEditFragment.getActivity();
                if (activity4 != null) {
                    AdHelper.showInterstitial(activity4, new NewEditAdClosedListener(newEditFragment, activity4, 2));
                    return;
                }
                return;
            default:
                int i14 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(newEditFragment, "this$0");
                NewEditBinding newEditBinding2 = newEditFragment.binding;
                Intrinsics.checkNotNull(newEditBinding2);
                // The editor text is read before navigating, so the dialog receives the text as it
                // is at click time.
                String message = String.valueOf(newEditBinding2.msgEditor.getText());
                // The current text is carried in the navigation action to the decorate-message
                // dialog.
                ActionNewEditToDecorateMessageDialog directions = new ActionNewEditToDecorateMessageDialog(message);
                try {
                    androidx.navigation.fragment.NavHostFragment.findNavController(newEditFragment).navigate(directions);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
